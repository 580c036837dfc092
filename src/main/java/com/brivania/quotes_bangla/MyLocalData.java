/*
 * Static fields shared by all activities: the page paths and button label handed between screens,
 * fixed outbound links, and the click counter and limit that gate interstitials. The values live
 * only as long as the process, so the screens that depend on them save and restore them
 * themselves.
 */
package com.brivania.quotes_bangla;

public class MyLocalData
{
    public static String[] ALL_SMS = null;



    public static String WEB_VIEW_PATH = null;



    public static String appInfoPath = null;




    public static final String FEEDBACK_EMAIL = "feedback@quotes-app.example";

    /**
     * Built once at class load from the application id.
     */
    public static String APP_LINK = "https://play.google.com/store/apps/details?id="+getMyPackageName();

    public static String PLAY_STORE_APP_LINK = "https://play.google.com/store/apps/details?id="+getMyPackageName()+"&showAllReviews=true";

    public static String STORE_LINK = "https://play.google.com/store/apps/developer?id=Example+Developer";


    public static String SHARE_LINK = "https://play.google.com/store/apps/developer?id=Example+Developer";

    public static String FACEBOOK_LINK ="https://www.facebook.com/example.page";

    public static String POP_UP_IMAGE_LINK = "https://play.google.com/store/apps/details?id=com.brivania.quotes_bangla";

    public static String CURRENT_BUTTON_NAME = "";

    /**
     * Every ad gate compares CLICK_COUNTER against this. A value of 999 or more also turns off
     * banner and native ad loading.
     */
    public static int AD_CLICK_LIMIT = 4;
    public static int CLICK_COUNTER = 0;


    /**
     * Returns the new count; for example, 3 becomes 4.
     */
    protected static int INCREASE_CLICK()
    {
        CLICK_COUNTER = CLICK_COUNTER + 1;
        return CLICK_COUNTER;
    }

    public static String getMyPackageName()
    {
        return BuildConfig.APPLICATION_ID;
    }

}
