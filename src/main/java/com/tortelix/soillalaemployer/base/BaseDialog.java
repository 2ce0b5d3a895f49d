/*
 * Base for full-width dialogs. Subclasses supply a layout id and initViews, and may override the
 * gravity and animation hooks. Views are bound on creation, released on detach and bound again in
 * onStart.
 */
package com.tortelix.soillalaemployer.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelix.soillalaemployer.R;

public abstract class BaseDialog extends Dialog {

    protected Context context;

    protected Unbinder unbinder;

    public BaseDialog(@NonNull Context context) {
        // Every subclass gets the R.style.alert_dialog theme; the context is kept for subclass
        // use.
        super(context, R.style.alert_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, since binding looks up views in the
        // content just set.
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        Window window = getWindow();
        // The width fills the parent and the height wraps the content.
        window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        window.setGravity(getGravity());
        if (isWindowAnimated()) {
            window.setWindowAnimations(R.style.main_menu_animStyle);
        }

        setCanceledOnTouchOutside(true);

        // initViews runs last, so subclasses can rely on bound views and a configured window.
        initViews();
    }

    /**
     * 初始化ui
     */
    protected abstract void initViews();

    /**
     * @return 布局文件
     */
    protected abstract int getLayoutId();

    /**
     * 重写该方法配置dialog显示位置
     */
    protected int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * 重写该方法判断是否有动画
     */
    protected boolean isWindowAnimated() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onCreate runs only on the first show, so a later show after a detach has cleared the
        // binding binds again here.
        if (unbinder == null) {
            unbinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The guard covers a detach with no successful bind, since unbinder is set only in
        // onCreate and onStart.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
