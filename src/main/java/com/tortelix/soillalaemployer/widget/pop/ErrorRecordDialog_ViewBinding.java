/*
 * Looks up the views of an ErrorRecordDialog layout, stores them in the dialog's fields, and
 * routes clicks on the close icon and the bottom text to the dialog's onClick. The constructor
 * does every lookup at once, so the layout must already be in place. unbind reverses each
 * assignment and detaches both listeners. The two clickable views are kept in fields of their own
 * so unbind can still reach them after the dialog's fields are nulled.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ErrorRecordDialog_ViewBinding implements Unbinder {
    private ErrorRecordDialog target;

    private View closeIconIvView;
    private View bottomTvView;

    @UiThread
    public ErrorRecordDialog_ViewBinding(ErrorRecordDialog target) {
        // Binds against the dialog window's decor view, so the dialog's content must be set before
        // this constructor runs.
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public ErrorRecordDialog_ViewBinding(final ErrorRecordDialog target, View source) {
        this.target = target;

        View view;
        target.dialog_ll = Utils.findRequiredViewAsType(source, R.id.dialog_ll, "field 'dialog_ll'", LinearLayout.class);
        // The view is fetched once and then cast because it serves as both a field and a click
        // source.
        view = Utils.findRequiredView(source, R.id.close_icon_iv, "field 'closeIconIv' and method 'onClick'");
        target.closeIconIv = Utils.castView(view, R.id.close_icon_iv, "field 'closeIconIv'", ImageView.class);
        closeIconIvView = view;
        // The click goes through a debouncing listener, so taps that arrive before the previous
        // one is released are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bottom_tv, "field 'bottomTv' and method 'onClick'");
        target.bottomTv = Utils.castView(view, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
        bottomTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorRecordDialog target = this.target;
        // A second unbind fails fast instead of clearing a dialog this binding no longer holds.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.dialog_ll = null;
        target.closeIconIv = null;
        target.titleTv = null;
        target.descTv = null;
        target.bottomTv = null;

        // Removing the listeners drops the reference to the dialog that each anonymous listener
        // captured.
        closeIconIvView.setOnClickListener(null);
        closeIconIvView = null;
        bottomTvView.setOnClickListener(null);
        bottomTvView = null;
    }
}
