/*
 * Extends the base view-pager binding, so the base class binds its own views first. This class
 * then adds the shop header container, whose debounced clicks go to onViewClicked, plus the four
 * header TextViews. unbind clears this class's fields and the listener before handing over to the
 * base unbind, which reverses the order used at construction. A second unbind call throws.
 */
package com.tortelix.soillalaemployer.core.view.activity.setting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewPageActivity_ViewBinding;

public class MyStoreActivity_ViewBinding extends BaseViewPageActivity_ViewBinding {
    private MyStoreActivity target;

    private View storeInfoLlView;

    @UiThread
    public MyStoreActivity_ViewBinding(MyStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
        // Must come first so the base binding's views are in place before this subclass binds its
        // own.
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.store_info_ll, "field 'storeInfoLl' and method 'onViewClicked'");
        target.storeInfoLl = Utils.castView(view, R.id.store_info_ll, "field 'storeInfoLl'", LinearLayout.class);
        // Kept so unbind can remove the click listener after target.storeInfoLl has been nulled.
        storeInfoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.identificationTypeTv = Utils.findRequiredViewAsType(source, R.id.identification_type_tv, "field 'identificationTypeTv'", TextView.class);
        target.storeInfoTv = Utils.findRequiredViewAsType(source, R.id.store_info_tv, "field 'storeInfoTv'", TextView.class);
        target.storeNameTv = Utils.findRequiredViewAsType(source, R.id.store_name_tv, "field 'storeNameTv'", TextView.class);
        target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    }

    @Override
    public void unbind() {
        MyStoreActivity target = this.target;
        // The target is nulled before anything else, so a repeated unbind fails here, before the
        // base unbind could run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.storeInfoLl = null;
        target.identificationTypeTv = null;
        target.storeInfoTv = null;
        target.storeNameTv = null;
        target.addressTv = null;

        storeInfoLlView.setOnClickListener(null);
        storeInfoLlView = null;

        // The base cleanup runs last, after this subclass has released its own views.
        super.unbind();
    }
}
