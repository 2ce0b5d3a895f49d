/*
 * Binds the views of a SendGroupActivity from a root view into its fields, and routes clicks on
 * the clear icon and the group row to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view, so it must run after the activity has set its content view.
 * unbind nulls every bound field and detaches both listeners, and it may run only once. The two
 * clickable views are also held here, so their listeners can still be removed after the activity's
 * fields are nulled.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class SendGroupActivity_ViewBinding implements Unbinder {
    private SendGroupActivity target;

    /**
     * Held so unbind can remove the click listener after target.earchDeteleIv has already been set
     * to null.
     */
    private View earchDeteleIvView;
    private View layGroupView;

    @UiThread
    public SendGroupActivity_ViewBinding(SendGroupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendGroupActivity_ViewBinding(final SendGroupActivity target, View source) {
        this.target = target;

        View view;
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        // findRequiredView throws when the id is missing from the layout, and the description
        // string is used in that error message.
        view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
        target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
        earchDeteleIvView = view;
        // The debouncing listener drops further clicks until the main thread re-enables it, so a
        // quick double tap gives a single onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.lay_group, "field 'layGroup' and method 'onViewClicked'");
        target.layGroup = Utils.castView(view, R.id.lay_group, "field 'layGroup'", RelativeLayout.class);
        layGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The contact list is bound without a click handler.
        target.layContact = Utils.findRequiredViewAsType(source, R.id.lay_contact, "field 'layContact'", IndexableLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SendGroupActivity target = this.target;
        // A second unbind call fails here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.earchDeteleIv = null;
        target.layGroup = null;
        target.layContact = null;

        // Removing the listeners drops the anonymous classes' reference to the activity.
        earchDeteleIvView.setOnClickListener(null);
        earchDeteleIvView = null;
        layGroupView.setOnClickListener(null);
        layGroupView = null;
    }
}
