/*
 * Builds a popup whose root layout wraps a subclass content layout from getLayoutId, with the
 * content pinned to the bottom or, for alignTop, to the top. The constructor runs initWindow,
 * which inflates and binds the views, calls the subclass hook initViews and configures the popup.
 * For the bottom variant it also shows the popup right away over the activity's decor view. The
 * dismiss listener routes every dismissal into dismissAndUnbind, which undoes the activity dimming
 * done by setBackgroundAlpha and releases the bindings.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.BasePayBean;
import com.tortelix.soillalaemployer.util.ScreenUtils;

import java.lang.reflect.Field;

public abstract class BasePopupWindow<T extends BasePayBean> extends PopupWindow {

    public Activity activity;
    protected LayoutInflater inflater;
    protected LinearLayout rootLayout;
    protected View contentView;
    protected Unbinder unbinder;

    protected Window window;
    protected WindowManager.LayoutParams windowParams;
    private boolean alignTop;//内容区域是否处于根布局顶部
    protected OnItemSelectedListener listener;
    T bean;

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public BasePopupWindow(Activity activity, T bean) {
        this(activity, false, bean);
    }

    /**
     * initWindow, and with it initViews, runs inside this constructor, so fields a subclass
     * assigns in its own constructor are still unset during initViews. Only activity, alignTop and
     * bean are ready at that point.
     */
    public BasePopupWindow(Activity activity, boolean alignTop, T bean) {
        super(activity);
        this.alignTop = alignTop;
        this.activity = activity;
        this.bean = bean;
        initWindow();
    }

    protected void initWindow() {
        window = activity.getWindow();
        windowParams = window.getAttributes();

        //关联布局
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootLayout = (LinearLayout) inflater.inflate(R.layout.base_pop_windows_layout, null);
        contentView = inflater.inflate(getLayoutId(), null);

        if (alignTop) {
            rootLayout.setGravity(Gravity.TOP);
        } else {
            rootLayout.setGravity(Gravity.BOTTOM);
        }
        rootLayout.addView(contentView);
        // Binding comes after the content is added, so lookups from the root find its views, and
        // before initViews, so subclasses can use the bound fields.
        unbinder = ButterKnife.bind(this, rootLayout);

        initViews();

        setContentView(rootLayout);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setLayoutInScreen();
        setFocusable(true);
        //设置动画，由于改变视图消失显示时的方式
        setAnimationStyle(R.style.AppTheme);
        // A transparent, non-null background together with focus and outside touch lets a tap
        // outside the content dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.transparent)));
        setOutsideTouchable(true);

        // The bottom variant fills the screen height and shows at once. An alignTop popup stays
        // hidden until the caller shows it, for example with showAsDropDown.
        if (!alignTop) {
            setHeight(WindowManager.LayoutParams.MATCH_PARENT);
            showAtBottom(window.getDecorView());
        }

        setOnDismissListener(() -> {
            dismissAndUnbind();
        });
    }

    public void setLayoutInScreen() {
        // On API 21 and later this sets PopupWindow's private mLayoutInScreen flag by reflection.
        // If that fails, the stack trace is printed and the default layout remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                Field field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                field.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示在底部
     *
     * @param parent
     */
    public void showAtBottom(View parent) {
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -150);
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (anchor != null) {
            // On API 24 the popup is placed under the anchor by hand. An anchor at screen y 200
            // that is 100 high, on a 1920-pixel display, gives y 300 and height 1620. A null
            // anchor shows nothing.
            if (Build.VERSION.SDK_INT == 24) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                int y = location[1] + anchor.getHeight();
                int h = activity.getWindowManager().getDefaultDisplay().getHeight() - y;
                setHeight(h);
                showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], y);
            } else {
                super.showAsDropDown(anchor);
            }
        }
    }

    public void setBackgroundAlpha(boolean useLuminance) {
        if (useLuminance) {
            windowParams.alpha = 0.6f;
        } else {
            windowParams.alpha = 1f;
        }
        // Writing the edited params back is what applies the 0.6 dim or the 1.0 restore to the
        // whole activity window.
        window.setAttributes(windowParams);
    }

    /**
     * Alpha is restored first so the activity is not left dimmed. rootLayout is null afterwards,
     * so setContentWidth cannot run after this.
     */
    public void dismissAndUnbind() {
        setBackgroundAlpha(false);
        unbinder.unbind();
        dismiss();
        rootLayout = null;
    }

    //设置弹窗内容宽度为屏幕的2/3
    public void setContentWidth() {
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // This needs the root to already have layout params. The multiply comes before the integer
        // divide, so a 1080 width gives 2160 / 3 = 720.
        params.width = 2 * ScreenUtils.getScreenWidth((Context) activity) / 3;
        rootLayout.setLayoutParams(params);
    }

    public abstract int getLayoutId();

    protected void initViews() {

    }

    public interface OnItemSelectedListener {
        void onItemSelected(int payway);
    }

    public int getColorById(int id) {
        return ContextCompat.getColor(activity, id);
    }

    public Drawable getDrawableById(int id) {
        return ContextCompat.getDrawable(activity, id);
    }
}
