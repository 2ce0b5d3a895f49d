package com.lorvinix.state;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tqzhang.stateview.state.PageState;

/**
 * Shows a page's content, or an error or empty view over it. The views live in a FrameLayout
 * around the content: the target itself when it is a FrameLayout, otherwise one put in its place.
 */
public class LoadManager {
    private final FrameLayout container;
    private final Context context;
    private final Runnable retry;
    private final Runnable emptyClick;
    private View stateView;
    private TextView stateText;
    private ImageView stateIcon;
    private TextView retryText;

    public LoadManager(View target, Runnable retry) {
        this(target, retry, null);
    }

    /**
     * @param retry run when the error view's retry text is clicked, after the error view is gone
     * @param emptyClick run when the empty view is clicked; null leaves it inert
     */
    public LoadManager(View target, Runnable retry, Runnable emptyClick) {
        this.context = target.getContext();
        this.retry = retry;
        this.emptyClick = emptyClick;
        if (target instanceof FrameLayout) {
            container = (FrameLayout) target;
        } else {
            container = new FrameLayout(context);
            ViewGroup parent = (ViewGroup) target.getParent();
            ViewGroup.LayoutParams params = target.getLayoutParams();
            if (parent != null) {
                int index = parent.indexOfChild(target);
                parent.removeViewAt(index);
                parent.addView(container, index, params);
            } else if (params != null) {
                container.setLayoutParams(params);
            }
            container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The FrameLayout that holds the content and the state views.
     */
    public View getContainer() {
        return container;
    }

    public void showContent() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    /**
     * ContentState hides every state view; other states leave the page as it is.
     */
    public void showState(Class<? extends PageState> state) {
        if (state != null && ContentState.class.isAssignableFrom(state)) {
            showContent();
        }
    }

    public void showError(String msg) {
        ensureStateView();
        stateIcon.setVisibility(View.GONE);
        stateText.setText(msg);
        retryText.setVisibility(View.VISIBLE);
        stateView.setOnClickListener(null);
        stateView.setClickable(true);
        stateView.setVisibility(View.VISIBLE);
        stateView.bringToFront();
    }

    /**
     * @param icon a drawable resource, 0 for none
     * @param bgColor a colour resource for the background, 0 for white
     */
    public void showEmpty(String msg, int icon, int bgColor) {
        ensureStateView();
        if (icon != 0) {
            stateIcon.setImageResource(icon);
            stateIcon.setVisibility(View.VISIBLE);
        } else {
            stateIcon.setVisibility(View.GONE);
        }
        stateView.setBackgroundColor(bgColor != 0 ? context.getResources().getColor(bgColor) : Color.WHITE);
        stateText.setText(msg);
        retryText.setVisibility(View.GONE);
        stateView.setOnClickListener(emptyClick == null ? null : v -> emptyClick.run());
        stateView.setVisibility(View.VISIBLE);
        stateView.bringToFront();
    }

    private void ensureStateView() {
        if (stateView != null) {
            stateView.setBackgroundColor(Color.WHITE);
            return;
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.setClickable(true);
        stateIcon = new ImageView(context);
        layout.addView(stateIcon, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        stateText = new TextView(context);
        stateText.setTextColor(Color.parseColor("#999999"));
        stateText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        stateText.setGravity(Gravity.CENTER);
        int pad = dp(12);
        stateText.setPadding(pad, pad, pad, pad);
        layout.addView(stateText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        retryText = new TextView(context);
        retryText.setText("点击重试");
        retryText.setTextColor(Color.parseColor("#108EE9"));
        retryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retryText.setPadding(pad, pad, pad, pad);
        retryText.setOnClickListener(v -> {
            showContent();
            if (retry != null) {
                retry.run();
            }
        });
        layout.addView(retryText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        stateView = layout;
        container.addView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
