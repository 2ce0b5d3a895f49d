/*
 * Connects the views of SearchSourceDetailActivity's layout to its fields and sends taps on the
 * search box and the message icon to the activity's onViewClicked. The constructor must run after
 * the content view exists. Every lookup is required and throws at once if an id is missing or the
 * view has the wrong class. unbind reverses this work: it clears the activity's fields, detaches
 * both listeners and may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * ButterKnife binding for SearchSourceDetailActivity (the generated class the tree lacked): binds
 * the 8 @BindView fields and routes the 2 @OnClick views to onViewClicked through
 * DebouncingOnClickListener.
 */
public class SearchSourceDetailActivity_ViewBinding implements Unbinder {
    private SearchSourceDetailActivity target;

    /**
     * These two views are kept here because unbind clears the activity fields before it removes
     * the listeners, so the fields can no longer reach the views.
     */
    private View viewSearchEt;
    private View viewHomeMsgIv;

    @UiThread
    public SearchSourceDetailActivity_ViewBinding(SearchSourceDetailActivity target) {
        // The window's decor view is the search root, so ids are found anywhere in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchSourceDetailActivity_ViewBinding(final SearchSourceDetailActivity target, View source) {
        this.target = target;

        View view;
        // The search box is both a field and a click target. The description names both, so a
        // missing view reports which one needed it.
        view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onViewClicked'");
        target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
        viewSearchEt = view;
        // This is ButterKnife's debouncing listener: a second click that arrives before the main
        // thread re-enables clicks is dropped, and that flag is shared by all such listeners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
        target.cityIv = Utils.findRequiredViewAsType(source, R.id.city_iv, "field 'cityIv'", ImageView.class);
        target.cityRl = Utils.findRequiredViewAsType(source, R.id.city_rl, "field 'cityRl'", RelativeLayout.class);
        target.searchTitleRl = Utils.findRequiredViewAsType(source, R.id.search_title_rl, "field 'searchTitleRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.home_msg_iv, "field 'homeMsgIv' and method 'onViewClicked'");
        // homeMsgIv is cast as a TextView, so home_msg_iv must be a TextView in the layout or
        // castView throws.
        target.homeMsgIv = Utils.castView(view, R.id.home_msg_iv, "field 'homeMsgIv'", TextView.class);
        viewHomeMsgIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchFragmentLayout = Utils.findRequiredViewAsType(source, R.id.search_fragment_layout, "field 'searchFragmentLayout'", FrameLayout.class);
        target.rootLl = Utils.findRequiredViewAsType(source, R.id.root_ll, "field 'rootLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchSourceDetailActivity target = this.target;
        // A second call to unbind fails here instead of touching bindings that are already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.cityTv = null;
        target.cityIv = null;
        target.cityRl = null;
        target.searchTitleRl = null;
        target.homeMsgIv = null;
        target.searchFragmentLayout = null;
        target.rootLl = null;

        viewSearchEt.setOnClickListener(null);
        viewSearchEt = null;
        viewHomeMsgIv.setOnClickListener(null);
        viewHomeMsgIv = null;
    }
}
