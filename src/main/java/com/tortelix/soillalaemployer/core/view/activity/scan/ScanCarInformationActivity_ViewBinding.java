/*
 * Finds the title-bar views, the two layouts and the two scan views inside a given root view,
 * casts them into the activity's fields, and sends clicks on four of them to the activity's single
 * onViewClicked handler. The constructor has to run on the UI thread after the content view
 * exists, because every lookup is required and throws if an id is absent or has the wrong type.
 * The four clickable views are also kept here, so unbind can clear the activity's fields and then
 * detach their listeners; unbind works only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.scan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ScanCarInformationActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the bound views; set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private ScanCarInformationActivity target;

    /**
     * Clickable views are held separately so unbind can still reach them after the activity's
     * fields have been nulled.
     */
    private View viewIvBaseTitleLeft;
    private View viewTvBaseTitleRight;
    private View viewScanCode;
    private View viewScanCar;

    @UiThread
    public ScanCarInformationActivity_ViewBinding(ScanCarInformationActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScanCarInformationActivity_ViewBinding(final ScanCarInformationActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the id is missing or
        // the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.iv_base_title_left, "field 'ivBaseTitleLeft' and method 'onViewClicked'");
        target.ivBaseTitleLeft = Utils.castView(view, R.id.iv_base_title_left, "field 'ivBaseTitleLeft'", ImageView.class);
        viewIvBaseTitleLeft = view;
        // All four listeners forward to the same onViewClicked, so that method must tell the views
        // apart by the clicked view's id; the debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without click handling are found and cast in one step and are not kept in this
        // class.
        target.tvBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_title, "field 'tvBaseTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_base_title_right, "field 'tvBaseTitleRight' and method 'onViewClicked'");
        target.tvBaseTitleRight = Utils.castView(view, R.id.tv_base_title_right, "field 'tvBaseTitleRight'", TextView.class);
        viewTvBaseTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_rl, "field 'rootRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.scan_code, "field 'scanCode' and method 'onViewClicked'");
        target.scanCode = Utils.castView(view, R.id.scan_code, "field 'scanCode'", TextView.class);
        viewScanCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.scan_car, "field 'scanCar' and method 'onViewClicked'");
        target.scanCar = Utils.castView(view, R.id.scan_car, "field 'scanCar'", TextView.class);
        viewScanCar = view;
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
        ScanCarInformationActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the activity's references to every bound view before the listeners are removed.
        target.ivBaseTitleLeft = null;
        target.tvBaseTitle = null;
        target.tvBaseTitleRight = null;
        target.titleRl = null;
        target.rootRl = null;
        target.scanCode = null;
        target.scanCar = null;

        // Listeners are removed through the saved views, because the activity's fields were just
        // cleared.
        viewIvBaseTitleLeft.setOnClickListener(null);
        viewIvBaseTitleLeft = null;
        viewTvBaseTitleRight.setOnClickListener(null);
        viewTvBaseTitleRight = null;
        viewScanCode.setOnClickListener(null);
        viewScanCode = null;
        viewScanCar.setOnClickListener(null);
        viewScanCar = null;
    }
}
