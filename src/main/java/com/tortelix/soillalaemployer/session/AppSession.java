package com.tortelix.soillalaemployer.session;

import com.tortelix.soillalaemployer.App;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.util.CacheHelper;

/**
 * The signed-in session, held in memory for the whole process. AccountHelper fills it from the
 * stored user (at start and after login) and clears it on logout; the home screens set
 * confirmStatus from the loaded profile, which they also cache under "person_nforv_user_bean".
 */
public class AppSession {
    /**
     * Values of sessionState, from the role id of the signed-in user: 3 goes to HomePageActivity,
     * 6 (project manager) to AdminHomePageActivity, 7 to AbsorptionHomePageActivity.
     */
    public static final int pendingState = 3;
    public static final int roleEmployer = 6;
    public static final int roleAdmin = 7;

    public static final String[] roleNames = {"雇主", "管理员"};
    public static final String comingSoonText = " 暂未开放";

    /**
     * One of the role values above; 0 when nobody is signed in.
     */
    public static int sessionState;
    /**
     * The access token sent with the requests.
     */
    public static String cachedValue = "";
    /**
     * The signed-in phone number; the pay screens also use it as the key of the pay-password
     * encryption.
     */
    public static String cachedCity = "";
    /**
     * The stored login password.
     */
    public static String cachedUserId = "";
    /**
     * Certification status of the profile; -1 until a profile has been loaded.
     */
    public static int confirmStatus = -1;
    /**
     * Set while the publish map is in edit mode.
     */
    public static boolean loggedIn;
    public static boolean isFirstLaunch;
    public static int defaultIndex;
    public static int editStatus;

    public static String getCachedValue() {
        return cachedValue;
    }

    public static int getConfirmStatus() {
        return confirmStatus;
    }

    /**
     * The profile last cached by the home screens, or null when none is cached.
     */
    public static PersonInfor.DataEntity getPersonInfo() {
        Object cached = CacheHelper.get(App.getInstance().getContext()).getAsObject("person_nforv_user_bean");
        return cached instanceof PersonInfor.DataEntity ? (PersonInfor.DataEntity) cached : null;
    }

    public static void clearSession() {
        sessionState = 0;
        cachedValue = "";
        cachedCity = "";
        cachedUserId = "";
        confirmStatus = -1;
        loggedIn = false;
    }
}
