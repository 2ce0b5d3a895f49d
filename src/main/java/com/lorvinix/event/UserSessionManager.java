/*
 * Keeps the signed-in user's session and a few one-time UI flags in SharedPreferences, behind a
 * single enum constant that serves as the singleton. Each method fetches an editor or a
 * preferences object from SpUtil for a named store and reads or writes keys there, and no field
 * holds state, so every value lives in the stores. Most session data goes to the store named by
 * USER_SESSION_NAME_KEY. The user name, the guide and agreement indexes, the head image, the head
 * image URL and the two guide flags live in separate stores, so clearing one store leaves the
 * others intact. setUserInfo fills the session store, getUserInfo reads it back, and clearUserData
 * or resetPsw undo parts of it.
 */
package com.lorvinix.event;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.SpUtil;

public enum UserSessionManager {
    /**
     * The sole enum constant; callers reach every method through UserSessionManager.getInstance.
     */
    getInstance;

    //单例模式
    public static final String USER_SESSION_NAME_KEY = "user_info";
    //头像地址
    public static final String HEAD_IMG_URL_KEY = "head_img_url";
    //电话号码
    public static final String USER_PHONE_KEY = "user_phone";
    public static final String USER_TOKEN_KEY = "user_token";

    public static final String USER_RONG_TOKEN_KEY = "rongCloudToken";
    public static final String USER_NAME_KEY = "user_name";
    public static final String USER_PASSWORD_KEY = "user_psd";
    /**
     * Default returned for missing string fields by getUserInfo, getThirdId, getDeviceId,
     * getHeadImg and getDriverImgUrl.
     */
    public static final String USER_ERROR_INFO_KEY = "";
    public static final String USER_HEAD_IMAGE_KEY = "user_head_image";

    public static final String CLICK_HOME_GUIDE_KNOW = "click_home_guide_know";

    public static final String CLICK_PUBLISH_GUIDE_KNOW = "click_publish_guide_know";

    public static final int USER_ERROR_INT = 0;

    public static final long USER_ERROR_LONG = 0;

    public static final String USER_CLICK = "click_agreement";

    public static final String USER_CLICK_GUIDE = "click_guide";

    public static final String USER_CLICK_EXPERIENCE = "click_experience";
    public static final String LOGIN_WAY = "token_refresh";
    public static final String USER_ROLE_TYPE = "role_type";
    public static final String USER_ID = "user_id";

    public static final String USER_DEVICE_ID = "deviceCoding";

    public static final String USER_THIRD_ID = "third_id";

    public static final String  IS_PSW_EMPTY = "is_psw_empty1";

    /**
     * Boolean flag that setUserInfo sets to true and clearUserData sets to false; it is separate
     * from isLogin, which checks only the token.
     */
    public static final String USER_IS_LOGIN = "login_status";


    /**
     * Writes every profile field from bean into the session store and marks the user as logged in.
     * Each chained apply() queues the writes made so far. The final commit() writes the rest (role
     * type, user id and login flag) synchronously, so dropping it would leave those three unsaved.
     * The head image is not touched here, because setHeadImg keeps it in its own store.
     */
    public void setUserInfo(Context context, UserInfo2 bean) {
        // 存储sp
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_NAME_KEY, bean.getUsername()).apply();
        editor.putString(USER_PHONE_KEY, bean.getPhone()).apply();
        editor.putString(USER_TOKEN_KEY, bean.getToken()).apply();
        editor.putString(USER_RONG_TOKEN_KEY, bean.getRongCloudToken()).apply();
        editor.putString(USER_PASSWORD_KEY, bean.getPassword()).apply();
        editor.putString(USER_THIRD_ID, bean.getThird_id()).apply();
        editor.putString(USER_DEVICE_ID, bean.getDeviceCoding()).apply();
        editor.putInt(IS_PSW_EMPTY, bean.getIsPswEmpty()).apply();
        editor.putInt(USER_ROLE_TYPE, bean.getRoleType());
        editor.putLong(USER_ID,bean.getUserId());
        editor.putBoolean(USER_IS_LOGIN,true);
        editor.commit();
    }


    /**
     * Same effect as setToken: it overwrites only the token and leaves the login flag and the
     * other fields as they were.
     */
    public void refreshToken(Context context,String token){
        // 存储sp
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_TOKEN_KEY, token).apply();
        editor.commit();
    }

    /**
     * Returns the blank default when no token was saved, and isLogin treats that as signed out.
     */
    public String getToken(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getString(USER_TOKEN_KEY, "");
    }

    public String getRongToken(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getString(USER_RONG_TOKEN_KEY, "");
    }

    public void setToken(Context context,String token) {
        // 存储sp
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_TOKEN_KEY, token).apply();
        editor.commit();
    }


    /**
     * Stored under the literal key isGuide in the session store; isGuide() reads it back as 0 when
     * it was never set.
     */
    public void setIsGuide(Context context, int isGuide){
        // 存储sp
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putInt("isGuide", isGuide).apply();
        editor.commit();
    }

    /**
     * Kept in the session store under the key projectId, which clearUserData does not touch;
     * getProjectId returns 0 until the first call.
     */
    public void setProjectId(Context context, int projectId){
        // 存储sp
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putInt("projectId", projectId).apply();
        editor.commit();
    }

    public int isGuide(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getInt("isGuide", 0);
    }


    public int getProjectId(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getInt("projectId", 0);
    }

    /**
     * Reads the flag written by setUserInfo and clearUserData. resetPsw and setToken do not change
     * it, so it can stay true after the token has been blanked.
     */
    public boolean getUserIsLogin(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getBoolean(USER_IS_LOGIN, false);
    }


    /**
     * Blanks the name, token, cloud token, password, third id and device id, sets the user id to 0
     * and drops the login flag. The phone, role type, empty-password marker, isGuide, projectId
     * and login way all stay, as do the other stores, so getUserInfo afterwards still returns the
     * old phone and role type.
     */
    public void clearUserData(Context context){
        // 存储sp
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_NAME_KEY, "").apply();
        editor.putString(USER_TOKEN_KEY, "").apply();
        editor.putString(USER_RONG_TOKEN_KEY, "").apply();
        editor.putString(USER_PASSWORD_KEY, "").apply();
        editor.putString(USER_THIRD_ID, "").apply();
        editor.putString(USER_DEVICE_ID, "").apply();
        editor.putLong(USER_ID,USER_ERROR_LONG);
        editor.putBoolean(USER_IS_LOGIN,false);
        editor.commit();
    }

    /**
     * Builds a fresh UserInfo2 from the session store plus the head image from its own store.
     * Missing strings come back as USER_ERROR_INFO_KEY, and a missing id or role type comes back
     * as 0. The cloud token and the empty-password marker are not copied in, so read them through
     * getRongToken and getIsPswEmpty.
     */
    public UserInfo2 getUserInfo(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        UserInfo2 userInfo2 = new UserInfo2();
        userInfo2.setUsername(sp.getString(USER_NAME_KEY, USER_ERROR_INFO_KEY));
        userInfo2.setHeadimage(getHeadImg(context));
        userInfo2.setPassword(sp.getString(USER_PASSWORD_KEY, USER_ERROR_INFO_KEY));
        userInfo2.setPhone(sp.getString(USER_PHONE_KEY, USER_ERROR_INFO_KEY));
        userInfo2.setToken(sp.getString(USER_TOKEN_KEY, USER_ERROR_INFO_KEY));
        userInfo2.setThird_id(sp.getString(USER_THIRD_ID, USER_ERROR_INFO_KEY));
        userInfo2.setDeviceCoding(sp.getString(USER_DEVICE_ID, USER_ERROR_INFO_KEY));
        userInfo2.setUserId(sp.getLong(USER_ID,USER_ERROR_LONG));
        userInfo2.setRoleType(sp.getInt(USER_ROLE_TYPE,USER_ERROR_INT));

        return userInfo2;
    }

    /**
     * Writes to the store named by USER_NAME_KEY, not to the session store, so
     * getUserInfo().getUsername() does not see this value and clearUserData does not erase it.
     */
    public void setUserName(Context context, String userName) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_NAME_KEY);
        editor.putString(USER_NAME_KEY, userName);
        editor.commit();
    }

    public String getUserName(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_NAME_KEY);
        return sp.getString(USER_NAME_KEY, "");
    }

    public void setLoginWay(Context context, int tokenRefresh) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putInt(LOGIN_WAY, tokenRefresh).apply();
        editor.commit();
    }

    public int getLoginWay(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getInt(LOGIN_WAY, 0);
    }

    /**
     * True whenever any non-empty token is stored, regardless of the login flag that
     * getUserIsLogin reads.
     */
    public boolean isLogin(Context context) {
        String token = getToken(context);
        return !TextUtils.isEmpty(token);
    }

    public int getUserRoleType(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getInt(USER_ROLE_TYPE, USER_ERROR_INT);
    }

    /**
     * Editor on the session store, shared by setUserRoleType, setThirdId and setUserId.
     */
    public SharedPreferences.Editor getPsEdit(Context context){
       return SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
    }

    /**
     * Does nothing when context is null. The new password passes through ClickUtils.digest before
     * it is stored, whereas setUserInfo stores bean.getPassword() as given. The token is blanked,
     * so isLogin turns false, but the login flag keeps its value.
     */
    public void resetPsw(Context context, String psw) {
        if (context == null)
            return;
        String password = ClickUtils.digest(psw);
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putString(USER_PASSWORD_KEY, password).apply();
        editor.putString(USER_TOKEN_KEY, "").apply();
        editor.commit();
    }

    public void setUserRoleType(Context context, int roleType) {
        SharedPreferences.Editor psEdit = getPsEdit(context);
        psEdit.putInt(USER_ROLE_TYPE, roleType).apply();
        psEdit.commit();
    }

    public void setThirdId(Context context, String id) {
        SharedPreferences.Editor psEdit = getPsEdit(context);
        psEdit.putString(USER_THIRD_ID, id).apply();
        psEdit.commit();
    }

    /**
     * Any Exception is logged and any other Throwable is swallowed, and both cases return a blank
     * id, so no failure from this read reaches the caller.
     */
    public String getThirdId(Context context) {
        String id;
        try {
            SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
            id = sp.getString(USER_THIRD_ID, USER_ERROR_INFO_KEY);
        } catch (Exception  e) {
            Log.e("test_getThirdId",e.toString());
            id = "";
        }catch (Throwable throwable){
            id = "";
        }
        return id;
    }

    /**
     * Same guarded read as getThirdId, applied to the device id that setUserInfo writes.
     */
    public String getDeviceId(Context context) {
        String id;
        try {
            SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
            id = sp.getString(USER_DEVICE_ID, USER_ERROR_INFO_KEY);
        } catch (Exception  e) {
            Log.e("test_getThirdId",e.toString());
            id = "";
        }catch (Throwable throwable){
            id = "";
        }
        return id;
    }

    public void setUserId(Context context, long userId) {
        SharedPreferences.Editor psEdit = getPsEdit(context);
        psEdit.putLong(USER_ID, userId).apply();
        psEdit.commit();
    }

    /**
     * The int 0 default widens to long and matches the USER_ERROR_LONG that clearUserData writes,
     * so 0 means no user in both cases.
     */
    public long getUserId(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getLong(USER_ID, USER_ERROR_INT);
    }

    /**
     * Kept in its own store, so clearUserData and setUserInfo leave it unchanged; getUserInfo
     * reads it from there.
     */
    public void setHeadImg(Context context, String headImg) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_HEAD_IMAGE_KEY);
        editor.putString(USER_HEAD_IMAGE_KEY, headImg);
        editor.commit();
    }

    public String getHeadImg(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_HEAD_IMAGE_KEY);
        return sp.getString(USER_HEAD_IMAGE_KEY, USER_ERROR_INFO_KEY);
    }

    /**
     * This flag and the guide and agreement indexes below share the store named by USER_NAME_KEY
     * with setUserName.
     */
    public void setClickExperience(Context context, boolean clickExperience) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_NAME_KEY);
        editor.putBoolean(USER_CLICK_EXPERIENCE, clickExperience);
        editor.commit();
    }

    public void clickGuideIndex(Context context, int agreementnIndex) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_NAME_KEY);
        editor.putInt(USER_CLICK_GUIDE, agreementnIndex);
        editor.commit();
    }

    /**
     * Returns 0 until clickGuideIndex stores a value, and clearUserData does not reset it.
     */
    public int getGuideIndex(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_NAME_KEY);
        return sp.getInt(USER_CLICK_GUIDE, USER_ERROR_INT);
    }

    public void clickAgreementIndex(Context context, int agreementnIndex) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_NAME_KEY);
        editor.putInt(USER_CLICK, agreementnIndex);
        editor.commit();
    }

    public int getAgreementIndex(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_NAME_KEY);
        return sp.getInt(USER_CLICK, USER_ERROR_INT);
    }

    public boolean isClickExperience(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, USER_NAME_KEY);
        return sp.getBoolean(USER_CLICK_EXPERIENCE, false);
    }

    /**
     * The home and publish guide flags each have their own store named after their key, so
     * removeKey with that name resets just one flag.
     */
    public void setClickHomeGuideKnow(Context context, boolean clickHomeGuideKnow) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, CLICK_HOME_GUIDE_KNOW);
        editor.putBoolean(CLICK_HOME_GUIDE_KNOW, clickHomeGuideKnow);
        editor.commit();
    }

    public boolean isClickHomeGuideKnow(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, CLICK_HOME_GUIDE_KNOW);
        return sp.getBoolean(CLICK_HOME_GUIDE_KNOW, false);
    }

    public boolean isClickPublishGuideKnow(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, CLICK_PUBLISH_GUIDE_KNOW);
        return sp.getBoolean(CLICK_PUBLISH_GUIDE_KNOW, false);
    }

    public void setClickPublishGuideKnow(Context context, boolean clickPublishGuideKnow) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, CLICK_PUBLISH_GUIDE_KNOW);
        editor.putBoolean(CLICK_PUBLISH_GUIDE_KNOW, clickPublishGuideKnow);
        editor.commit();
    }

    /**
     * Kept in the store named by HEAD_IMG_URL_KEY, separate from the head image that setHeadImg
     * stores.
     */
    public void setDriverImgUrl(Context context, String headImgUrl) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, HEAD_IMG_URL_KEY);
        editor.putString(HEAD_IMG_URL_KEY, headImgUrl);
        editor.commit();
    }

    public String getDriverImgUrl(Context context) {
        SharedPreferences sp = SpUtil.getPreferences(context, HEAD_IMG_URL_KEY);
        return sp.getString(HEAD_IMG_URL_KEY, USER_ERROR_INFO_KEY);
    }

    /**
     * Written by setUserInfo and setIsPswEmpty; clearUserData leaves it in place, and it reads 0
     * when it was never set.
     */
    public int getIsPswEmpty(Context context){
        SharedPreferences sp = SpUtil.getPreferences(context, USER_SESSION_NAME_KEY);
        return sp.getInt(IS_PSW_EMPTY, USER_ERROR_INT);
    }

    public void setIsPswEmpty(Context context, int isPswEmpty) {
        SharedPreferences.Editor editor = SpUtil.getEditor(context, USER_SESSION_NAME_KEY);
        editor.putInt(IS_PSW_EMPTY, isPswEmpty);
        editor.commit();
    }

    // 清空指定名称的整个sp文件
    public void removeKey(Context context, String key){
        // Passing USER_SESSION_NAME_KEY wipes every session field at once, including the login
        // flag, whereas clearUserData keeps the phone, role type and several other keys.
        SpUtil.getEditor(context, key).clear().commit();
    }
}
