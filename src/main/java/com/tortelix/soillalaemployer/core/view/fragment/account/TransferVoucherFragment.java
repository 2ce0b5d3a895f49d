/*
 * Shows the details needed to top up the wallet by bank transfer. During setup it requests the
 * member wallet account; when that arrives, the account name, number and bank are filled in and
 * the user's bank cards with status 1 are requested. The first card returned personalises the
 * title and the first two instructions. Long-pressing the account number copies its displayed
 * text, while tapping the copy view copies the account bank number held in the session profile.
 */
package com.tortelix.soillalaemployer.core.view.fragment.account;

import android.arch.lifecycle.Observer;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.core.data.bean.MemberWalletAccountBean;
import com.tortelix.soillalaemployer.core.vm.AccountViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils2;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 转账充值
 */
public class TransferVoucherFragment extends AbsLifecycleFragment<AccountViewModel> {
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.title_tv)
    TextView titleTv;//标题
    @BindView(R.id.name_tv)
    TextView nameTv;//户主名称
    @BindView(R.id.account_tv)
    TextView accountTv;//账号
    @BindView(R.id.duplicates_tv)
    TextView duplicatesTv;//复制
    @BindView(R.id.bank_name_tv)
    TextView bankNameTv;//开户行
    @BindView(R.id.hint1_tv)
    TextView hint1Tv;//提示一
    @BindView(R.id.hint2_tv)
    TextView hint2Tv;//提示二
    @BindView(R.id.hint3_tv)
    TextView hint3Tv;//提示三
    @BindView(R.id.current_schedule_tv)
    TextView currentScheduleTv;//目前进度

    @Override
    public int getLayoutId() {
        return R.layout.fragment_transfer_voucher;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initViews();
        // Only the wallet account is requested here; the bank-card request depends on its result
        // and is chained from the wallet observer.
        loadAccountInfo();
        accountTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(accountTv.getText().toString());
                // Returning false leaves the long press unconsumed, so the view's other long-click
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 加载钱包账户信息
     */
    private void loadAccountInfo() {
        viewModel.loadMemberWalletAccount(AppSession.getCachedValue());
    }

    /**
     * 获取绑定银行卡数据
     */
    private void requestBankCards(boolean isRefresh) {
        int userId = (int) UserSessionManager.getInstance.getUserId(activity);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("userId", userId);
        // Requests only the current user's cards with status 1; isRefresh is passed to the view
        // model unchanged, and the wallet observer always passes true.
        params.put("status", 1);
        viewModel.loadBankCardList(AppSession.getCachedValue(), params, isRefresh);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        //钱包账户信息数据
        viewModel.getMemberWalletAccount().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onDataChanged((MemberWalletAccountBean) o);

            }

            // Each wallet account update starts a new bank-card request before filling in the
            // name, number and bank, so the card-dependent texts are filled in later by the second
            // observer.
            public void onDataChanged(@Nullable MemberWalletAccountBean bean) {
                requestBankCards(true);
                //姓名
                ViewUtils2.setTextOrEmpty(nameTv, bean.getData().getAccountName());
                //账号
                ViewUtils2.setTextOrEmpty(accountTv, bean.getData().getBankAccount());
                //开户行
                ViewUtils2.setTextOrEmpty(bankNameTv, bean.getData().getBankName());
            }
        });
        viewModel.getBankCardList().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onDataChanged((BankCardListBean) o);
            }

            public void onDataChanged(@Nullable BankCardListBean bean) {
                // A null bean or missing data leaves the title and hints as they were.
                if (bean == null || bean.getData() == null)
                    return;
                List<BankCardListBean.DataBean.QueryResultBean> QueryResultBeanList = bean.getData().getQueryResult();
                // Only the first card is used; with an empty list the title and hints keep their
                // current text.
                if (!QueryResultBeanList.isEmpty()) {//如果银行卡数据不为空
                    // With bank name X the title becomes 请使用您的X账户转账充值. The second hint is set only
                    // when the card number is non-empty and shows its last four digits, so card
                    // number 6222001234 gives ****1234.
                    BankCardListBean.DataBean.QueryResultBean mBean = QueryResultBeanList.get(0);
                    //标题
                    ViewUtils2.setTextOrEmpty(titleTv, "请使用您的" + mBean.getBankName() + "账户转账充值");
                    //提示一
                    ViewUtils2.setTextOrEmpty(hint1Tv, "1.打开您的" + mBean.getBankName() + "手机APP或" + mBean.getBankName() + "PC端。");
                    //提示二
                    if (!TextUtils.isEmpty(mBean.getCardNumber()) && mBean.getCardNumber() != null)//银行卡号为空时候不展示
                        ViewUtils2.setTextOrEmpty(hint2Tv, "2.用绑定银行卡（****" + mBean.getCardNumber().substring(mBean.getCardNumber().length() - 4, mBean.getCardNumber().length()) + "）转账到以下账户。");
                }
            }
        });
    }

    @OnClick({R.id.duplicates_tv, R.id.current_schedule_tv})
    public void onViewClicked(View view) {
        // Taps that ClickUtils reports as fast repeats are ignored before the view id is examined.
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.current_schedule_tv:
                break;
            // Copies the session's account bank number, not the text shown in accountTv, as plain
            // text labelled Label, then confirms with a toast.
            case R.id.duplicates_tv:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label",AppSession.getPersonInfo().getAccountBankNumber());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                ToastUtils.showShortToast("已复制到剪切板");

                break;
            default:
                break;
        }


    }
}
