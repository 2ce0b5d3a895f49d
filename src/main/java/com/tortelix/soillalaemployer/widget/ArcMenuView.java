package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tortelix.soillalaemployer.R;

import java.util.List;

/**
 * 右下角弧形菜单：点主按钮展开/收起，菜单项沿四分之一圆弧排开；点菜单项收起并回调该项的图标资源 id。
 */
public class ArcMenuView extends FrameLayout {

    private static final int RADIUS_DP = 100;

    private final ImageView mainButton;
    private ClickItemListener clickItemListener;
    private boolean expanded = false;
    private List<Integer> menuItems;

    public interface ClickItemListener {
        void onClickItem(int resId);
    }

    public ArcMenuView(Context context) {
        this(context, null);
    }

    public ArcMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mainButton = new ImageView(context);
        mainButton.setImageResource(R.mipmap.icon_arc_menu);
        mainButton.setOnClickListener(v -> setExpanded(!expanded));
        addView(mainButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        this.clickItemListener = clickItemListener;
    }

    /**
     * @param menuItems 菜单图标资源 id，按顺序排列
     */
    public void setMenuItems(List<Integer> menuItems) {
        this.menuItems = menuItems;
        removeAllViews();
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        int count = menuItems.size();
        for (int i = 0; i < count; i++) {
            final int resId = menuItems.get(i);
            ImageView item = new ImageView(getContext());
            item.setImageResource(resId);
            double angle = count == 1 ? Math.PI / 4 : Math.PI / 2 * i / (count - 1);
            item.setTranslationX((float) (-radius * Math.cos(angle)));
            item.setTranslationY((float) (-radius * Math.sin(angle)));
            item.setVisibility(expanded ? VISIBLE : GONE);
            item.setOnClickListener(v -> {
                setExpanded(false);
                if (clickItemListener != null) {
                    clickItemListener.onClickItem(resId);
                }
            });
            addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        }
        addView(mainButton);
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (menuItems == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mainButton) {
                child.setVisibility(expanded ? VISIBLE : GONE);
            }
        }
    }
}
