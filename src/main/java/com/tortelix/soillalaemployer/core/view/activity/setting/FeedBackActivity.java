/*
 * Collects a feedback message, an optional phone number and a feedback type chosen with two radio
 * buttons, checks them, and sends them through SettingViewModel.saveSettings. A debounced click on
 * nextTv runs submitFeedback, which builds a fresh params map entry by entry. putIntParam and
 * putStringParam add optional values only when they are set. When the view model's save data
 * emits, the observer opens FeedBackResultActivity with a thank-you message and finishes this
 * screen.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.BaseBean;
import com.tortelix.soillalaemployer.core.vm.SettingViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.StringUtils;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * @desc : 意见反馈
 */
public class FeedBackActivity extends AbsLifecycleActivity<SettingViewModel> {


    @BindView(R.id.feedback_hint_tv)
    TextView feedbackHintTv;
    @BindView(R.id.feedback_edit)
    EditText feedbackEdit;
    @BindView(R.id.content_length)
    TextView contentLength;
    @BindView(R.id.feedback_rl)
    RelativeLayout feedbackRl;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.next_tv)
    TextView nextTv;


    /**
     * The value -1 marks an id as not provided, and putIntParam leaves such keys out of the
     * request.
     */
    int orderId = -1, usrId = -1;
    String platformReplyContent;
    @BindView(R.id.rb2)
    RadioButton rb2;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rg)
    RadioGroup rg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText(getResources().getString(R.string.feedback));
        // Links the content box to the contentLength counter, with 500 passed as the limit.
        EditTextUtils.setLengthCounter(feedbackEdit, contentLength, 500);
        nextTv.setClickable(true);
        ViewUtils3.setDebouncedClick(nextTv, (View.OnClickListener) view -> submitFeedback());
    }

    private void submitFeedback() {
        String feedbackContent = EditTextUtils.getContentText(feedbackEdit);
        // Empty content stops the submit before the loading indicator is shown.
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastUtils.showShortToast("反馈内容不可为空");
            return;
        }
        // The phone number is optional. Only a non-blank value that fails ClickUtils.isMobile
        // blocks the submit, so an empty box passes.
        if (!TextUtils.isEmpty(phoneEdit.getText().toString().trim()) && !ClickUtils.isMobile(phoneEdit.getText().toString().trim())) {
            ClickUtils.showToast(context, "请输入正确的手机号");
            return;
        }
        showLoading();
        String phone = EditTextUtils.getPhoneText(phoneEdit);
        // A new map is built for every submit, so keys left from an earlier attempt never carry
        // over.
        params = new HashMap<>();
        params.put("feedbackContent", feedbackContent);
        putIntParam("orderId", orderId);
        putIntParam("usrId", usrId);
        putStringParam("platformReplyContent", platformReplyContent);
        putStringParam("userPhone", phone);
        // If rb1 is checked the type is 1. Any other state, including neither button checked,
        // gives 2.
        params.put("feedbackType", rb1.isChecked() ? 1 : 2);
        viewModel.saveSettings(AppSession.getCachedValue(), params);

    }

    /**
     * Shared by submitFeedback and the two put helpers. It is null until the first submit creates
     * it.
     */
    private HashMap<String, Object> params;

    /**
     * For example, orderId -1 adds nothing, while orderId 42 adds "orderId" mapped to 42.
     */
    private void putIntParam(String key, int value) {
        if (value != -1) {
            params.put(key, value);
        }
    }

    /**
     * Null and "" are both skipped, so an empty phone number is never sent as an empty string.
     */
    private void putStringParam(String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer never reads the entity, so any value emitted is treated as a successful
        // save.
        viewModel.getSaveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onResult((BaseBean) o);
            }

            public void onResult(@Nullable BaseBean entity) {
                FeedBackResultActivity.start(FeedBackActivity.this, "我们已收到您的信息，感谢您的反馈，我们会尽快处理，请您保持电话畅通！");
                FeedBackActivity.this.finish();
            }
        });
    }
}
