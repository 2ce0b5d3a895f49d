/*
 * Static helpers that read device and app facts from Android: locale, OS release, model and brand,
 * identifiers, a channel value from manifest metadata, package info and a display name.
 * getDeviceId tries the telephony identifier first and falls back to the Android ID when that call
 * throws. If the telephony identifier comes back empty instead, it reads or creates a random UUID
 * kept in the "deviceId" preferences, so later calls that also come up empty reuse the stored
 * value. getDeviceName joins manufacturer and model through capitalizeWords. The class keeps no
 * state of its own; the only persisted state is that preference entry.
 */
package com.tortelix.soillalaemployer.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.lorvinix.util.SpUtil;

import java.util.Locale;
import java.util.UUID;

public class DeviceUtils
{
    public static String getLanguage2(){
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获得系统可用的区域列表
     * @return
     */
    public static Locale[] getAvailableLocales(){
        return Locale.getAvailableLocales();
    }
    /**
     * 得到系统的发布版本
     * @return
     */
    public static String getOsVersion()
    {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 得到设备型号
     * @return
     */
    public static String getModel()
    {
        return android.os.Build.MODEL;
    }

    /**
     * 得到品牌
     * @return
     */
    public static String getBrand(){
        return Build.BRAND;
    }

    /**
     * 得到设备的Device ID
     * @param context
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context)
    {
        String deviceId = "android";
        try{
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // From API 26 the IMEI call is used, below it the older getDeviceId. Either can throw
            // without the phone permission, which the catch turns into the Android ID. Either can
            // also return null, which the finally block handles.
            if (Build.VERSION.SDK_INT>=26){
                deviceId = tm.getImei();
            }else {
                deviceId = tm.getDeviceId();
            }
        }catch(Exception e){
            ViewUtils3.logDebug("getDeviceId",e.toString());
            // getAndroidId never returns empty (it falls back to "android"). So after this
            // fallback the UUID branch below is skipped.
            deviceId = getAndroidId(context);
        }finally{
            // 取不到时使用本地保存的UUID，没有则生成并保存
            if (TextUtils.isEmpty(deviceId)){
                // Reached only when the telephony call returned null or empty without throwing.
                SharedPreferences mSharedPreferences = SpUtil.getPreferences(context,"deviceId");
                SharedPreferences.Editor editor =  mSharedPreferences.edit();
                if (mSharedPreferences!=null){
                    deviceId = mSharedPreferences.getString("uuid", "");
                }
                // An empty stored value means no UUID was saved yet. commit writes synchronously,
                // so an immediate second call reads the same UUID back.
                if (TextUtils.isEmpty(deviceId)){
                    deviceId = UUID.randomUUID().toString();
                    editor.putString("uuid",deviceId);
                    editor.commit();
                }
            }
            // Returning from finally makes this the result on every path, including the exception
            // path.
            return deviceId;
        }
    }

    /**
     * 得到运营商设备ID
     * @return
     */
    public static String getTelephonyDeviceId(Context context){
        TelephonyManager tm = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null){
            try {
                // Only SecurityException is caught here; a null from getDeviceId is returned as
                // is, not replaced by the Android ID.
                return tm.getDeviceId();
            } catch (SecurityException e) {
                // Android 10 and later refuse the device id to ordinary apps.
            }
        }

        // Reached when no TelephonyManager exists or the identifier was refused.
        return getAndroidId(context);
    }

    /**
     * 得到Android ID，为空时返回"android"
     * @return
     */
    public static String getAndroidId(Context context)
    {
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (!TextUtils.isEmpty(androidId))
        {
            return androidId;
        }

        return "android";
    }

    /**
     * 获取友盟渠道名
     * @param context
     * @return
     */
    public static String getUmengChannel(Context context){
        String channel = "";
        try {
            // GET_META_DATA is needed for metaData to be filled. A missing key, a blank value or a
            // failed package lookup all leave the result "".
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            if (info != null && info.metaData != null) {
                String filed = info.metaData.getString("UMENG_CHANNEL");
                if (!TextUtils.isEmpty(filed)) {
                    channel = filed;
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            channel = "";
        }
        return channel;
    }

    /**
     * 获取应用包信息
     * @param context
     * @return
     */
    public static PackageInfo getPackageInfo2(Context context){
        PackageInfo packageInfo=null;
        try {
            // Flags 0 request no extra sections. Null comes back on any failure, so callers must
            // check for it.
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix test is case-sensitive. Manufacturer "acme" with model "acme x1" gives "Acme
        // X1". With model "z2" it gives "Acme z2", because the model is not capitalized in that
        // branch.
        if (model.startsWith(manufacturer)) {
            return capitalizeWords(model);
        } else {
            return capitalizeWords(manufacturer)+" "+model;
        }
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace; other letters keep
     * their case. Non-letters do not use up the pending capital, so "acme 2x phone" becomes "Acme
     * 2X Phone". Null and empty input are returned unchanged.
     */
    private static String capitalizeWords(String str) {
        if (TextUtils.isEmpty(str)) return str;
        char[] chars = str.toCharArray();
        String result = "";
        boolean capitalizeNext = true;
        for (char c : chars) {
            if (capitalizeNext && Character.isLetter(c)) {
                result += Character.toUpperCase(c);
                capitalizeNext = false;
            } else {
                if (Character.isWhitespace(c)) {
                    capitalizeNext = true;
                }
                result += c;
            }
        }
        return result;
    }

}
