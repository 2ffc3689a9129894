/*
 * Holds the custom permission name used by the ad SDK as a compile-time string constant.
 */
package com.velvobex.ysjckmnq.vysj;

public final class Manifest {
    public static final class permission {

        public static final String TT_PANGOLIN = "com.velvobex.ysjckmnq.vysj.openadsdk.permission.TT_PANGOLIN";
    }
}
