/*
 * Stand-in for UMeng verify's login page settings (the carrier one-key login service can't be
 * had): the settings the code makes, as plain data. Settings that take two values keep both.
 */
package com.umeng.umverify.view;

public class UMAuthUIConfig {

    boolean statusBarHidden;
    int statusBarColor;
    int webViewStatusBarColor;
    int webNavColor;
    int webNavTextColor;
    String webNavReturnImgPath;
    boolean lightColor;
    boolean navHidden;
    int navColor;
    String navText;
    String navReturnImgPath;
    boolean sloganHidden;
    String authPageActIn1;
    String authPageActIn2;
    String authPageActOut1;
    String authPageActOut2;
    int logoOffsetY;
    String logoImgPath;
    int logoWidth;
    int logoHeight;
    int numberColor;
    int numberSize;
    int numFieldOffsetY;
    boolean switchAccHidden;
    String logBtnText;
    int logBtnTextColor;
    int logBtnTextSize;
    int logBtnWidth;
    int logBtnHeight;
    int logBtnMarginLeftAndRight;
    String logBtnBackgroundPath;
    int logBtnOffsetY;
    String appPrivacyOne1;
    String appPrivacyOne2;
    String appPrivacyTwo1;
    String appPrivacyTwo2;
    int appPrivacyColor1;
    int appPrivacyColor2;
    int privacyOffsetY_B;
    boolean checkboxHidden;
    String privacyBefore;
    int privacyTextSize;
    int privacyMargin;
    String vendorPrivacyPrefix;
    String vendorPrivacySuffix;
    boolean logBtnToastHidden;
    int checkBoxWidth;
    int checkBoxHeight;
    int protocolLayoutGravity;
    int protocolGravity;

    UMAuthUIConfig() {
    }

    public static class Builder {
        private final UMAuthUIConfig config = new UMAuthUIConfig();

        public Builder setStatusBarHidden(boolean value) {
            config.statusBarHidden = value;
            return this;
        }

        public Builder setStatusBarColor(int value) {
            config.statusBarColor = value;
            return this;
        }

        public Builder setWebViewStatusBarColor(int value) {
            config.webViewStatusBarColor = value;
            return this;
        }

        public Builder setWebNavColor(int value) {
            config.webNavColor = value;
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            config.webNavTextColor = value;
            return this;
        }

        public Builder setWebNavReturnImgPath(String value) {
            config.webNavReturnImgPath = value;
            return this;
        }

        public Builder setLightColor(boolean value) {
            config.lightColor = value;
            return this;
        }

        public Builder setNavHidden(boolean value) {
            config.navHidden = value;
            return this;
        }

        public Builder setNavColor(int value) {
            config.navColor = value;
            return this;
        }

        public Builder setNavText(String value) {
            config.navText = value;
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            config.navReturnImgPath = value;
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            config.sloganHidden = value;
            return this;
        }

        public Builder setAuthPageActIn(String value1, String value2) {
            config.authPageActIn1 = value1;
            config.authPageActIn2 = value2;
            return this;
        }

        public Builder setAuthPageActOut(String value1, String value2) {
            config.authPageActOut1 = value1;
            config.authPageActOut2 = value2;
            return this;
        }

        public Builder setLogoOffsetY(int value) {
            config.logoOffsetY = value;
            return this;
        }

        public Builder setLogoImgPath(String value) {
            config.logoImgPath = value;
            return this;
        }

        public Builder setLogoWidth(int value) {
            config.logoWidth = value;
            return this;
        }

        public Builder setLogoHeight(int value) {
            config.logoHeight = value;
            return this;
        }

        public Builder setNumberColor(int value) {
            config.numberColor = value;
            return this;
        }

        public Builder setNumberSize(int value) {
            config.numberSize = value;
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            config.numFieldOffsetY = value;
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            config.switchAccHidden = value;
            return this;
        }

        public Builder setLogBtnText(String value) {
            config.logBtnText = value;
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            config.logBtnTextColor = value;
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            config.logBtnTextSize = value;
            return this;
        }

        public Builder setLogBtnWidth(int value) {
            config.logBtnWidth = value;
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            config.logBtnHeight = value;
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            config.logBtnMarginLeftAndRight = value;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            config.logBtnBackgroundPath = value;
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            config.logBtnOffsetY = value;
            return this;
        }

        public Builder setAppPrivacyOne(String value1, String value2) {
            config.appPrivacyOne1 = value1;
            config.appPrivacyOne2 = value2;
            return this;
        }

        public Builder setAppPrivacyTwo(String value1, String value2) {
            config.appPrivacyTwo1 = value1;
            config.appPrivacyTwo2 = value2;
            return this;
        }

        public Builder setAppPrivacyColor(int value1, int value2) {
            config.appPrivacyColor1 = value1;
            config.appPrivacyColor2 = value2;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            config.privacyOffsetY_B = value;
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            config.checkboxHidden = value;
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            config.privacyBefore = value;
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            config.privacyTextSize = value;
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            config.privacyMargin = value;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            config.vendorPrivacyPrefix = value;
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            config.vendorPrivacySuffix = value;
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            config.logBtnToastHidden = value;
            return this;
        }

        public Builder setCheckBoxWidth(int value) {
            config.checkBoxWidth = value;
            return this;
        }

        public Builder setCheckBoxHeight(int value) {
            config.checkBoxHeight = value;
            return this;
        }

        public Builder setProtocolLayoutGravity(int value) {
            config.protocolLayoutGravity = value;
            return this;
        }

        public Builder setProtocolGravity(int value) {
            config.protocolGravity = value;
            return this;
        }

        public UMAuthUIConfig create() {
            return config;
        }
    }
}
