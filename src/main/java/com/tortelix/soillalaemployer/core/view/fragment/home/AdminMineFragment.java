/*
 * Builds the admin profile page. Each onResume and each pull to refresh reloads the profile
 * through PersonInforViewModel, and the observers registered in dataObserver cache and display it.
 * Taps on the menu rows go through onViewClicked to other activities, the phone dialer, sharing,
 * cache cleanup, statistics or logout. Plain background threads compute and clear the cache size
 * and share the volatile cacheSize field with the click handler. Umeng's UMShareAPI receives this
 * fragment's activity results, saved state and destruction so share callbacks work.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.ApiUrls;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.data.bean.TenantryProjectStatisticsBean;
import com.tortelix.soillalaemployer.core.view.activity.account.AccountManagementaActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.view.activity.order.CarCollectorActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.AboutMechanicalsActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.DataStatisticsInfoActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.FeedBackActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.SystemSetting;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.CacheUtils;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ShareUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.ShareDialog;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.StatusBarUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.List;

/**
 * 超级管理员页面
 * 个人页面
 */
public class AdminMineFragment extends AbsLifecycleFragment<PersonInforViewModel> {
    /**
     * Written by the background threads in computeCacheSize and clearCache (emptied once the cache
     * is cleared) and read when rl_del is tapped. It stays null until computeCacheSize's thread
     * finishes, which confirmClearCache treats as nothing to clear.
     */
    volatile String cacheSize;
    /**
     * Last loaded profile, set by the profile observer. The rl_gongDi tap falls back to it when
     * CacheHelper has no entry.
     */
    PersonInfor.DataEntity userInfo;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.fragment_my_name)
    TextView fragmentMyName;
    @BindView(R.id.fragment_my_certification_status)
    ImageView fragmentMyCertificationStatus;
    @BindView(R.id.belonging_name_tv)
    TextView belongingNameTv;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_out)
    TextView tvOut;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.rl_switch_account)
    RelativeLayout rlSwitchAccount;
    @BindView(R.id.belonging_tv)
    TextView belongingTv;
    /**
     * confirmClearCache treats this size text like an empty cache, the same as "".
     */
    String defaultCacheSize = "0KB";
    @BindView(R.id.rl_del)
    RelativeLayout rlDel;
    @BindView(R.id.rl_privacy)
    RelativeLayout rlPrivacy;
    @BindView(R.id.rl_guanYu)
    RelativeLayout rlGuanYu;
    @BindView(R.id.bac_img)
    ImageView bacImg;
    @BindView(R.id.rl_gongDi)
    RelativeLayout rlGongDi;
    @BindView(R.id.collect_owner)
    RelativeLayout collectOwner;
    @BindView(R.id.statistics_rl)
    RelativeLayout statisticsRl;
    @BindView(R.id.rl_share)
    RelativeLayout rlShare;

    public static AdminMineFragment newInstance() {
        return new AdminMineFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_admin_mine;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        showContent();
        // Runs before rl_del can be tapped but on its own thread, so a tap right after start can
        // still find cacheSize unset.
        computeCacheSize();
        // The hotline text is set once here and matches the number dialled for the service rows.
        service.setText("客服电话：\t\t400-000-0000");


        // For the admin role, the car-collector and statistics rows are hidden here and the
        // site-detail row below. Other roles leave them as the layout sets them.
        if (AppSession.sessionState == AppSession.roleAdmin) {
            collectOwner.setVisibility(View.GONE);
            statisticsRl.setVisibility(View.GONE);
        }

        // Top padding equal to the status bar height moves the header image's content below the
        // status bar.
        bacImg.setPadding(0, StatusBarUtil.getStatusBarHeight((Context) activity), 0, 0);
        if (swipeRefreshLayout != null) {
            // The spinner starts at offset 0 and settles 60 px down, without scaling.
            swipeRefreshLayout.setProgressViewOffset(false, 0, 60);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // The spinner is stopped at once. The showLoading call in onRetry acts as the
                    // progress indicator instead.
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    onRetry();
                }
            });
        }
        if (AppSession.sessionState == AppSession.roleAdmin) {
            rlGongDi.setVisibility(View.GONE);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the profile current each time the page returns to the
        // foreground.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        onRetry();
    }

    @Override
    public void onRetry() {
        // Without a cached value from AppSession, no request is sent and the user is sent to login
        // instead.
        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
            ToastUtils.showShortToast("请先登录");
            CommonUtilsKt.jumpToLogin(activity);
            return;
        }
        showLoading();
        // The response arrives through the getPersonInfor observer registered in dataObserver.
        viewModel.loadPersonInfor(AppSession.getCachedValue());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //个人信息
        viewModel.getPersonInfor().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object personInfor) {
                showPersonInfo((PersonInfor) personInfor);
            }

            public void showPersonInfo(@Nullable PersonInfor personInfor) {
                // The whole response is saved to preferences as text. The data entity goes to
                // CacheHelper under the key the rl_gongDi tap reads, and only then are the views
                // filled.
                PreferenceUtils.putString(activity, "personInfo", personInfor.toString());
                userInfo = personInfor.getData();
                CacheHelper.get(activity).put("person_nforv_user_bean", userInfo);
                showUserInfo(userInfo);
                // PhoneUtils.saveAccountInfo receives the full response, not just the data entity.
                PhoneUtils.saveAccountInfo(activity, personInfor);

            }
        });
        // Runs when the addRecord request from logout reports back. It logs out locally and clears
        // MsgCache without reading the result, the same two calls made by logout's delayed task.
        viewModel.getAddResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object baseBean) {
                handleSaveResult((BaseBean) baseBean);
            }

            public void handleSaveResult(@Nullable BaseBean baseBean) {
                AccountHelper.logout(activity);
                MsgCache.getInstance().clearAll();
            }
        });

        viewModel.getProjectStatistics().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object tenantryProjectStatisticsBean) {
                openStatisticsInfo((TenantryProjectStatisticsBean) tenantryProjectStatisticsBean);
            }

            public void openStatisticsInfo(@Nullable TenantryProjectStatisticsBean projectStatisticsBean) {
                // A null bean, null data, a null result list or an empty list opens nothing.
                // Otherwise only the first row of the returned page goes to
                // DataStatisticsInfoActivity.
                if (projectStatisticsBean == null || projectStatisticsBean.getData() == null || projectStatisticsBean.getData().getQueryResult() == null) {
                    return;
                }
                if (projectStatisticsBean.getData().getQueryResult().isEmpty()) {
                    return;
                }
                List<TenantryProjectStatisticsBean.DataBean.QueryResultBean> queryResult = projectStatisticsBean.getData().getQueryResult();
                if (queryResult == null || queryResult.size() <= 0) {
                    return;
                }
                Intent intent = new Intent(activity, DataStatisticsInfoActivity.class);
                // The row is passed as an Intent extra, so its type must be Serializable or
                // Parcelable for putExtra to accept it.
                intent.putExtra("TenantryProjectStatisticsBean", queryResult.get(0));
                activity.startActivity(intent);
            }
        });
    }

    @OnClick({R.id.rl_edit, R.id.rl_switch_account, R.id.rl_del, R.id.statistics_rl, R.id.service_rl, R.id.rl_privacy,
            R.id.rl_guanYu, R.id.system_setting_rl, R.id.tv_out, R.id.rl_gongDi, R.id.collect_owner, R.id.feed_back, R.id.user_agreement_rl, R.id.rl_share,R.id.service,
            R.id.fragment_my_certification_status, R.id.fragment_my_name, R.id.head_iv})
    public void onViewClicked(View view) {
        // A tap rejected by ClickUtils.isFastClick is ignored for every id below.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_edit: //意见反馈
                openActivity(FeedBackActivity.class);
                break;
            case R.id.rl_switch_account://账号管理
                openActivity(AccountManagementaActivity.class);
                break;
            case R.id.statistics_rl://数据统计
                loadStatistics(false);
                break;
            // The service row and the service text both dial the hotline shown in initView.
            case R.id.service_rl://客服热线
            case R.id.service:
                PhoneUtils.callPhone(activity, "400-000-0000");
                break;
            case R.id.rl_del://清理缓存
                confirmClearCache();
                break;
            case R.id.rl_privacy://隐私条款
                PhoneUtils.openPrivacyTerms(activity);
                break;
            case R.id.rl_guanYu://关于机械
                openActivity(AboutMechanicalsActivity.class);
                break;
            case R.id.system_setting_rl://系统设置
                openActivity(SystemSetting.class);
                break;
            case R.id.tv_out://退出登录
                confirmLogout();
                break;
            case R.id.rl_gongDi://工地详情
                // Reads the profile cached by showPersonInfo, or the one it loaded once the cache is
                // cleared. Before any profile load the tap does nothing.
                PersonInfor.DataEntity dataEntity = (PersonInfor.DataEntity) CacheHelper.get(activity).getAsObject("person_nforv_user_bean");
                if (dataEntity == null) {
                    dataEntity = userInfo;
                }
                if (dataEntity == null) {
                    break;
                }
                Intent inten = new Intent(activity, NewProjectDetailActivity.class);
                // The project id of the cached or loaded profile selects the site that
                // NewProjectDetailActivity shows.
                inten.putExtra("projectId", dataEntity.getProjectId());
                activity.startActivity(inten);
                break;
            case R.id.collect_owner:
                openActivity(CarCollectorActivity.class);
                break;
            case R.id.feed_back:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.user_agreement_rl:
                PhoneUtils.openUserAgreement(activity);
                break;
            case R.id.rl_share:
                shareApp();
                break;
            default:
        }
    }

    /**
     * Requests the first page of 10 statistics rows with an empty project-name filter and passes
     * isHide through unchanged. The result arrives in the getProjectStatistics observer, which
     * opens the first row.
     */
    private void loadStatistics(boolean isHide) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", 1);
        params.put("pageSize", 10);
        params.put("projectName", "");
        viewModel.loadProjectStatistics(AppSession.getCachedValue(), params, isHide);
    }

    private void confirmLogout() {

        // Confirming runs logout. Cancelling leaves the session as it is.
        CommonHintDialog commonDialog = new CommonHintDialog(activity);
        commonDialog.setContent("提示", "确定退出登录", false);
        commonDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                logout();
            }
        });
    }

    private void logout() {
        // Sends the logout record, then after 500 ms logs out locally, jumps to login and posts
        // event 99. The jump does not wait for the addRecord response.
        showLoading();

        HashMap<String, Object> params = new HashMap<>();
        // The logout record identifies the user and this device.
        params.put("userId", UserSessionManager.getInstance.getUserId(activity));
        params.put("deviceId", DeviceUtils.getDeviceId(activity));
        viewModel.addRecord(AppSession.getCachedValue(), params);

        // Posting through tvOut runs the delayed task on the main thread, where the activity and
        // views can be touched.
        tvOut.postDelayed(() -> {
            AccountHelper.logout(activity);
            MsgCache.getInstance().clearAll();
            CommonUtilsKt.jumpToLogin(activity);
            // Event 99 is posted on the default EventBus after the jump to login.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(99));
        }, 500L);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI receives the activity result to complete a share started from shareApp.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the UMShareAPI resources held for this activity once the fragment is destroyed.
        UMShareAPI.get(activity).release();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI keep its pending share state when the fragment's state is saved.
        UMShareAPI.get(activity).onSaveInstanceState(outState);
    }

    private void computeCacheSize() {
        new Thread(() -> {
            cacheSize = CacheUtils.getTotalCacheSize(activity);
        }).start();
    }

    private void clearCache() {
        new Thread(() -> {
            CacheUtils.clearAllCache(activity);
            // Setting "" makes the next rl_del tap report nothing to clear, without recomputing
            // the size.
            cacheSize = "";
        }).start();
    }

    private void confirmClearCache() {
        cacheSize = ClickUtils.nullToEmpty(cacheSize);
        // For example, "0KB" or an empty size shows the no-cache toast, while "2.3MB" opens the
        // dialog quoting that size.
        if (TextUtils.isEmpty(cacheSize) || TextUtils.equals(cacheSize, defaultCacheSize)) {
            ToastUtils.showShortToast("当前没有可清理的缓存");
            return;
        }
        CommonHintDialog dialog = new CommonHintDialog(activity);
        // The dialog is shown before its text and listener are set. Confirming starts clearCache,
        // and cancelling does nothing.
        dialog.show();
        dialog.setContent("清理缓存", "当前缓存为" + cacheSize + ",确定要清除吗？", false);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                clearCache();
            }
        });
    }

    private void shareApp() {
        // The invite link is ApiUrls.inviteTenantryHtmlUrl followed by the getThirdId value from
        // UserSessionManager.
        String sUrl = ApiUrls.inviteTenantryHtmlUrl + UserSessionManager.getInstance.getThirdId(activity);
        // Each platform chosen in ShareDialog shares the same link, with empty text, through
        // ShareUtils.shareIfInstalled.
        new ShareDialog(activity, new ShareDialog.ShareListener() {
            @Override
            public void onShareSelected(SHARE_MEDIA share_media) {
                ShareUtils.shareIfInstalled(activity, sUrl, share_media, "");
            }
        });
    }

    private void showUserInfo(PersonInfor.DataEntity dataEntity) {
        // The name row shows the real name when one is present and otherwise falls back to the
        // phone number.
        loadHeadImage(dataEntity.getHeadImg());
        if (!TextUtils.isEmpty(dataEntity.getRealName())) {
            EditTextUtils.setText(fragmentMyName, dataEntity.getRealName(), true);
        } else {
            ViewUtils2.setTextOrEmpty(fragmentMyName, dataEntity.getPhone());
        }

        // The belonging label and value change only for the admin role with a site name or the
        // employer role with a project name. In every other case they keep their previous text.
        if (AppSession.sessionState == AppSession.roleAdmin) {
            if (!TextUtils.isEmpty(dataEntity.getSiteName()) && dataEntity.getSiteName() != null) {
                belongingTv.setText("所属消纳场:");
                belongingNameTv.setText(dataEntity.getSiteName());
            }
        } else {
            if (AppSession.sessionState == AppSession.roleEmployer) {
                if (!TextUtils.isEmpty(dataEntity.getProjectName()) && dataEntity.getProjectName() != null) {
                    belongingNameTv.setText(dataEntity.getProjectName());
                    belongingTv.setText("所属项目:");
                }
            }
        }

    }

    private void loadHeadImage(String url) {
        // The head image URL goes through ClickUtils.nullToEmpty before ViewUtils3.loadCircleImage
        // draws it into headIv.
        String s = ClickUtils.nullToEmpty(url);
        ViewUtils3.loadCircleImage(headIv, s);
    }
}
