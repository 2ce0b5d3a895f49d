/*
 * Static helpers that start app and system screens through Intents, show a few prompt dialogs,
 * gate the plate-recognition and scan screens behind runtime permission checks, keep a cached list
 * of logged-in accounts, and remove fragments in one transaction. Most navigation methods build an
 * Intent with named extras and call startActivity directly; openChooseProjectList instead routes
 * its Intent through startActivityOrClass. Every web-page opener targets WebViewActivity with a
 * title and a URL taken or built from ApiUrls. saveAccountInfo reads and rewrites the cached
 * account list through fillAccountFields, whose output depends on the shared
 * AppSession.sessionState role.
 */
package com.tortelix.soillalaemployer.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.minovel.plate.PlateScanActivity;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.ApiUrls;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.AccountBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.view.activity.EvaluateScoreActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.WebViewActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.ForgetPassWordActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.LoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.MechanicalTradingDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ChooseProjectListActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.ProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanActivity;
import com.tortelix.soillalaemployer.core.view.activity.scan.ScanSuccessOrFailActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.CompanyAuthenticaActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.RealNameAuthenticationActivity;
import com.tortelix.soillalaemployer.widget.pop.CallPhoneDialog;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.PermissionUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具类
 */
public class PhoneUtils {

    /**
     * Holds 100, the same number that openProjectDetail and cases 2 and 3 of openChooseProjectList
     * put as the "type" extra.
     */
    public static final int DEFAULT_TYPE = 100;

    public static String DEFAULT_TEXT = "";

    /**
     * 开启定位服务
     */
    public static void openLocationSettings(Context context) {
        // Nothing waits for a result here, so the caller has to recheck location state when it
        // resumes.
        context.startActivity(new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    /**
     * 打开文件选择器
     *
     * @param requestCode
     */
    public static void openImagePicker(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");// 表示图片
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 传递class跳转activcity
     *
     * @param mContext
     * @param mClass
     */
    public static void startActivityByClass(Context mContext,
                                            Class<?> mClass) {
        // A null context or class ends the call silently, so callers get no error when either is
        // missing.
        if (mContext == null) {
            return;
        }
        if (mClass == null) {
            return;
        }
        mContext.startActivity(new Intent(mContext, mClass));
    }

    /**
     * 传递class跳转activcity或intent
     *
     * @param mContext
     * @param mClass
     */
    public static void startActivityOrClass(Context mContext,
                                            Class<?> mClass, Intent mIntent) {
        if (mContext == null) {
            return;
        }
        // The class must be non-null even when an Intent is given, because this check runs first;
        // when mIntent is non-null it is started as is and mClass plays no further part.
        if (mClass == null) {
            return;
        }
        mContext.startActivity(mIntent == null ? new Intent(mContext, mClass)
                : mIntent);
    }

    /**
     * 传递intent跳转
     *
     * @param mContext
     * @param mIntent
     */
    public static void startIntent(Context mContext, Intent mIntent) {
        // A null context or Intent is ignored rather than thrown.
        if (mContext == null) {
            return;
        }
        if (mIntent == null) {
            return;
        }
        mContext.startActivity(mIntent);
    }

    /**
     * 跳转
     *
     * @param mContext
     */
    public static void openLoginOrForgetPassword(Context mContext,
                                                 boolean isLogin, boolean needClose) {
        // Both branches pass needClose under the same key; only the forgot-password branch also
        // sends isLogin, which is always false there because that branch runs only when isLogin is
        // false.
        if (isLogin) {
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("", needClose);
            mContext.startActivity(intent);

        } else {
            Intent intent = new Intent(mContext,
                    ForgetPassWordActivity.class);
            intent.putExtra("isLogin", isLogin);
            intent.putExtra("", needClose);
            mContext.startActivity(intent);
        }
    }

    /**
     * 跳转
     *
     * @param mContext
     * @param success
     * @param desc
     */
    public static void openScanResult(Context mContext, boolean success,
                                      String desc, String status) {
        if (mContext == null) {
            return;
        }
        // Both strings go through StringUtils.nullToEmpty before being put, so the result screen
        // reads what that method returns rather than a raw null.
        desc = StringUtils.nullToEmpty(desc);
        status = StringUtils.nullToEmpty(status);
        Intent intent = new Intent(mContext, ScanSuccessOrFailActivity.class);
        intent.putExtra("success", success);
        intent.putExtra("desc", desc);
        intent.putExtra("status", status);

        mContext.startActivity(intent);
    }


    /**
     * 跳转H5界面(无付款码)
     *
     * @param mContext
     * @param title
     * @param url
     */
    public static void openWebView(Context mContext, String title, String url) {
        // Unlike most openers here there is no null check, so mContext must be non-null; title and
        // url are passed on unchanged.
        Intent intent = new Intent(mContext, WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

    /**
     * 拨打客服电话
     */
    public static void callService(Context mContext) {
        // Routes the fixed service number through callPhone, so the same empty check and dialog
        // apply.
        callPhone(mContext, "400-000-0000");
    }

    public static void callPhone(Context mContext, String phone) {
        // Null or empty numbers return before any dialog is created; otherwise the number is
        // handed to a CallPhoneDialog built on mContext.
        if (TextUtils.isEmpty(phone)) {
            return;
        }
        // 拨打电话dialog
        CallPhoneDialog mCallPhoneDialog = new CallPhoneDialog(mContext);
        mCallPhoneDialog.setPhone(phone);
    }

    /**
     * 显示认证中断提示框
     */
    public static void showUnfinishedAuthDialog(final Activity activity) {
        // One centered button is used and tapping it finishes the given activity, so callers pass
        // the activity to be closed.
        final CommonHintDialog dialog = new CommonHintDialog(activity);
        dialog.setSingleButton(true);
        dialog.setContent("认证尚未完成，是否确认放弃");
        dialog.setTitle("");
        dialog.setOnClickCenter(() -> activity.finish());
    }

    /**
     * 跳转项目详情
     *
     * @param context
     */
    public static void openProjectDetail(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context,
                ProjectDetailActivity.class);
        // Sends the fixed type 100 and no projectId, unlike openProjectDetailWithId, which lets
        // the caller pick both.
        intent.putExtra("type", 100);
        context.startActivity(intent);
    }

    /**
     * 跳转新建或编辑项目详情
     *
     * @param context
     * @param type
     * @param projectId
     */
    public static void openProjectDetailWithId(Context context, int type, String projectId) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context,
                ProjectDetailActivity.class);
        intent.putExtra("type", type);
        // projectId is left out entirely when null or empty, so the detail screen sees a missing
        // extra rather than an empty one.
        if (!TextUtils.isEmpty(projectId)) {
            intent.putExtra("projectId", projectId);
        }

        context.startActivity(intent);
    }


    /**
     * 打开评价
     *
     * @param context
     * @param type
     */
    public static void openEvaluateScore(Context context, String mechanicalId, String orderId, int type) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context,
                EvaluateScoreActivity.class);
        // orderId is always put, even when null, while mechanicalId is put only when non-empty.
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        if (!TextUtils.isEmpty(mechanicalId)) {
            intent.putExtra("mechanicalId", mechanicalId);
        }

        context.startActivity(intent);
    }


    /**
     * 打开实名认证
     *
     * @param context
     */
    public static void openRealNameAuth(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RealNameAuthenticationActivity.class);
        context.startActivity(intent);
    }


    /**
     * 打开公司认证
     *
     * @param context
     */
    public static void openCompanyAuth(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, CompanyAuthenticaActivity.class);
        context.startActivity(intent);
    }


    /**
     * 打开项目选择列表
     *
     * @param context
     */
    public static void openChooseProject(Context context, int type) {
        // Delegates with the literal empty string as projectId.
        openChooseProjectList(context, type, "");
    }

    /**
     * 打开项目选择列表
     *
     * @param context
     * @param type      项目类型
     * @param projectId 项目ID
     */
    public static void openChooseProjectList(Context context, int type, String projectId) {

        // context must be non-null: the Intent constructor uses it before startActivityOrClass
        // gets to run its own null check.
        Intent intent = new Intent(context, ChooseProjectListActivity.class);
        intent.putExtra("projectId", StringUtils.nullToEmpty(projectId));
        // Maps the caller's type to the list screen's extras: 1 sends type 101; 2 sends type 100;
        // 3 sends type 100 with chooseType 107; 4 sends type 102 with chooseType 108. Any other
        // value leaves both extras unset. For example openChooseProject(ctx, 4) starts the list
        // with type 102 and chooseType 108.
        switch (type) {
            case 1:
                intent.putExtra("type", 101);
                break;
            case 2:
                intent.putExtra("type", 100);
                break;
            case 3:
                intent.putExtra("type", 100);
                intent.putExtra("chooseType", 107);
                break;
            case 4:
                intent.putExtra("type", 102);
                intent.putExtra("chooseType", 108);
                break;
            default:
                break;
        }
        // The Intent is non-null, so startActivityOrClass starts it as built; the class argument
        // only has to pass that method's null check.
        startActivityOrClass(context, ChooseProjectListActivity.class, intent);

    }

    /**
     * 打开服务说明
     */
    public static void openServiceDesc(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // 参数是用来显示是哪个界面，
        String url = ApiUrls.rulesHtmlUrl + "userType=0&descriptType=3";
        intent.putExtra("title", context.getResources().getString(R.string.service_desc));
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 打开资质图片权益说明
     */
    public static void openQualificationDesc(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);

        // Same descriptType=3 URL as openServiceDesc and openInvoiceDesc; only the title resource
        // differs.
        String url = ApiUrls.rulesHtmlUrl + "userType=0&descriptType=3";

        intent.putExtra("title", context.getResources().getString(R.string.add_tic_qua_qrs));
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * 打开发票说明
     */
    public static void openInvoiceDesc(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);

        String url = ApiUrls.rulesHtmlUrl + "userType=0&descriptType=3";

        intent.putExtra("title", context.getResources().getString(R.string.invoice_xz));
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * 打开隐私条款
     */
    public static void openPrivacyTerms(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);

        // descriptType=5 selects this page; the title comes from a string resource, so it follows
        // the device locale.
        String url = ApiUrls.rulesHtmlUrl + "userType=0&descriptType=5";

        intent.putExtra("title", context.getResources().getString(R.string.privacy_terms));
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     *打开用户协议
     */
    public static void openUserAgreement(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);

        // descriptType=0, with an empty title passed to the web screen.
        String url = ApiUrls.rulesHtmlUrl + "userType=0&descriptType=0";

        intent.putExtra("title", "");
        intent.putExtra("url", url);
        context.startActivity(intent);
    }


    /**
     * 打开收费标准
     *
     * @param context
     */
    public static void openRuleUrl(Context context, String areaCode) {
        areaCode = StringUtils.nullToEmpty(areaCode);
        Intent intent = new Intent(context, WebViewActivity.class);
        // For areaCode 310000 the URL is ApiUrls.chargeRulesHtmlUrl followed by
        // userType=0&areaCode=310000&roleType=2.
        String url = ApiUrls.chargeRulesHtmlUrl + "userType=0&areaCode=" + areaCode + "&roleType=2";
        ViewUtils3.logDebug("rule_url", url);
        intent.putExtra("title", "");
        intent.putExtra("url", url);

        context.startActivity(intent);

    }


    /**
     * 打开说明页(descriptType=4)
     *
     * @param context
     */
    public static void openDescriptType4(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // descriptType=4, with the title left empty.
        String url = ApiUrls.rulesHtmlUrl + "userType=0&descriptType=4";
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        context.startActivity(intent);

    }


    /**
     * 打开银行支持页面
     *
     * @param context
     */
    public static void openJoinUrl(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // Unlike the rules pages, the bank-support, admin-guide and withdrawal-help openers pass
        // an ApiUrls constant with no added query.
        String url = ApiUrls.bankSupportHtmlUrl;
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        context.startActivity(intent);

    }


    /**
     * 跳转了解管理员操作
     *
     * @param context
     */
    public static void openAdminGuide(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        String url = ApiUrls.adminHandleHtmlUrl;
        intent.putExtra("title", "了解管理员操作");
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    /**
     * 打开提现帮助页面
     *
     * @param context
     */
    public static void openContactUrl(Context context) {
        Intent intent = new Intent(context, WebViewActivity.class);
        String url = ApiUrls.withdrawalHelpHtmlUrl;
        intent.putExtra("title", "");
        intent.putExtra("url", url);
        context.startActivity(intent);

    }


    /**
     * 机械交易详情
     *
     * @param context
     */
    public static void openMechanicalTradingDetail(Context context, String orderId) {

        Intent intent = new Intent(context, MechanicalTradingDetailActivity.class);
        // context is not null-checked here, and orderId is put even when null.
        intent.putExtra("", orderId);
        context.startActivity(intent);

    }


    /**
     * 显示车牌识别选项弹窗
     *
     * @param activity
     */
    public static void showPlateScanOptions(final Activity activity) {
        // Only when this PermissionUtils2 check passes is the picker shown; otherwise the else
        // branch requests the same list under code 10004.
        if (PermissionUtils2.hasPermissions(activity, new String[]{})) {
            List<String> list = new ArrayList<>();
            list.add("");
            list.add("");
            // Two-entry picker: index 0 leads to plate recognition, index 1 to the general scan
            // screen, and any other index does nothing.
            OptionPicker.show(activity, list, "", new OptionPicker.OptionCallback() {
                @Override
                public void onOptionSelected(int idx) {
                    if (idx == 0) {
                        // From API 23 camera and storage are runtime permissions, so both must be
                        // granted before PlateScanActivity starts; if either is missing both are
                        // requested under code 102, the answer goes to the activity's
                        // onRequestPermissionsResult, and this call does not start the scan. Below
                        // API 23 the manifest grants suffice and the screen opens directly.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                    && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                                Intent intent = new Intent(activity, PlateScanActivity.class);
                                activity.startActivity(intent);
                            } else {
                                //申请权限
                                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                            }
                        } else {
                            Intent intent = new Intent(activity, PlateScanActivity.class);
                            activity.startActivity(intent);
                        }
                    } else if (idx == 1) {
                        Intent intent = new Intent(activity, ScanActivity.class);
                        activity.startActivity(intent);
                    }
                }
            });
        } else {
            // The API level test keeps the request off pre-23 devices, where runtime permission
            // requests do not apply.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils2.hasPermissions(activity, new String[]{})) {
                //没有权限的请求以下权限
                PermissionUtils2.requestPermissions(activity, new String[]{}, 10004);
            }
        }
    }

    /**
     * 处理车牌识别或扫描的选择（带权限检测）
     *
     * @param activity 当前Activity
     * @param type     0:车牌识别, 1:扫一扫
     */
    public static void handlePlateScanChoice(final Activity activity, int type) {
        // Same gate and branches as showPlateScanOptions, but the caller passes the choice
        // directly: 0 opens plate recognition after the camera and storage check, 1 opens the scan
        // screen, and any other value does nothing.
        if (PermissionUtils2.hasPermissions(activity, new String[]{})) {
            if (type == 0) {
                // 车牌识别
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(activity, PlateScanActivity.class);
                        activity.startActivity(intent);
                    } else {
                        //申请权限
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 102);
                    }
                } else {
                    Intent intent = new Intent(activity, PlateScanActivity.class);
                    activity.startActivity(intent);
                }
            } else if (type == 1) {
                // 扫一扫
                Intent intent = new Intent(activity, ScanActivity.class);
                activity.startActivity(intent);
            }
        } else {
            // Code 10004 is the same one showPlateScanOptions uses, so one
            // onRequestPermissionsResult branch can handle both callers.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils2.hasPermissions(activity, new String[]{})) {
                //没有权限的请求以下权限
                PermissionUtils2.requestPermissions(activity, new String[]{}, 10004);
            }
        }
    }


    /**
     * 请求显示在其他应用之上的权限
     *
     * @param activity 当前Activity
     */
    public static void requestOverlayPermission(final Activity activity) {
        // Overlay permission exists only from API 23, so older devices get no prompt; none is
        // shown either when Settings.canDrawOverlays already reports it granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(activity)) {
                CommonHintDialog cd = new CommonHintDialog(activity);
                cd.setContent("是否需要开启提示权限？");
                cd.setConfirmText("");
                cd.setConfirmListener(new CommonHintDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            // Request code 100 sends the outcome to the activity's
                            // onActivityResult, where canDrawOverlays has to be checked again; any
                            // exception from starting the screen, such as
                            // ActivityNotFoundException, is printed instead of propagating.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            activity.startActivityForResult(intent, 100);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
            }
        }
    }


    /**
     * Merges the profile in infor into the account list cached under
     * AppConstants.accountManagerKey and writes the bean back. infor.getData() must be non-null,
     * since only infor is checked. The first entry whose phone equals the profile's phone is
     * updated in place; with no match, the session's UserInfo2 is filled and appended; with no
     * cached bean or list, a new bean holding just that entry is created.
     */
    public static void saveAccountInfo(Context activity, PersonInfor infor) {
        if (infor == null) {
            return;
        }
        // Both reads happen before any branch: the cached bean may be null, and the session's
        // UserInfo2 supplies the password and, for a new entry, the object itself.
        AccountBean accountBean = (AccountBean) CacheHelper.get(activity).getObject(AppConstants.accountManagerKey);
        UserInfo2 userInfo = UserSessionManager.getInstance.getUserInfo(activity);
        if (accountBean != null && accountBean.getList() != null) {
            boolean isContain = false;
            for (UserInfo2 item : accountBean.getList()) {
                if (TextUtils.equals(item.getPhone(), infor.getData().getPhone())) {
                    isContain = true;
                    // The matched entry takes the current session's password.
                    item.setPassword(userInfo.getPassword());
                    fillAccountFields(item,infor);
                    break;
                }
            }
            if (!isContain) {
                // The cast requires the cached list to be an ArrayList; any other List type throws
                // ClassCastException here.
                ArrayList<UserInfo2> list = (ArrayList) accountBean.getList();
                // The appended item is the object UserSessionManager returned, changed in place by
                // fillAccountFields.
                UserInfo2 item = fillAccountFields(userInfo,infor);
                list.add(item);
                accountBean.setList(list);
            }
        } else {
            accountBean = new AccountBean();
            ArrayList<UserInfo2> list = new ArrayList<>();
            list.add(fillAccountFields(userInfo,infor));
            accountBean.setList(list);
        }
        // Written back on every path, so in-place edits to an existing entry are stored as well as
        // additions.
        CacheHelper.get(activity).putObject(AppConstants.accountManagerKey, accountBean);
    }


    /**
     * Fills userInfo2 from infor and returns the same object. Username may be set up to three
     * times and the last write wins: a masked phone, then the full phone for employer or admin
     * roles, then the real name when non-empty. A phone of 11 or more characters is masked as its
     * first three, four asterisks, then characters 7 to 10, so 12345678901 becomes 123****8901; a
     * shorter phone skips that step.
     */
    private static UserInfo2 fillAccountFields(UserInfo2 userInfo2, PersonInfor infor) {
        userInfo2.setHeadimage(infor.getData().getHeadImg());
        if (!TextUtils.isEmpty(infor.getData().getPhone()) && infor.getData().getPhone().length() >= 11) {
            String disPhone = infor.getData().getPhone().substring(0, 3) + "****" + infor.getData().getPhone().substring(7, 11);
            userInfo2.setUsername(disPhone);
        }

        // Admins store the site name as the project name; every other role stores the project
        // name.
        if (AppSession.sessionState == AppSession.roleAdmin) {
            userInfo2.setProjectName(infor.getData().getSiteName());
        } else {
            userInfo2.setProjectName(infor.getData().getProjectName());
        }

        // For employer and admin sessions this replaces the masked phone with the full number, so
        // the mask survives only for other roles without a real name.
        if (AppSession.sessionState == AppSession.roleEmployer || AppSession.sessionState == AppSession.roleAdmin) {
            userInfo2.setUsername(infor.getData().getPhone());
        }
        if (!TextUtils.isEmpty(infor.getData().getRealName())) {
            userInfo2.setUsername(infor.getData().getRealName());
        }

        return userInfo2;
    }

    /**
     * Removes each non-null fragment in one transaction; a null list or manager returns without
     * touching anything.
     */
    public static void removeFragments(FragmentManager fm, List<BaseFragment> list) {
        if (list == null || fm == null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        for (Fragment m : list) {
            if (m != null) {
                transaction.remove(m);
            }
        }
        // 一个事务只能提交一次
        transaction.commitAllowingStateLoss();
        // Runs the committed removal at once, so the fragments are gone when this method returns;
        // commitAllowingStateLoss above does not throw if the host has already saved its state,
        // though the removal may then be lost on restore.
        fm.executePendingTransactions();
    }


}
