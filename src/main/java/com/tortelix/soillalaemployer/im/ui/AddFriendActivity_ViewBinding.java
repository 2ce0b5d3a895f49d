/*
 * Connects AddFriendActivity's fields and click handler to its inflated layout. The constructor
 * looks up each view by id under a root view, checks its type and stores it in the activity's
 * field. For the five clickable views it also installs a debouncing listener that forwards to
 * onViewClicked. References to those five views are kept so that unbind can later detach the
 * listeners and clear every field, after which a second unbind is refused.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class AddFriendActivity_ViewBinding implements Unbinder {
    private AddFriendActivity target;

    /**
     * The five clickable views, kept only so that unbind can remove their listeners.
     */
    private View view2131297492;
    private View view2131296793;
    private View view2131299479;
    private View view2131298707;
    private View view2131296926;

    @UiThread
    public AddFriendActivity_ViewBinding(AddFriendActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddFriendActivity_ViewBinding(final AddFriendActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has a different type, and
        // names the field in the message.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.accountNumberTv = Utils.findRequiredViewAsType(source, R.id.account_number_tv, "field 'accountNumberTv'", TextView.class);
        // For a clickable view the plain view is fetched first, then cast for the field, and the
        // same object is stored and given the listener.
        view = Utils.findRequiredView(source, R.id.earch_detele_iv, "field 'earchDeteleIv' and method 'onViewClicked'");
        target.earchDeteleIv = Utils.castView(view, R.id.earch_detele_iv, "field 'earchDeteleIv'", ImageView.class);
        view2131297492 = view;
        // Debouncing ignores a second click that arrives before the first has been handled, so one
        // tap cannot start two searches or open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
        target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
        view2131296793 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.searchLl = Utils.findRequiredViewAsType(source, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
        target.tvErrorDesc = Utils.findRequiredViewAsType(source, R.id.tv_error_desc, "field 'tvErrorDesc'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvNameTag = Utils.findRequiredViewAsType(source, R.id.tv_name_tag, "field 'tvNameTag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lay_user, "field 'layUser' and method 'onViewClicked'");
        target.layUser = Utils.castView(view, R.id.lay_user, "field 'layUser'", LinearLayout.class);
        view2131299479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_code_iv, "field 'twoCodeIv' and method 'onViewClicked'");
        target.twoCodeIv = Utils.castView(view, R.id.two_code_iv, "field 'twoCodeIv'", ImageView.class);
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.contactPersonIv = Utils.findRequiredViewAsType(source, R.id.contact_person_iv, "field 'contactPersonIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.contact_rl, "field 'contactRl' and method 'onViewClicked'");
        target.contactRl = Utils.castView(view, R.id.contact_rl, "field 'contactRl'", RelativeLayout.class);
        view2131298707 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddFriendActivity target = this.target;
        // Clearing target first makes a repeated unbind throw instead of working on fields that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity holds no view references after unbind.
        target.etPhone = null;
        target.accountNumberTv = null;
        target.earchDeteleIv = null;
        target.searchTv = null;
        target.searchLl = null;
        target.tvErrorDesc = null;
        target.iv = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvNameTag = null;
        target.layUser = null;
        target.twoCodeIv = null;
        target.contactPersonIv = null;
        target.contactRl = null;
        target.lay = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131297492.setOnClickListener(null);
        view2131297492 = null;
        view2131296793.setOnClickListener(null);
        view2131296793 = null;
        view2131299479.setOnClickListener(null);
        view2131299479 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131298707.setOnClickListener(null);
        view2131298707 = null;
    }
}
