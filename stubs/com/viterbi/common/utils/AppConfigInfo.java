// Stand-in for the maker's base library com.viterbi.common: the app facts the app fills in at start.
package com.viterbi.common.utils;

/**
 * App identity and links, set by the application and read by the shared screens.
 */
public class AppConfigInfo {
    public static String APPLICATION_ID;
    public static String APP_COMPANY;
    public static boolean APP_DEBUG;
    public static String APP_NAME;
    public static String CHANNEL;
    public static int VERSION_CODE;
    public static String VERSION;
    public static int app_icon;
    public static String APP_PRIVACY;
    public static String APP_TERMS;
}
