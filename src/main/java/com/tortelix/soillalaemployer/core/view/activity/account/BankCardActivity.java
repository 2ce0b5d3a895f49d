/*
 * Lists the signed-in user's bank cards and deletes one once the payment password has been
 * checked. Tapping a row stores the card's id in cardId and calls showPayPwdInput. A completed
 * password is transformed and sent with submitTrade. A non-null trade result then triggers
 * deleteBankCard, and that request's result reloads the list. The list also loads on start, retry,
 * refresh and on event code 126, which BankCardInfoActivity posts after adding a card. Trade
 * errors 10090 and 10101 open a hint dialog instead of a toast.
 */
package com.tortelix.soillalaemployer.core.view.activity.account;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseListActivity;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.view.activity.account.holder.BankCardHolder;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.AdapterFactory;
import com.tortelix.soillalaemployer.widget.pop.CommonHintDialog;
import com.tortelix.soillalaemployer.widget.pop.PayPwdInputDialog;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

/**
 * description 银行卡
 */
public class BankCardActivity extends BaseListActivity<AccountViewModel> {

    /**
     * Id of the card last tapped. deleteBankCard reads it only after the password check succeeds,
     * so tapping another row before then changes which card is deleted.
     */
    int cardId;

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected MultiTypeAdapter createAdapter() {
        BankCardHolder holder = new BankCardHolder(context);
        holder.setClickListener(bean -> {
            cardId = bean.getId();
            // 先验证支付密码，验证通过后删除该银行卡
            showPayPwdInput();
        });
        return AdapterFactory.getInstance().createBankCardAdapter(context, holder);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("银行卡");
        setTitleRightText("支持银行");
        // Taps that ClickUtils.isFastClick flags are ignored, so SupportBanksActivity is not
        // started again on rapid repeats.
        setTitleRightListener(view -> {
            if (ClickUtils.isFastClick()) return;
            startActivity(new Intent(context, SupportBanksActivity.class));
        });
        // The first load passes false, so the view model is not asked to show its loading state.
        // Empty, list and error states come from the observers set up in dataObserver.
        loadBankCards(false);

    }

    @Override
    protected void onRetry() {
        loadBankCards(false);
    }

    @Override
    public void onRefresh() {
        loadBankCards(false);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        if (ClickUtils.isFastClick()) return;
        openEditBankCard();
    }

    private void openEditBankCard() {
        Intent intent = new Intent(context, EditBankCardActivity.class);
        // The "type" extra of 1 is read by EditBankCardActivity, which decides what it means.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * 弹窗提示更换银行卡
     */
    private void showChangeCardDialog() {
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.setContent("是否确定更换银行卡");
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                showPayPwdInput();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Sends the session user id, cast to int, and a fixed status of 1. The cards come back
     * asynchronously through getBankCardList, which is handled in dataObserver.
     */
    private void loadBankCards(boolean showLoading) {
        int id = (int) UserSessionManager.getInstance.getUserId(context);
        HashMap<String, Object> params = new HashMap<>();
        params.put("userId", id);
        params.put("status", 1);
        viewModel.loadBankCardList(AppSession.getCachedValue(), params, showLoading);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getBankCardList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleCardList((BankCardListBean) o);
            }

            public void handleCardList(@Nullable BankCardListBean bean) {
                // A null bean or null data leaves the screen as it is. An empty result shows the
                // empty view with a prompt to add a card below. A non-empty result is appended
                // with addItems.
                if (bean != null && bean.getData() != null) {
                    List<BankCardListBean.DataBean.QueryResultBean> queryResult = bean.getData().getQueryResult();
                    if (!queryResult.isEmpty()) {
                        showList();
                        addItems(queryResult);
                    } else {
                        showEmpty("当前无银行卡信息，点击下方添加");
                    }
                }
            }
        });
        viewModel.getTradeResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handlePwdSetResult((BaseBean) o);
            }

            // Any non-null trade result counts as a passed password check and goes straight to
            // deleting cardId. Password errors are handled in showError instead.
            public void handlePwdSetResult(@Nullable BaseBean bean) {
                if (bean != null) {
                    deleteBankCard();
                }
            }
        });

        viewModel.getRequestResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleRequestResult((RequestResultBean) o);
            }

            // The result's content isn't read. Any emission reloads the list, so a deleted card
            // drops out of it.
            public void handleRequestResult(@Nullable RequestResultBean bean) {
                onRefresh();
            }
        });
    }

    /**
     * 显示支付密码输入框
     */
    private void showPayPwdInput() {
        PayPwdInputDialog dialog = new PayPwdInputDialog(context);
        dialog.setOnPwdInputListener(new PayPwdInputDialog.PwdInputListener() {
            @Override
            public void onComplete(String pwd) {
                // A completed entry goes to submitPayPwd. Cancel does nothing, so cardId keeps the
                // last tapped card.
                submitPayPwd(pwd);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 提交支付密码
     */
    private void submitPayPwd(String pwd) {
        HashMap<String, Object> params = new HashMap<>();
        // The raw password is passed through ClickUtils.digest, then ClickUtils.encrypt with
        // AppSession.cachedCity. Only that result is sent as "payPwd".
        params.put("payPwd", ClickUtils.encrypt(ClickUtils.digest(pwd), AppSession.cachedCity));
        viewModel.submitTrade(AppSession.getCachedValue(), params);
    }

    @Override
    protected void showError(String error) {
        // Codes 10090 and 10101 each get a dialog with their own buttons. Any other error is shown
        // as a short toast of its message.
        if (getErrorCode(error) == 10090) {
            showPayError(getErrorMessage(error), 10090);
        } else if (getErrorCode(error) == 10101) {
            showPayError(getErrorMessage(error), 10101);
        } else {
            ToastUtils.showShortToast(getErrorMessage(error));
        }
    }

    private void showPayError(String msg, int errorCode) {
        CommonHintDialog hintDialog = new CommonHintDialog(context);
        hintDialog.show();
        // An empty message falls back to a default text saying the payment password is wrong and
        // to try again.
        if (TextUtils.isEmpty(msg)) {
            hintDialog.setContent("支付密码错误，请重试");
        } else {
            hintDialog.setContent(msg);
        }
        // For 10090 the buttons read retry and forgot password; for 10101 they read cancel and
        // recover password. Any other code keeps the dialog's own button labels.
        if (errorCode == 10090) {
            hintDialog.setCancelText("重试");
            hintDialog.setConfirmText("忘记密码");
        } else if (errorCode == 10101) {
            hintDialog.setCancelText("取消");
            hintDialog.setConfirmText("找回密码");
        }
        hintDialog.setConfirmListener(new CommonHintDialog.ConfirmListener() {
            @Override
            public void onCancel() {
                // Only 10090's cancel button reopens the password input. For 10101 the cancel
                // branch does nothing further.
                if (errorCode == 10090) {
                    showPayPwdInput();
                } else if (errorCode == 10101) {

                }
            }

            @Override
            public void onConfirm() {
                // The confirm button opens IdentityCheckActivity for both codes.
                Intent i = new Intent(context, IdentityCheckActivity.class);
                context.startActivity(i);
            }
        });
    }

    private void deleteBankCard() {
        HashMap<String, Object> params = new HashMap<>();
        // Only the stored cardId is sent. The request-result observer reloads the list once the
        // answer arrives.
        params.put("id", cardId);
        viewModel.submitRequest(AppSession.getCachedValue(), params);

    }

    @Override
    public void handleEvent(EventMessage event) {
        // 126 is the code BankCardInfoActivity passes to postEvent after a card is added, so the
        // list reloads to show it.
        if (event != null && event.getCode() == 126) {
            loadBankCards(false);
        }
    }

}
