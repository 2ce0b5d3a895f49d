/*
 * Binds ContactActivity's views to its fields and sends taps on the earch_detele_iv icon to
 * onViewClicked. The constructor finds every required view in the given root and fails at once if
 * one is missing. unbind reverses this: it clears the fields and removes the click listener. It
 * can run only once per binding.
 */
package com.tortelix.soillalaemployer.im.ui;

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

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binds ContactActivity's search bar and contact list to its fields, and sends clicks on the
 * clear icon to onViewClicked.
 */
public class ContactActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. A null here means the binding has already been released.
     */
    private ContactActivity target;

    /**
     * Kept only so that unbind can remove the click listener from this view.
     */
    private View viewEarchDeteleIv;

    @UiThread
    public ContactActivity_ViewBinding(ContactActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContactActivity_ViewBinding(final ContactActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an IllegalStateException that names the field when the id
        // is missing or the view has another type.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        // The description names both the field and the method, so a failure message points at both
        // uses of this view.
        view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
        target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
        // Stored before the listener is set, so that unbind can later detach it from the same
        // view.
        viewEarchDeteleIv = view;
        // ButterKnife's debouncing listener collapses rapid repeated taps, and the target method
        // runs from doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchTv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'searchTv'", TextView.class);
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        target.layContact = Utils.findRequiredViewAsType(source, R.id.lay_contact, "field 'layContact'", IndexableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so that any later unbind call hits the check above.
        this.target = null;

        target.searchEt = null;
        target.earchDeteleIv = null;
        target.searchTv = null;
        target.searchLl = null;
        target.layContact = null;

        // Removing the listener drops the anonymous class that holds the activity, so the view no
        // longer refers to it.
        viewEarchDeteleIv.setOnClickListener(null);
        viewEarchDeteleIv = null;
    }
}
