/*
 * Connects SearchSourceActivity's annotated fields to views found by id under a root view, and
 * sends add_iv clicks to the activity's onViewClicked. The constructor looks up each view and
 * fails when a required view is missing or has the wrong type. unbind is the reverse: it clears
 * every field, removes the click listener and refuses to run a second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.youth.banner.Banner;

public class SearchSourceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and unbind uses that to detect that it has already run.
     */
    private SearchSourceActivity target;

    /**
     * Kept so unbind can remove the click listener from the same view it was set on.
     */
    private View addIvView;

    @UiThread
    public SearchSourceActivity_ViewBinding(SearchSourceActivity target) {
        // With no root view given, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchSourceActivity_ViewBinding(final SearchSourceActivity target, View source) {
        this.target = target;

        // ButterKnife's Utils helper throws an exception naming the field when the id is missing
        // from the layout or the view is of a different class.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.itemTypeTv1 = Utils.findRequiredViewAsType(source, R.id.item_type_tv1, "field 'itemTypeTv1'", TextView.class);
        target.itemTypeTv2 = Utils.findRequiredViewAsType(source, R.id.item_type_tv2, "field 'itemTypeTv2'", TextView.class);
        target.itemTypeTv3 = Utils.findRequiredViewAsType(source, R.id.item_type_tv3, "field 'itemTypeTv3'", TextView.class);
        target.itemTypeTv4 = Utils.findRequiredViewAsType(source, R.id.item_type_tv4, "field 'itemTypeTv4'", TextView.class);
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
        target.itemTypeRl1 = Utils.findRequiredViewAsType(source, R.id.item_type_rl1, "field 'itemTypeRl1'", RelativeLayout.class);
        target.itemTypeRl2 = Utils.findRequiredViewAsType(source, R.id.item_type_rl2, "field 'itemTypeRl2'", RelativeLayout.class);
        target.itemRl3 = Utils.findRequiredViewAsType(source, R.id.item_rl3, "field 'itemRl3'", RelativeLayout.class);
        target.itemTypeRl4 = Utils.findRequiredViewAsType(source, R.id.item_type_rl4, "field 'itemTypeRl4'", RelativeLayout.class);
        // A single lookup serves both the addIv field and the click listener.
        View view = Utils.findRequiredView(source, R.id.add_iv, "field 'addIv' and method 'onViewClicked'");
        target.addIv = Utils.castView(view, R.id.add_iv, "field 'addIv'", ImageView.class);
        addIvView = view;
        // ButterKnife's debouncing listener; the activity's own isFastClick check applies on top
        // of it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.itemTypeLl = Utils.findRequiredViewAsType(source, R.id.item_type_ll, "field 'itemTypeLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSourceActivity target = this.target;
        // Calling unbind a second time throws instead of failing quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;
        target.itemTypeTv1 = null;
        target.itemTypeTv2 = null;
        target.itemTypeTv3 = null;
        target.itemTypeTv4 = null;
        target.fragmentLayout = null;
        target.itemTypeRl1 = null;
        target.itemTypeRl2 = null;
        target.itemRl3 = null;
        target.itemTypeRl4 = null;
        target.addIv = null;
        target.itemTypeLl = null;

        // Removing the listener means add_iv no longer holds the activity after unbinding.
        addIvView.setOnClickListener(null);
        addIvView = null;
    }
}
