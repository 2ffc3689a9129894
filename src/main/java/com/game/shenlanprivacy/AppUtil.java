package com.game.shenlanprivacy;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtil {

    /**
     * The installed package's version code, as the manifest gives it; 0 when the lookup fails.
     */
    public static long getAppVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
