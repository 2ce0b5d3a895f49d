/*
 * Looks up the information detail screen's views by id under a root view and stores them in the
 * activity's fields. It also wires the three count rows to the activity's onViewClicked handler.
 * The constructor must run after the activity's layout is set, because every lookup is required
 * and fails when an id is missing or the view has another type. The three clickable rows are also
 * kept in this object's own fields. That way unbind, which may run only once, can null the
 * activity's fields and still detach each click listener.
 */
package com.tortelix.soillalaemployer.core.view.activity.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class InformationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private InformationDetailActivity target;

    /**
     * The clickable rows are kept here as well as in the activity, so unbind can still remove
     * their listeners after it has nulled the activity's copies.
     */
    private View shapeCountRlView;
    private View starCountRlView;
    private View shareCountRlView;

    @UiThread
    public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
        // Uses the window's decor view as the search root, so any id inside the activity's content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InformationDetailActivity_ViewBinding(final InformationDetailActivity target, View source) {
        this.target = target;

        View view;
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.informationShapeCountIv = Utils.findRequiredViewAsType(source, R.id.information_shape_count_iv, "field 'informationShapeCountIv'", ImageView.class);
        target.informationShapeCountTv = Utils.findRequiredViewAsType(source, R.id.information_shape_count_tv, "field 'informationShapeCountTv'", TextView.class);
        // Calling findRequiredView and then castView keeps the untyped view in hand, so the same
        // instance can go into the field and receive the listener.
        view = Utils.findRequiredView(source, R.id.information_shape_count_rl, "field 'informationShapeCountRl' and method 'onViewClicked'");
        target.informationShapeCountRl = Utils.castView(view, R.id.information_shape_count_rl, "field 'informationShapeCountRl'", RelativeLayout.class);
        shapeCountRlView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession. All three
        // rows call the same onViewClicked, so the activity has to tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.informationStarCountIv = Utils.findRequiredViewAsType(source, R.id.information_star_count_iv, "field 'informationStarCountIv'", ImageView.class);
        target.informationStarCountTv = Utils.findRequiredViewAsType(source, R.id.information_star_count_tv, "field 'informationStarCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_star_count_rl, "field 'informationStarCountRl' and method 'onViewClicked'");
        target.informationStarCountRl = Utils.castView(view, R.id.information_star_count_rl, "field 'informationStarCountRl'", RelativeLayout.class);
        starCountRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.informationShareCountIv = Utils.findRequiredViewAsType(source, R.id.information_share_count_iv, "field 'informationShareCountIv'", ImageView.class);
        target.informationShareCountTv = Utils.findRequiredViewAsType(source, R.id.information_share_count_tv, "field 'informationShareCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.information_share_count_rl, "field 'informationShareCountRl' and method 'onViewClicked'");
        target.informationShareCountRl = Utils.castView(view, R.id.information_share_count_rl, "field 'informationShareCountRl'", RelativeLayout.class);
        shareCountRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.informationDetailLl = Utils.findRequiredViewAsType(source, R.id.information_detail_ll, "field 'informationDetailLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InformationDetailActivity target = this.target;
        // A second call fails here instead of running on against the fields that were already
        // nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.informationShapeCountIv = null;
        target.informationShapeCountTv = null;
        target.informationShapeCountRl = null;
        target.informationStarCountIv = null;
        target.informationStarCountTv = null;
        target.informationStarCountRl = null;
        target.informationShareCountIv = null;
        target.informationShareCountTv = null;
        target.informationShareCountRl = null;
        target.informationDetailLl = null;

        // Detaching each listener drops the anonymous class's reference to the activity, which the
        // view would otherwise keep alive.
        shapeCountRlView.setOnClickListener(null);
        shapeCountRlView = null;
        starCountRlView.setOnClickListener(null);
        starCountRlView = null;
        shareCountRlView.setOnClickListener(null);
        shareCountRlView = null;
    }
}
