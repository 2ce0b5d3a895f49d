/*
 * Connects QuantityPurchasedDialog's seven view fields to its layout, and wires the minus, plus,
 * cancel and confirm views so that their clicks reach onViewClicked. Every lookup throws when its
 * view is missing or has the wrong type. The four clickable views are kept in their own fields
 * because unbind() has to remove their listeners. unbind() then nulls every dialog field. It can
 * run only once, and a second call throws instead of repeating the work.
 */
package com.tortelix.soillalaemployer.util;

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

public class QuantityPurchasedDialog_ViewBinding implements Unbinder {
    private QuantityPurchasedDialog target;

    private View viewCarNumberJian;
    private View viewCarNumberJia;
    private View viewCancelsTv;
    private View viewSureTv;

    @UiThread
    public QuantityPurchasedDialog_ViewBinding(QuantityPurchasedDialog target) {
        // The dialog window's decor view is the search root, so the dialog's layout must already
        // be in its window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuantityPurchasedDialog_ViewBinding(final QuantityPurchasedDialog target, View source) {
        this.target = target;

        View view;
        // The title and vehicle-count text views are bound as fields only. They take no clicks, so
        // they get no listener.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.vehiclesNumTv = Utils.findRequiredViewAsType(source, R.id.vehicles_num_tv, "field 'vehiclesNumTv'", TextView.class);
        // The minus image is both a field and a click source, so it is cast for the field and also
        // kept here for unbind().
        view = Utils.findRequiredView(source, R.id.iv_car_number_jian, "field 'ivCarNumberJian' and method 'onViewClicked'");
        target.ivCarNumberJian = Utils.castView(view, R.id.iv_car_number_jian, "field 'ivCarNumberJian'", ImageView.class);
        viewCarNumberJian = view;
        // Debouncing filters rapid repeat taps, so a fast double tap on minus does not step the
        // count twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The count field gets no click listener here. The dialog adds its own text watcher to it
        // in initViews().
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_car_number_jia, "field 'ivCarNumberJia' and method 'onViewClicked'");
        target.ivCarNumberJia = Utils.castView(view, R.id.iv_car_number_jia, "field 'ivCarNumberJia'", ImageView.class);
        viewCarNumberJia = view;
        // Plus goes to the same handler, which tells the buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancels_tv, "field 'cancelsTv' and method 'onViewClicked'");
        target.cancelsTv = Utils.castView(view, R.id.cancels_tv, "field 'cancelsTv'", TextView.class);
        viewCancelsTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        viewSureTv = view;
        // Confirm runs the dialog's validation through onViewClicked, and a debounced double tap
        // cannot call the listener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QuantityPurchasedDialog target = this.target;
        // The check relies on the target being set to null on the first call, so a repeated
        // unbind() throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seven dialog fields are cleared, including the two text views and the count field,
        // which have no listener.
        target.titleTv = null;
        target.vehiclesNumTv = null;
        target.ivCarNumberJian = null;
        target.tvCarNumber = null;
        target.ivCarNumberJia = null;
        target.cancelsTv = null;
        target.sureTv = null;

        // Only the four clicked views hold listeners, so only they are detached. This drops their
        // references to the dialog.
        viewCarNumberJian.setOnClickListener(null);
        viewCarNumberJian = null;
        viewCarNumberJia.setOnClickListener(null);
        viewCarNumberJia = null;
        viewCancelsTv.setOnClickListener(null);
        viewCancelsTv = null;
        viewSureTv.setOnClickListener(null);
        viewSureTv = null;
    }
}
