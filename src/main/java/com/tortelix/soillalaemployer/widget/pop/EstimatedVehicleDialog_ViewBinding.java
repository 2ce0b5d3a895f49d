/*
 * Ties an EstimatedVehicleDialog to its layout by looking up seven views and storing them in the
 * dialog's fields. The two image buttons and the cancel and confirm texts all forward clicks to
 * the single onViewClicked, which tells them apart by view id. The one-argument constructor
 * searches the dialog window's decor view. Each clickable view is also kept in a field of its own,
 * so unbind can detach its listener after the dialog's fields are cleared.
 */
package com.tortelix.soillalaemployer.widget.pop;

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

public class EstimatedVehicleDialog_ViewBinding implements Unbinder {
    private EstimatedVehicleDialog target;

    private View ivCarNumberJianView;
    private View ivCarNumberJiaView;
    private View cancelsTvView;
    private View sureTvView;

    @UiThread
    public EstimatedVehicleDialog_ViewBinding(EstimatedVehicleDialog target) {
        // The dialog must already have its content, since every lookup below is required and fails
        // when a view is missing.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public EstimatedVehicleDialog_ViewBinding(final EstimatedVehicleDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.vehiclesNumTv = Utils.findRequiredViewAsType(source, R.id.vehicles_num_tv, "field 'vehiclesNumTv'", TextView.class);
        // The view is fetched as a plain View and then cast, because the same object feeds both
        // the field and the click listener.
        view = Utils.findRequiredView(source, R.id.iv_car_number_jian, "field 'ivCarNumberJian' and method 'onViewClicked'");
        target.ivCarNumberJian = Utils.castView(view, R.id.iv_car_number_jian, "field 'ivCarNumberJian'", ImageView.class);
        ivCarNumberJianView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The EditText is only stored and gets no click listener. Its text changes are handled by
        // the dialog's own watcher.
        target.tvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'tvCarNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_car_number_jia, "field 'ivCarNumberJia' and method 'onViewClicked'");
        target.ivCarNumberJia = Utils.castView(view, R.id.iv_car_number_jia, "field 'ivCarNumberJia'", ImageView.class);
        ivCarNumberJiaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancels_tv, "field 'cancelsTv' and method 'onViewClicked'");
        target.cancelsTv = Utils.castView(view, R.id.cancels_tv, "field 'cancelsTv'", TextView.class);
        cancelsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sureTv' and method 'onViewClicked'");
        target.sureTv = Utils.castView(view, R.id.sure_tv, "field 'sureTv'", TextView.class);
        sureTvView = view;
        // Like the others, this debounced listener passes the view on so onViewClicked can switch
        // on its id. A confirm tap therefore reaches the empty and zero checks.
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
        EstimatedVehicleDialog target = this.target;
        // A second call to unbind throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleTv = null;
        target.vehiclesNumTv = null;
        target.ivCarNumberJian = null;
        target.tvCarNumber = null;
        target.ivCarNumberJia = null;
        target.cancelsTv = null;
        target.sureTv = null;

        // Removing the four listeners releases the dialog reference that each anonymous listener
        // captured.
        ivCarNumberJianView.setOnClickListener(null);
        ivCarNumberJianView = null;
        ivCarNumberJiaView.setOnClickListener(null);
        ivCarNumberJiaView = null;
        cancelsTvView.setOnClickListener(null);
        cancelsTvView = null;
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
