/*
 * Butter Knife binding for GateOpeningActivity. It looks up nine required views by id under the
 * root and assigns them to the activity's fields; the required lookups throw if an id is missing
 * or has the wrong type. No listeners are attached. unbind sets every field back to null and
 * refuses a second call.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class GateOpeningActivity_ViewBinding implements Unbinder {
    private GateOpeningActivity target;

    @UiThread
    public GateOpeningActivity_ViewBinding(GateOpeningActivity target) {
        // Uses the window's decor view as the root, so the title-bar views and the countdown text
        // are all found in the same tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GateOpeningActivity_ViewBinding(GateOpeningActivity target, View source) {
        this.target = target;

        // The base title-bar views are bound even though the page hides the standard title bar;
        // the layout still has to contain these ids.
        target.ivBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
        target.tvBaseTitleLeft = Utils.findRequiredViewAsType(source, R.id.tv_base_title_left, "field 'tvBaseTitleLeft'", TextView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.tvBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
        target.ivBaseTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right, "field 'ivBaseTitleRight'", ImageView.class);
        target.ivBaseTitleRightAnother = Utils.findRequiredViewAsType(source, R.id.iv_base_title_right_another, "field 'ivBaseTitleRightAnother'", ImageView.class);
        target.orderCountdown = Utils.findRequiredViewAsType(source, R.id.order_countdown, "field 'orderCountdown'", TextView.class);
        target.ohSeeTv = Utils.findRequiredViewAsType(source, R.id.oh_see_tv, "field 'ohSeeTv'", TextView.class);
        target.homeTitleLl = Utils.findRequiredViewAsType(source, R.id.home_title_ll, "field 'homeTitleLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GateOpeningActivity target = this.target;
        // The target is nulled before the fields, so a repeated unbind throws instead of doing the
        // work twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the binding's references into the view tree.
        target.ivBaseTitleLeft = null;
        target.tvBaseTitleLeft = null;
        target.tvBaseTitle = null;
        target.tvBaseTitleRight = null;
        target.ivBaseTitleRight = null;
        target.ivBaseTitleRightAnother = null;
        target.orderCountdown = null;
        target.ohSeeTv = null;
        target.homeTitleLl = null;
    }
}
