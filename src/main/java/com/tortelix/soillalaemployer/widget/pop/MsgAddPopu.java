/*
 * Builds a popup menu of four entries inflated from pop_msg_add and bound with ButterKnife in the
 * constructor. A tap reports the entry's index to an ItemSelectListener and then closes the popup.
 * Constructing the popup dims the owning activity's window at once, even before it is shown, and
 * dismiss restores full opacity, so each construction should be paired with a dismissal.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.tortelix.soillalaemployer.R;

public class MsgAddPopu extends PopupWindow {
    private Unbinder unbinder;
    /**
     * The activity is kept so that its window attributes can be changed on setup and on dismiss.
     */
    private Activity activity;
    private View contentView;
    private ItemSelectListener listener;

    public MsgAddPopu(Activity context) {
        super(context);
        activity = context;
        // The layout is inflated without a parent, so its root gets no layout params from a
        // container.
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_msg_add, null);
        unbinder = ButterKnife.bind(this, contentView);
        setupWindow();
    }

    private void setupWindow() {
        // Measuring with no constraints makes the content's measured width and height available
        // before the popup is shown.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(contentView);

        //设置pop的宽高
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        //设置背景暗淡，使窗口比其他控件更亮
        WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
        // The alpha applies to the whole activity window, which becomes half transparent while the
        // popup is up.
        localLayoutParams.alpha = 0.5F;
        activity.getWindow().setAttributes(localLayoutParams);

        //设置背景
        setBackgroundDrawable(new BitmapDrawable());
        //设置弹出的popu可以获取焦点
        setFocusable(true);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // unbinder is non-null only on the first dismiss. Repeat calls therefore skip unbind,
        // which would throw, and skip restoring the alpha again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
            //恢复背景透明度
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            localLayoutParams.alpha = 1.0F;
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            activity.getWindow().setAttributes(localLayoutParams);

        }
    }

    /**
     * Only one listener is kept, and a later call replaces it.
     */
    public void setItemSelectListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    @OnClick({R.id.add_friend_ll, R.id.group_chat_ll, R.id.msg_scan_ll, R.id.msg_code_ll})
    public void onViewClicked(View view) {
        // -1 remains only for an id outside the four bound views. The four ids map to 0 to 3 in
        // the order listed in @OnClick.
        int position = -1;
        switch (view.getId()) {
            case R.id.add_friend_ll:
                position = 0;
                break;
            case R.id.group_chat_ll:
                position = 1;
                break;
            case R.id.msg_scan_ll:
                position = 2;
                break;
            case R.id.msg_code_ll:
                position = 3;
                break;
            default:
                break;
        }
        if (listener != null) {
            listener.onItemSelected(position);
        }
        // The listener runs while the views are still bound. dismiss then unbinds, so later taps
        // no longer reach this method.
        dismiss();
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
