package org.cocos2dx.javascript;

/**
 * Ad ids: placeholders until the real ones are applied for.
 */
public class Constans {
    public static final String APP_ID = "5000000";
    public static final String AD_INTERSTIAL_ID = "900000001";
    public static final String AD_VIDEO_ID = "900000002";
    public static final String AD_BANNER_ID = "900000003";
}
