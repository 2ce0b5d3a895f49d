/*
 * Profile screen: loads the signed-in user's person record through PersonInforViewModel and routes
 * taps on its rows to other screens. onFirstVisible runs on first show, on every onResume and on
 * pull-to-refresh. It sends the user to login when no session value is cached; otherwise it shows
 * loading and requests the record. The observer stores the result in preferences, in CacheHelper
 * and in personData. showUserInfo then copies the certification fields into the public static
 * status fields and fills in the name, badge, avatar and shop row. The shop-row tap reads
 * personData and does nothing until the first result arrives.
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
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.core.view.activity.account.AccountManageActivity;
import com.tortelix.soillalaemployer.core.view.activity.account.AccountManagementaActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.WebViewActivity;
import com.tortelix.soillalaemployer.core.view.activity.manager.ManagerListActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.CarCollectorActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.CertificationInfoActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.DataStatisticsActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.MyCollectActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.MyStoreActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.PersonalInforActivity;
import com.tortelix.soillalaemployer.core.view.activity.setting.SystemSetting;
import com.tortelix.soillalaemployer.core.vm.PersonInforViewModel;
import com.tortelix.soillalaemployer.session.ApiUrls;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.PreferenceUtils;
import com.tortelix.soillalaemployer.util.ShareUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.tortelix.soillalaemployer.widget.pop.ShareDialog;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.util.StatusBarUtil;

import www.linwg.org.lib.LCardView;

public class MineFragment extends AbsLifecycleFragment<PersonInforViewModel> {


    /**
     * Public static, so other classes can read them without an instance. They hold -1, -1 and 0
     * until showUserInfo overwrites them, then keep the last loaded values even across fragment
     * instances.
     */
    public static int personConfirmStatus = -1, companyConfirmStatus = -1, confirmType = 0;

    @BindView(R.id.bac_img)
    ImageView bacImg;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.head_iv)
    CircleImageView headIv;
    @BindView(R.id.fragment_my_name)
    TextView fragmentMyName;
    @BindView(R.id.fragment_my_certification_status)
    ImageView fragmentMyCertificationStatus;
    @BindView(R.id.my_wallet)
    TextView myWallet;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.card_view)
    LCardView cardView;
    /**
     * Last loaded record, null until the observer runs. showCertificationStatus dereferences it
     * directly, and the shop-row click checks it for null first.
     */
    private PersonInfor.DataEntity personData;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.project_manager)
    TextView projectManager;
    @BindView(R.id.collect_owner)
    TextView collectOwner;
    @BindView(R.id.my_shop_rl)
    RelativeLayout myShopRl;
    @BindView(R.id.my_collect_rl)
    RelativeLayout myCollectRl;
    @BindView(R.id.valuation_rules)
    RelativeLayout valuationRules;
    @BindView(R.id.service_rl)
    RelativeLayout serviceRl;
    @BindView(R.id.user_agreement_rl)
    RelativeLayout userAgreementRl;
    @BindView(R.id.privacy_rl)
    RelativeLayout privacyRl;
    @BindView(R.id.switch_account_rl)
    RelativeLayout switchAccountRl;
    @BindView(R.id.system_guide_rl)
    RelativeLayout systemGuideRl;
    @BindView(R.id.system_setting_rl)
    RelativeLayout systemSettingRl;



    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        service.setText("客服电话：\t\t400-000-0000");
        // Pads the background image's top by the status bar height so that its content starts
        // below the status bar.
        bacImg.setPadding(0, StatusBarUtil.getStatusBarHeight((Context) activity), 0, 0);


        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setProgressViewOffset(false, 0, 60);
            swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_red_light, android.R.color.holo_blue_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    if (swipeRefreshLayout != null) {
                        // The pull spinner is switched off at once rather than when loading ends;
                        // the showLoading call inside onFirstVisible gives the progress feedback
                        // instead.
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    onFirstVisible();
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(swipeRefreshLayout!=null){
            swipeRefreshLayout.setRefreshing(false);
        }
        // Because onResume calls onFirstVisible, the record is reloaded every time the fragment
        // resumes, for example on returning from the personal info screen, not only on first show.
        onFirstVisible();
    }

    @OnClick({R.id.fragment_my_certification_status, R.id.title_rl, R.id.collect_owner, R.id.project_manager, R.id.my_shop_rl, R.id.my_collect_rl, R.id.valuation_rules, R.id.switch_account_rl, R.id.system_setting_rl, R.id.my_wallet, R.id.fragment_my_name, R.id.head_iv, R.id.my_inform, R.id.service, R.id.service_rl,R.id.user_agreement_rl, R.id.system_guide_rl, R.id.privacy_rl,R.id.share_rl, R.id.statistics_rl})
    public void onViewClicked(View v) {
        // Taps that ClickUtils.isFastClick flags are dropped, so a quick double tap does not open
        // a screen twice.
        if (ClickUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.statistics_rl:
                startActivityIfLogin(CarCollectorActivity.class);
                break;
            case R.id.fragment_my_name:
            // The name, title bar, certification badge and avatar all lead to the same personal
            // info screen.
            case R.id.title_rl:
            case R.id.fragment_my_certification_status:
            case R.id.head_iv:
                openActivity(PersonalInforActivity.class);
                break;
            case R.id.service:
            case R.id.service_rl:
                PhoneUtils.callPhone(activity, "400-000-0000");
                break;
            case R.id.switch_account_rl:
                openActivity(AccountManagementaActivity.class);
                break;
            case R.id.privacy_rl:
                PhoneUtils.openPrivacyTerms(activity);
                break;
            case R.id.my_wallet:
                startActivityIfLogin(AccountManageActivity.class);
                break;
            case R.id.system_setting_rl:
                openActivity(SystemSetting.class);
                break;
            case R.id.project_manager:
                openActivity(ManagerListActivity.class);
                break;
            case R.id.collect_owner:
                // This row and the my_inform row proceed only when
                // ViewUtils3.checkConfirm(activity) returns true; otherwise nothing opens from
                // here.
                if (ViewUtils3.checkConfirm(activity)) {
                    openActivity(DataStatisticsActivity.class);
                }

                break;
            case R.id.my_shop_rl:
                if (personData == null) {
                    // Returns rather than breaking because, before the first load, there is no
                    // shopId to pass to MyStoreActivity.
                    return;
                }
                Intent intent = new Intent(context, MyStoreActivity.class).putExtra("shopId", personData.getShopId());
                startActivity(intent);
                break;
            case R.id.my_collect_rl:
                openActivity(MyCollectActivity.class);
                break;
            case R.id.my_inform:
                if (ViewUtils3.checkConfirm(activity)) {
                    Intent jumpIntent = new Intent(activity, CertificationInfoActivity.class);
                    // CertificationInfoActivity is opened with the extra "type" set to 1.
                    jumpIntent.putExtra("type",1);
                    activity.startActivity(jumpIntent);
                }
                break;
            case R.id.share_rl:
                share();
                break;
            case R.id.system_guide_rl:

                String url = ApiUrls.newEmployerHtmlUrl;
                startActivity(new Intent(activity, WebViewActivity.class).putExtra("title", "新手指引").putExtra("url", url));
                break;
            case R.id.user_agreement_rl:
                PhoneUtils.openUserAgreement(activity);
                break;
        }
    }


    private void share() {
        // The invite link is the base invite URL with the user's third id from UserSessionManager
        // appended.
        String url = ApiUrls.inviteTenantryHtmlUrl + UserSessionManager.getInstance.getThirdId(activity);
        // The dialog's callback shares the invite link to whichever medium is picked, through
        // ShareUtils.shareIfInstalled with an empty final argument.
        ShareDialog shareDialog = new ShareDialog(activity, shareMedia -> ShareUtils.shareIfInstalled(activity, url, shareMedia, ""));
    }


    /**
     * Only when sessionState equals pendingState is opening gated on checkConfirm; in any other
     * state the screen opens directly. The statistics and wallet rows use this.
     */
    public void startActivityIfLogin(Class<?> clz) {
        if (AppSession.sessionState == AppSession.pendingState) {
            if (ViewUtils3.checkConfirm(activity)) {
                openActivity(clz);
            }
        } else {
            openActivity(clz);
        }
    }

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onFirstVisible() {
        // The cached session value is the login check: when it is empty, a toast shows, the user
        // is sent to login and no request is made. Since onResume calls this too, the prompt
        // repeats on each resume while logged out.
        if (TextUtils.isEmpty(AppSession.getCachedValue())) {
            ToastUtils.showShortToast("请先登录");
            CommonUtilsKt.jumpToLogin(activity);

            return;
        }
        showLoading();
        viewModel.loadPersonInfor(AppSession.getCachedValue());
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getPersonInfor().observe(this, new Observer<PersonInfor>() {
            @Override
            public void onChanged(@Nullable PersonInfor personInfor) {
                // Order matters: the record's toString goes to preferences under "personInfo", and
                // the data goes to CacheHelper. personData is replaced before showUserInfo runs,
                // so showCertificationStatus reads the new record rather than the previous one.
                PreferenceUtils.putString(activity, "personInfo", personInfor.toString());
                personData = personInfor.getData();
                CacheHelper.get(activity).put("person_nforv_user_bean", personData);
                showUserInfo(personData);
                PhoneUtils.saveAccountInfo(activity, personInfor);
            }
        });
    }

    private void showUserInfo(PersonInfor.DataEntity dataEntity) {
        if (dataEntity != null) {
            // The shared static status fields are overwritten on every load, so other readers see
            // the latest record.
            confirmType = dataEntity.getConfirmType();
            personConfirmStatus = dataEntity.getPersonConfirmStatus();
            companyConfirmStatus = dataEntity.getCompanyConfirmStatus();


            // Types 0 and 1 use the personal status and type 2 uses the company status; any other
            // type leaves the name and badge untouched by this step. Example: type 2 with company
            // status 1 shows the company-verified badge.
            if (confirmType == 1 || confirmType == 0) {
                showCertificationStatus(personConfirmStatus,confirmType);
            }

            if (confirmType == 2) {
                showCertificationStatus(companyConfirmStatus,confirmType);
            }
            loadHeadImg(dataEntity.getHeadImg());
            // This runs after showCertificationStatus, so for roleEmployer the real name replaces
            // whatever that step wrote to the name view, even if the real name is empty.
            if (AppSession.sessionState == AppSession.roleEmployer) {
                ViewUtils2.setText(fragmentMyName, dataEntity.getRealName());
            }

            // A shopId of 0 or below hides the shop row; any positive id shows it.
            if (dataEntity.getShopId() <= 0) {
                ViewUtils2.setVisible(myShopRl, false);
            } else {
                ViewUtils2.setVisible(myShopRl, true);
            }
        }
    }

    /**
     * For status 1, the name view shows the real name, or if that is empty the formatted phone
     * when ClickUtils.isMobile accepts it, else an empty string. The badge is chosen by
     * confirmType, and type 0 sets no badge here. Statuses 0, 2, 3 and any other value set their
     * own badge; the label they write is replaced straight away by the phone text, or by an empty
     * string for a non-mobile number.
     */
    private void showCertificationStatus(int confirmStatus, int confirmType) {
        if (confirmStatus == 1) {
            if (!TextUtils.isEmpty(personData.getRealName())) {
                ViewUtils2.setText(fragmentMyName, personData.getRealName());
            } else {
                    String phone = "";
                    if (ClickUtils.isMobile(personData.getPhone())) {
                        phone = EditTextUtils.formatPhone(personData.getPhone());
                    }
                    ViewUtils2.setText(fragmentMyName, phone);
            }

            if (confirmType==1){
                fragmentMyCertificationStatus.setImageResource(R.mipmap.icon_person_has_identify);
            }
            if (confirmType==2){
                fragmentMyCertificationStatus.setImageResource(R.mipmap.icon_company_has_identify);
            }
        } else if (confirmStatus == 0) {
            ViewUtils2.setText(fragmentMyName, "未认证");
            fragmentMyCertificationStatus.setImageResource(R.mipmap.wait_certification);
            String phone = "";
            if (ClickUtils.isMobile(personData.getPhone())) {
                phone = EditTextUtils.formatPhone(personData.getPhone());
            }
            ViewUtils2.setText(fragmentMyName, phone);
        } else if (confirmStatus == 2) {
            ViewUtils2.setText(fragmentMyName, "认证失败");
            fragmentMyCertificationStatus.setImageResource(R.mipmap.authentication_failed);
            String phone = "";
            if (ClickUtils.isMobile(personData.getPhone())) {
                phone = EditTextUtils.formatPhone(personData.getPhone());
            }
            ViewUtils2.setText(fragmentMyName, phone);
        } else if (confirmStatus == 3) {
            ViewUtils2.setText(fragmentMyName, getResources().getString(R.string.under_review));
            fragmentMyCertificationStatus.setImageResource(R.mipmap.under_review);
            String phone = "";
            if (ClickUtils.isMobile(personData.getPhone())) {
                phone = EditTextUtils.formatPhone(personData.getPhone());
            }
            ViewUtils2.setText(fragmentMyName, phone);
        } else {
            ViewUtils2.setText(fragmentMyName, "未认证");
            fragmentMyCertificationStatus.setImageResource(R.mipmap.wait_certification);
            String phone = "";
            if (ClickUtils.isMobile(personData.getPhone())) {
                phone = EditTextUtils.formatPhone(personData.getPhone());
            }
            ViewUtils2.setText(fragmentMyName, phone);
        }
    }

    private void loadHeadImg(String headImg) {
        String finalUrl = ClickUtils.nullToEmpty(headImg);
        ViewUtils3.loadImage(headIv, finalUrl);
    }
}
