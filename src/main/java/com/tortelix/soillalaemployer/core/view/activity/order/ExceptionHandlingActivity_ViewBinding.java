/*
 * Finds the thirteen views of ExceptionHandlingActivity under a root view, checks their types and
 * writes them into the activity's package-visible fields. No click listeners are attached here;
 * the activity attaches its own in initView. unbind may be called only once and nulls every one of
 * those fields.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ExceptionHandlingActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, after which a second unbind call throws.
     */
    private ExceptionHandlingActivity target;

    @UiThread
    public ExceptionHandlingActivity_ViewBinding(ExceptionHandlingActivity target) {
        // The decor view is the search root, so every id must be present in the activity's
        // inflated content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExceptionHandlingActivity_ViewBinding(ExceptionHandlingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the field description if the id is missing or the view
        // is not of the named class. A layout mismatch therefore shows up at bind time rather than
        // as a null later.
        target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
        target.allSelectImg = Utils.findRequiredViewAsType(source, R.id.all_select_img, "field 'allSelectImg'", ImageView.class);
        target.hint = Utils.findRequiredViewAsType(source, R.id.hint, "field 'hint'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        target.moneyHint = Utils.findRequiredViewAsType(source, R.id.money_hint, "field 'moneyHint'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
        target.payRl = Utils.findRequiredViewAsType(source, R.id.pay_rl, "field 'payRl'", RelativeLayout.class);
        target.rightText = Utils.findRequiredViewAsType(source, R.id.tv_base_title_right, "field 'rightText'", TextView.class);
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.rootRl, "field 'rootRl'", RelativeLayout.class);
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
        target.left = Utils.findRequiredViewAsType(source, R.id.iv_base_title_left, "field 'left'", ImageView.class);
        target.allSelect = Utils.findRequiredViewAsType(source, R.id.all_select, "field 'allSelect'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable for nulling its fields after this.target is
        // cleared.
        ExceptionHandlingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be released even while the activity object is still
        // referenced elsewhere.
        target.expandableLv = null;
        target.allSelectImg = null;
        target.hint = null;
        target.money = null;
        target.moneyHint = null;
        target.payTv = null;
        target.payRl = null;
        target.rightText = null;
        target.tvBaseTitle = null;
        target.rootRl = null;
        target.emptyLl = null;
        target.left = null;
        target.allSelect = null;
    }
}
