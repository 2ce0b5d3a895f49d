/*
 * Shows a result message passed in the "result" extra. When the "hint" extra is non-empty, it also
 * reveals a second hint line. Tapping nextTv closes the screen. start and startWithHint build the
 * launching intent with those extras.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * @desc : 反馈结果
 */
public class FeedBackResultActivity extends AbsLifecycleActivity {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.next_tv)
    TextView nextTv;
    @BindView(R.id.content_hint)
    TextView content_hint;


    private String resultText;
    private String hintText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback_result;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initTitleBar();
        // content_hint keeps its layout visibility unless hint text is present.
        if (getIntent() != null) {
            // A missing extra gives null, which the TextView shows as empty text.
            resultText = getIntent().getStringExtra("result");
            content.setText(resultText);
            hintText = getIntent().getStringExtra("hint");
            if (!TextUtils.isEmpty(hintText)) {
                content_hint.setVisibility(View.VISIBLE);
                content_hint.setText(hintText);
            }
        }
    }


    /**
     * Puts only "result" into the intent, so the hint line stays at its layout visibility.
     */
    public static void start(Context mContext, String result) {
        Intent intent = new Intent(mContext, FeedBackResultActivity.class);
        intent.putExtra("result", result);
        mContext.startActivity(intent);
    }

    public static void startWithHint(Context mContext, String result, String hint) {
        Intent intent = new Intent(mContext, FeedBackResultActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("hint", hint);
        mContext.startActivity(intent);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("devtester", "onNewIntent");
    }

    /**
     * The binding class calls this through a debounced click listener on next_tv.
     */
    @OnClick(R.id.next_tv)
    public void onViewClicked() {
        finish();
    }
}
