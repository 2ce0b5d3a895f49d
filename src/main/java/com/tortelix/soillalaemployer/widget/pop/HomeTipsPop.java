/*
 * Full-width, focusable tips popup anchored to the bottom of the activity window. initWindow
 * inflates pop_home_tips, binds homeTipsTv and homeGoWatchTv, configures the popup and shows it
 * with showAtBottom. The constructor's initPop then sets the content width to the screen width.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ScreenUtils;

public class HomeTipsPop extends BasePopupWindow {

    @BindView(R.id.home_tips_tv)
    TextView homeTipsTv;
    @BindView(R.id.home_go_watch_tv)
    TextView homeGoWatchTv;

    public HomeTipsPop(Activity activity) {
        super(activity, null);
        initPop();
    }

    private void initPop() {
        setContentWidth();
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_home_tips;
    }

    @Override
    public void initWindow() {
        // The window fields, the inflater and the root layout are all assigned here. The bind must
        // come before initViews so the bound text views are ready.
        window = activity.getWindow();
        windowParams = window.getAttributes();
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (LinearLayout) inflater.inflate(getLayoutId(), null);
        rootLayout.setGravity(Gravity.BOTTOM);
        unbinder = ButterKnife.bind(this, rootLayout);
        setBackgroundAlpha(false);
        initViews();
        setContentView(rootLayout);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutInScreen();
        setFocusable(true);
        setAnimationStyle(R.style.AppTheme);
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(true);
        // The popup is shown only after its content, width, focus and background are set, so it
        // appears with that configuration.
        showAtBottom(window.getDecorView());
    }

    /**
     * 设置主内容宽度为屏幕宽度
     */
    @Override
    public void setContentWidth() {
        // rootLayout must already be inflated, which initWindow does. For example, on a screen
        // 1080 pixels wide the content width becomes 1080.
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        params.width = ScreenUtils.getScreenWidth((Context) activity);
        rootLayout.setLayoutParams(params);
    }
}
