/*
 * Binds ApplyExceptionRecordActivity to its layout with ButterKnife: the constructor resolves by
 * resource id all twenty-two fields the activity declares with @BindView and hooks up the submit
 * button, and unbind clears them again. The Utils lookups throw when an id is missing or the view
 * has another type, with the quoted field name in the message. Construction must happen on the UI
 * thread once the content view exists, and unbind may run only once per binding.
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

public class ApplyExceptionRecordActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null value is how a repeated unbind is detected.
     */
    private ApplyExceptionRecordActivity target;

    /**
     * The submit view is the only one with a listener, so it is the only view kept for unbind.
     */
    private View submitView;

    @UiThread
    public ApplyExceptionRecordActivity_ViewBinding(ApplyExceptionRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyExceptionRecordActivity_ViewBinding(final ApplyExceptionRecordActivity target, View source) {
        this.target = target;

        View view;
        // Every plain field uses findRequiredViewAsType; the description strings serve only the
        // error messages.
        target.projectIcon = Utils.findRequiredViewAsType(source, R.id.project_icon, "field 'projectIcon'", ImageView.class);
        target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name, "field 'projectName'", TextView.class);
        target.ownerTv = Utils.findRequiredViewAsType(source, R.id.owner_tv, "field 'ownerTv'", TextView.class);
        target.ownerName = Utils.findRequiredViewAsType(source, R.id.owner_name, "field 'ownerName'", TextView.class);
        target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
        target.ownerPhone = Utils.findRequiredViewAsType(source, R.id.owner_phone, "field 'ownerPhone'", TextView.class);
        target.carNumberTv = Utils.findRequiredViewAsType(source, R.id.car_number_tv, "field 'carNumberTv'", TextView.class);
        target.carNumber = Utils.findRequiredViewAsType(source, R.id.car_number, "field 'carNumber'", TextView.class);
        target.timeStart = Utils.findRequiredViewAsType(source, R.id.time_start, "field 'timeStart'", TextView.class);
        target.predictKmTv = Utils.findRequiredViewAsType(source, R.id.predict_km_tv, "field 'predictKmTv'", TextView.class);
        target.predictKm = Utils.findRequiredViewAsType(source, R.id.predict_km, "field 'predictKm'", TextView.class);
        target.predictPriceTv = Utils.findRequiredViewAsType(source, R.id.predict_price_tv, "field 'predictPriceTv'", TextView.class);
        target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
        target.actualKmTv = Utils.findRequiredViewAsType(source, R.id.actual_km_tv, "field 'actualKmTv'", TextView.class);
        target.actualKm = Utils.findRequiredViewAsType(source, R.id.actual_km, "field 'actualKm'", TextView.class);
        target.actualPriceTv = Utils.findRequiredViewAsType(source, R.id.actual_price_tv, "field 'actualPriceTv'", TextView.class);
        target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actual_price, "field 'actualPrice'", TextView.class);
        // submit is found untyped first, so the same View can carry the listener and be stored for
        // unbind.
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
        submitView = view;
        // Taps reach the activity's no-argument onViewClicked, which adds its own fast-click
        // check; the debouncing listener also drops repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.contentEdit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'contentEdit'", EditText.class);
        target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_edit, "field 'phoneEdit'", EditText.class);
        target.contentLength = Utils.findRequiredViewAsType(source, R.id.content_length, "field 'contentLength'", TextView.class);
        // exceptionTimeRl is the row the activity hides or shows depending on the abnormal type.
        target.exceptionTimeRl = Utils.findRequiredViewAsType(source, R.id.exception_time_rl, "field 'exceptionTimeRl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyExceptionRecordActivity target = this.target;
        // Calling unbind twice throws instead of clearing an already released target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views, so the activity no longer holds them after
        // unbind.
        target.projectIcon = null;
        target.projectName = null;
        target.ownerTv = null;
        target.ownerName = null;
        target.phoneTv = null;
        target.ownerPhone = null;
        target.carNumberTv = null;
        target.carNumber = null;
        target.timeStart = null;
        target.predictKmTv = null;
        target.predictKm = null;
        target.predictPriceTv = null;
        target.predictPrice = null;
        target.actualKmTv = null;
        target.actualKm = null;
        target.actualPriceTv = null;
        target.actualPrice = null;
        target.submit = null;
        target.contentEdit = null;
        target.phoneEdit = null;
        target.contentLength = null;
        target.exceptionTimeRl = null;

        // Detaching the listener drops its captured reference to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
