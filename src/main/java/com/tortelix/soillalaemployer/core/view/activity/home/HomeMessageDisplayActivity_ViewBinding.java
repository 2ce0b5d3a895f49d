/*
 * Looks up the activity's nine view fields under a root view and assigns them. It wires the three
 * buttons to the shared onViewClicked handler through debouncing listeners. unbind reverses all of
 * this. The lookups need the content view to be in place already, because each required lookup
 * fails when an id is missing or has the wrong type. The three button views are also kept in this
 * object so their listeners can be removed later.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class HomeMessageDisplayActivity_ViewBinding implements Unbinder {
    /**
     * Target whose fields are filled. It is set to null by unbind, which marks the binding as
     * cleared.
     */
    private HomeMessageDisplayActivity activity;
    /**
     * The button views are kept only so that unbind can detach their click listeners.
     */
    private View xiuGaiView;
    private View dengView;
    private View cheView;

    @UiThread
    public HomeMessageDisplayActivity_ViewBinding(HomeMessageDisplayActivity activity) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public HomeMessageDisplayActivity_ViewBinding(HomeMessageDisplayActivity activity, View view) {
        this.activity = activity;

        // The description string appears in the error raised if the view is missing or is not a
        // TextView.
        activity.tvTimeTitle = Utils.findRequiredViewAsType(view, R.id.tv_time_title, "field 'tvTimeTitle'", TextView.class);
        activity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        activity.tvText = Utils.findRequiredViewAsType(view, R.id.tv_text, "field 'tvText'", TextView.class);
        activity.iv = Utils.findRequiredViewAsType(view, R.id.iv, "field 'iv'", ImageView.class);
        activity.tvTextInfo = Utils.findRequiredViewAsType(view, R.id.tv_text_info, "field 'tvTextInfo'", TextView.class);

        // Each button is looked up as a plain View first, then cast. The raw view keeps the
        // listener and the cast view goes to the activity field.
        View xiuGaiRaw = Utils.findRequiredView(view, R.id.tv_xiu_gai, "field 'tvXiuGai' and method 'onViewClicked'");
        activity.tvXiuGai = Utils.castView(xiuGaiRaw, R.id.tv_xiu_gai, "field 'tvXiuGai'", TextView.class);
        xiuGaiView = xiuGaiRaw;
        // The debouncing listener ignores rapid repeat clicks, so a double tap cannot send the
        // same request twice.
        xiuGaiRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All three buttons route to one handler, which branches on view.getId().
                activity.onViewClicked(view);
            }
        });

        View dengRaw = Utils.findRequiredView(view, R.id.tv_deng, "field 'tvDeng' and method 'onViewClicked'");
        activity.tvDeng = Utils.castView(dengRaw, R.id.tv_deng, "field 'tvDeng'", TextView.class);
        dengView = dengRaw;
        dengRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        View cheRaw = Utils.findRequiredView(view, R.id.tv_che, "field 'tvChe' and method 'onViewClicked'");
        activity.tvChe = Utils.castView(cheRaw, R.id.tv_che, "field 'tvChe'", TextView.class);
        cheView = cheRaw;
        cheRaw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });

        // ll is bound last; the order of these lookups has no effect on the result.
        activity.ll = Utils.findRequiredViewAsType(view, R.id.ll, "field 'll'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeMessageDisplayActivity target = this.activity;
        // A second unbind throws rather than clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes any later call hit the check above.
        this.activity = null;

        // Nulling the fields drops this activity's references to its views.
        target.tvTimeTitle = null;
        target.tvTime = null;
        target.tvText = null;
        target.iv = null;
        target.tvTextInfo = null;
        target.tvXiuGai = null;
        target.tvDeng = null;
        target.tvChe = null;
        target.ll = null;

        // Removing the listeners stops the views from holding a reference back to the activity.
        xiuGaiView.setOnClickListener(null);
        xiuGaiView = null;
        dengView.setOnClickListener(null);
        dengView = null;
        cheView.setOnClickListener(null);
        cheView = null;
    }
}
