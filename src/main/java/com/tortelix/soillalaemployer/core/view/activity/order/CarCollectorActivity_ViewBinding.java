/*
 * Binds CarCollectorActivity's views and click handlers to its layout. The constructor looks up
 * each required view by id, fills the activity's annotated fields, and sends clicks on the clear,
 * search and add views to onViewClicked through debouncing listeners. unbind undoes this by
 * nulling the fields and the listeners, and it may run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CarCollectorActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and set to null there; that null is how a second unbind is detected.
     */
    private CarCollectorActivity target;

    /**
     * Stored apart from the target's fields so unbind can still remove the listeners after those
     * fields are cleared. The add view has no field on the activity at all.
     */
    private View earchDeteleIvView;
    private View searchTvView;
    private View addCommonOwnersView;

    @UiThread
    public CarCollectorActivity_ViewBinding(CarCollectorActivity target) {
        // The window's decor view is the lookup root, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CarCollectorActivity_ViewBinding(final CarCollectorActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired calls throw when the id is missing or the view has the wrong type, and
        // the message names the field or method.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
        target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
        earchDeteleIvView = view;
        // DebouncingOnClickListener filters repeated clicks; this runs in addition to the
        // ClickUtils check in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        searchTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_common_owners, "method 'onViewClicked'");
        addCommonOwnersView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CarCollectorActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a later unbind fails the null check above.
        this.target = null;

        target.searchEt = null;
        target.earchDeteleIv = null;
        target.searchTv = null;
        target.searchLl = null;

        earchDeteleIvView.setOnClickListener(null);
        earchDeteleIvView = null;
        searchTvView.setOnClickListener(null);
        searchTvView = null;
        addCommonOwnersView.setOnClickListener(null);
        addCommonOwnersView = null;
    }
}
