/*
 * Binds ProvideCouponRecodeFragment's search button, clear icon and text field, following
 * ButterKnife's Unbinder contract. The two clickable views get debouncing listeners that call
 * onViewClicked and are kept here so unbind() can detach them; the text field is bound as a field
 * only. unbind() clears the target's fields and these listeners, and throws if called twice.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ProvideCouponRecodeFragment_ViewBinding implements Unbinder {
    private ProvideCouponRecodeFragment target;

    private View viewSearch;

    private View viewCloseIm;

    @UiThread
    public ProvideCouponRecodeFragment_ViewBinding(final ProvideCouponRecodeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes the lookup throw, naming the field from
        // the description string.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_im, "field 'closeIm' and method 'onViewClicked'");
        target.closeIm = Utils.castView(view, R.id.close_im, "field 'closeIm'", ImageView.class);
        viewCloseIm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProvideCouponRecodeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.search = null;
        target.closeIm = null;
        target.contentEdit = null;

        // The listeners capture the fragment, so they are detached before the view references are
        // dropped.
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewCloseIm.setOnClickListener(null);
        viewCloseIm = null;
    }
}
