/*
 * Sets up the application at startup: fills the shared AppConfigInfo fields, pre-initializes and
 * then initializes the Umeng SDK, and sets log verbosity from BuildFlags. VTBApplication decides
 * when the two init hooks run. initNormalSdkInfo writes the config before calling preInit, and
 * both use the same static channel.
 */
package com.lorlenor.show.common;

import com.lorlenor.show.BuildFlags;
import com.umeng.commonsdk.UMConfigure;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.utils.AppConfigInfo;
import com.viterbi.common.utils.VtbLogUtil;
import com.xing.bocat.R;

public class App extends VTBApplication {

    public static String termsUrl;
    public static String channel;
    public static String privacyUrl;

    static {
        termsUrl = "http://www.example-studio.example/a/terms/APP_ID_PLACEHOLDER";
        channel = "xiaomi";
        privacyUrl = "http://www.example-studio.example/a/privacy/APP_ID_PLACEHOLDER";
    }

    private String applicationId = "com.xing.bocat";

    /**
     * Writes global values that other code reads through AppConfigInfo; APP_DEBUG is fixed to
     * false here whatever BuildFlags holds.
     */
    private void configureAppInfo() {
        AppConfigInfo.APPLICATION_ID = applicationId;
        AppConfigInfo.APP_COMPANY = "示例软件工作室";
        AppConfigInfo.APP_DEBUG = false;
        AppConfigInfo.APP_NAME = "BongoCat调音器";
        AppConfigInfo.CHANNEL = channel;
        AppConfigInfo.VERSION_CODE = 1;
        AppConfigInfo.VERSION = "1.1";
        AppConfigInfo.app_icon = R.mipmap.aa_launch;
        AppConfigInfo.APP_PRIVACY = "http://www.example-studio.example/a/privacy/APP_ID_PLACEHOLDER";
        AppConfigInfo.APP_TERMS = "http://www.example-studio.example/a/terms/APP_ID_PLACEHOLDER";
    }

    @Override
    public void initNormalSdkInfo() {
        configureAppInfo();
        UMConfigure.preInit(VTBApplication.getInstance(), applicationId, channel);
    }

    @Override
    public void initThirdSdk() {
        UMConfigure.init(VTBApplication.getInstance(), UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // With releaseFlag true, as set, this passes false and switches debug logging off.
        VtbLogUtil.setDebug(!BuildFlags.releaseFlag);
    }
}
