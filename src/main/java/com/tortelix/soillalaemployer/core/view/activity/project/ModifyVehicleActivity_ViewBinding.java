/*
 * Wires a ModifyVehicleActivity to its layout. The constructor finds nine views by id under the
 * given root and assigns them to the activity's fields. It gives iv_minus, iv_plus and tv_sure
 * debouncing click listeners that all call the activity's single onClick, which tells them apart
 * by view id. unbind nulls every field and detaches the three listeners, and it may run at most
 * once per binding.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class ModifyVehicleActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, so a second unbind call throws instead of clearing twice.
     */
    private ModifyVehicleActivity target;

    /**
     * The three clickable views are held apart from the activity's fields so their listeners can
     * still be removed after those fields are nulled.
     */
    private View ivMinusView;
    private View ivPlusView;
    private View tvSureView;

    @UiThread
    public ModifyVehicleActivity_ViewBinding(ModifyVehicleActivity target) {
        // Takes the decor view as the root, so this must run after the activity's content view is
        // set. Any id missing from that tree makes the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyVehicleActivity_ViewBinding(final ModifyVehicleActivity target, View source) {
        this.target = target;

        View view;
        target.tvVehicleNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_num, "field 'tvVehicleNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_minus, "field 'ivMinus' and method 'onClick'");
        target.ivMinus = Utils.castView(view, R.id.iv_minus, "field 'ivMinus'", ImageView.class);
        ivMinusView = view;
        // The debouncing wrapper drops a click that arrives right after another before forwarding
        // to onClick, so quick repeated taps on minus or plus may count as one step.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_plus, "field 'ivPlus' and method 'onClick'");
        target.ivPlus = Utils.castView(view, R.id.iv_plus, "field 'ivPlus'", ImageView.class);
        ivPlusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tv_route, "field 'tvRoute'", TextView.class);
        target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ModifyVehicleActivity target = this.target;
        // Reads and clears the target first, so a second call fails here before touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVehicleNum = null;
        target.ivMinus = null;
        target.etNum = null;
        target.ivPlus = null;
        target.tvRoute = null;
        target.llItem = null;
        target.nestedScrollView = null;
        target.tvSure = null;
        target.rl = null;

        ivMinusView.setOnClickListener(null);
        ivMinusView = null;
        ivPlusView.setOnClickListener(null);
        ivPlusView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
