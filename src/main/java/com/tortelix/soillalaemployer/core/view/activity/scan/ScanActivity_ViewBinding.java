/*
 * Connects ScanActivity's @BindView fields and @OnClick handler to the inflated layout. The
 * constructor looks up each required view in the source view, by default the window's decor view,
 * and stores it in the activity's package-visible fields. The two clickable views are wired to
 * ScanActivity.onClick through debouncing listeners. unbind clears those fields and listeners
 * again and can run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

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
import com.tortelix.soillalaemployer.zxing.view.ViewfinderView;

public class ScanActivity_ViewBinding implements Unbinder {
    private ScanActivity target;

    private View openLightIvView;

    private View hintTvView;

    @UiThread
    public ScanActivity_ViewBinding(ScanActivity target) {
        // Uses the decor view as the source, so the activity's content view must already be set or
        // the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanActivity_ViewBinding(final ScanActivity target, View source) {
        this.target = target;

        View view;
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinder_content, "field 'viewfinderView'", ViewfinderView.class);
        target.mLine = Utils.findRequiredViewAsType(source, R.id.scan_layout_line_iv, "field 'mLine'", ImageView.class);
        // The raw view is kept in a field so unbind can remove its click listener later.
        view = Utils.findRequiredView(source, R.id.open_light_iv, "field 'openLightIv' and method 'onClick'");
        target.openLightIv = Utils.castView(view, R.id.open_light_iv, "field 'openLightIv'", ImageView.class);
        openLightIvView = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before
        // ScanActivity.onClick applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.lightDescTv = Utils.findRequiredViewAsType(source, R.id.light_desc_tv, "field 'lightDescTv'", TextView.class);
        target.lightLl = Utils.findRequiredViewAsType(source, R.id.light_ll, "field 'lightLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.hint_tv, "field 'hintTv' and method 'onClick'");
        target.hintTv = Utils.castView(view, R.id.hint_tv, "field 'hintTv'", TextView.class);
        hintTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScanActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.viewfinderView = null;
        target.mLine = null;
        target.openLightIv = null;
        target.lightDescTv = null;
        target.lightLl = null;
        target.hintTv = null;

        openLightIvView.setOnClickListener(null);
        openLightIvView = null;
        hintTvView.setOnClickListener(null);
        hintTvView = null;
    }
}
