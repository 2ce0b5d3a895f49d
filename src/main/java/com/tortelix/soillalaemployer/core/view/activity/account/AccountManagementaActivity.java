/*
 * Lists the login accounts saved in the cache and lets the user switch to one or delete it.
 * Tapping any entry except the current user's phone opens a two-option pop-up. Login encrypts the
 * stored password and sends a parameter map through LoginViewModel, while delete removes the entry
 * from the cached AccountBean and reloads the list. A successful login clears the old session,
 * chat login and message cache, posts event 1098 and opens a home screen chosen by the selected
 * account's role type. Error 100051 offers a forced login that resends the request with forceType
 * 2.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.AccountBean;
import com.tortelix.soillalaemployer.core.data.bean.LoginInfo;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.AccountManagerHolder;
import com.tortelix.soillalaemployer.core.view.activity.home.AbsorptionHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.AdminHomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.home.HomePageActivity;
import com.tortelix.soillalaemployer.core.view.activity.login.LoginActivity;
import com.tortelix.soillalaemployer.core.view.activity.message.MsgCache;
import com.tortelix.soillalaemployer.core.vm.LoginViewModel;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.DeviceUtils;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.sms.AccountHelper;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.SelectPopWindow;
import com.lorvinix.event.EventMessage;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;

public class AccountManagementaActivity extends BaseListActivity<LoginViewModel> {
    /**
     * Option order matters: index 0 logs in and index 1 deletes in onSourceSelected.
     */
    public static String[] accountMenuItems = {"\u767b\u5f55\u6b64\u624b\u673a\u53f7", "\u5220\u9664\u8be5\u624b\u673a\u53f7"};
    /**
     * Set by loadAccounts from the cache; onItemClick and navigateHome index into it by adapter
     * position.
     */
    private List<UserInfo2> accountList;
    private String selectedPhone;
    /**
     * These selections are captured when an item is tapped and reused after the asynchronous login
     * by the forced retry, showError, the observer and navigateHome.
     */
    private String selectedPassword;
    private int selectedPosition;

    @Override
    protected MultiTypeAdapter createAdapter() {
        AccountManagerHolder holder = new AccountManagerHolder(activity);
        holder.setOnClick(new AccountManagerHolder.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectedPosition = position;
                // Tapping the account that is already signed in returns before any pop-up, so that
                // account can be neither logged in again nor deleted here.
                String phone = UserSessionManager.getInstance.getUserInfo(context).getPhone();
                selectedPhone = accountList.get(position).getPhone();
                if (TextUtils.equals(selectedPhone, phone)) {
                    return;
                }
                selectedPassword = accountList.get(position).getPassword();
                new SelectPopWindow(activity, new SelectPopWindow.OnSourceSelectListener() {
                    @Override
                    public void onSourceSelected(int index) {
                        if (index == 0)
                            loginWithPhone(selectedPhone, selectedPassword);
                        else if (index == 1)
                            deleteAccount(selectedPhone);
                    }
                }).setOptions(accountMenuItems);
            }
        });
        MultiTypeAdapter multiTypeAdapter = AdapterFactory.getInstance().createAccountManagerAdapter(activity, holder);
        return multiTypeAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        return linearLayoutManager;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("\u8d26\u53f7\u7ba1\u7406");
        rightTitleTv.setVisibility(View.VISIBLE);
        rightTitleTv.setText("\u6dfb\u52a0\u65b0\u8d26\u53f7");
        rightTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.qb_px_35));
        rightTitleTv.setBackground(getDrawable(R.mipmap.add_account));
        setTitleRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) return;
                // An empty phone opens the login screen in change-account mode with no preset
                // number.
                openLoginForChange("");
            }
        });
        loadAccounts();
        setGapVisible(true);
    }

    private void loadAccounts() {
        // Reads the stored AccountBean; with nothing cached, no items are added and accountList
        // stays null.
        AccountBean accountBean = (AccountBean) CacheHelper.get(activity).getAsObject(AppConstants.accountManagerKey);
        if (accountBean != null && accountBean.getList() != null) {
            accountList = accountBean.getList();
            addItems(accountList);
        }
        hideLoading();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        loadAccounts();
    }

    @Override
    public void handleEvent(EventMessage eventMessage) {
        if (eventMessage == null) return;
        switch (eventMessage.getCode()) {
            // This screen posts event 1098 itself after a successful switch, so receiving it
            // closes the screen.
            case 1098:
                finish();
                break;
        }

    }

    /**
     * 强制登录类型，选择踢下线后为 2
     */
    private int forceType = 1;

    /**
     * Shown from showError for code 100051. Confirm retries the same selected account with
     * forceType 2, and cancel leaves the user on this list.
     */
    private void showLoggedInElsewhereDialog() {
        CommonHintDialog dialog = new CommonHintDialog(context);
        dialog.show();
        dialog.setContent("\u60a8\u7684\u8d26\u53f7\u5df2\u5728\u5176\u4ed6\u8bbe\u5907\u767b\u5f55\uff0c\n\u8bf7\u6ce8\u610f\u8d26\u53f7\u5b89\u5168");
        dialog.setCancelText("\u53d6\u6d88\u767b\u5f55");
        dialog.setConfirmText("\u8e22\u4e0b\u7ebf");
        dialog.setCancelTextColor(R.color.color_999999);
        dialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                forceType = 2;
                loginWithPhone(selectedPhone, selectedPassword);
            }

            @Override
            public void onCancel() {
            }
        });

    }

    public void loginWithPhone(String phone, String pass) {
        // An empty phone ends silently; an empty stored password falls back to the login screen
        // prefilled with that phone.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        if (TextUtils.isEmpty(pass)) {
            openLoginForChange(phone);
            return;
        }
        // The password is encrypted together with the phone through EditTextUtils before it is put
        // in the request.
        String encryptedPass = EditTextUtils.encryptPassword(phone, pass);
        showLoading();
        // The request carries clientType 2, loginType 1 and sign 1, plus the device id, the
        // current user's id as oldUserId, and forceType.
        HashMap<String, Object> map = new HashMap<>();
        map.put("clientType", 2);
        map.put("deviceId", DeviceUtils.getDeviceId(context));
        map.put("loginType", 1);
        map.put("password", encryptedPass);
        map.put("phone", phone);
        map.put("forceType", forceType);
        // Resetting right after reading the value means a forced login applies to exactly one
        // request.
        forceType = 1;
        map.put("oldUserId", UserSessionManager.getInstance.getUserId(activity));
        map.put("sign", 1);
        viewModel.loginWithParams(map);
    }

    @Override
    protected void showError(String error) {
        // Code 100051 from getErrorCode leads to the kick-offline prompt. Any other error is
        // shown, and the login screen then opens for the selected phone.
        if (getErrorCode(error) == 100051) {
            showLoggedInElsewhereDialog();
        } else {
            super.showError(error);
            openLoginForChange(selectedPhone);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The raw Observer casts each emission to LoginInfo. The handler chat-logs out, logs out
        // locally, clears the message and publish caches, posts event 1098, then saves the new
        // login and opens the home screen.
        viewModel.getParamsLoginInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onLoginSwitched((LoginInfo) o);
            }

            public void onLoginSwitched(@Nullable LoginInfo loginInfo) {
                RongIM.getInstance().logout();
                AccountHelper.logout(context);
                MsgCache.getInstance().clearAll();
                ToastUtils.showShortToast("\u5df2\u5207\u6362\u767b\u5f55");
                CacheHelper.get(activity).remove("publish_map_infor_bean");//销毁缓存数据
                EventBus.getDefault().post(new EventMessage(1098));
                // Saving comes after AccountHelper.logout, so the stored session ends up being the
                // new account's.
                AccountHelper.saveLoginInfo(context, selectedPhone, selectedPassword, loginInfo);
                UserSessionManager.getInstance.setIsGuide(context, loginInfo.getData().getIsGuide());
                navigateHome(loginInfo);
            }
        });
    }

    private void openLoginForChange(String phone) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("isChangeAccountLogin", true);
        intent.putExtra("changeAccountPhone", phone);
        startActivity(intent);
    }

    /**
     * The home screen is picked by the role type of the selected cached entry, not of the login
     * response: 3 opens HomePageActivity, 6 opens AdminHomePageActivity and 7 opens
     * AbsorptionHomePageActivity. Any other value opens nothing, but the screen still finishes.
     */
    private void navigateHome(LoginInfo userInfo) {
        MsgCache.getInstance().loadCachedMessages();
        UserInfo2 userInfo2 = accountList.get(selectedPosition);
        if (userInfo2.getRoleType() == 3) {
            openActivity(HomePageActivity.class);
        } else if (userInfo2.getRoleType() == 6) {
            openActivity(AdminHomePageActivity.class);
        } else if (userInfo2.getRoleType() == 7) {
            openActivity(AbsorptionHomePageActivity.class);
        }
        finish();
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected boolean isBackgroundColorEnabled() {
        return true;
    }

    /**
     * Re-reads the cache instead of using accountList, removes the first entry whose phone
     * matches, writes the bean back and reloads. When nothing matches, the cache is left untouched
     * and no toast is shown.
     */
    private void deleteAccount(String phone) {
        AccountBean accountBean = (AccountBean) CacheHelper.get(activity).getAsObject(AppConstants.accountManagerKey);
        if (accountBean != null && accountBean.getList() != null) {
            int index = -1;
            // For example, with cached phones A, B and C and phone B, index becomes 1 and the list
            // is written back as A and C.
            for (int i = 0; i < accountBean.getList().size(); i++) {
                if (TextUtils.equals(accountBean.getList().get(i).getPhone(), phone)) {
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                accountBean.getList().remove(index);
                CacheHelper.get(activity).put(AppConstants.accountManagerKey, accountBean);
                ToastUtils.showShortToast("\u5220\u9664\u6210\u529f");
                loadAccounts();
            }
        }
    }
}
