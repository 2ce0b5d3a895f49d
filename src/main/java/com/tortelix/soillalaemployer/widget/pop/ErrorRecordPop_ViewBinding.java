/*
 * Connects an ErrorRecordPop to the views under a given root, filling its four view fields and
 * sending clicks on the close icon and the bottom text to its onClick. There is only a
 * two-argument constructor, so the caller must pass the popup's inflated content view. unbind
 * clears the fields and listeners, and it may run only once.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ErrorRecordPop_ViewBinding implements Unbinder {
    private ErrorRecordPop target;

    private View closeIconIvView;
    private View bottomTvView;

    @UiThread
    public ErrorRecordPop_ViewBinding(ErrorRecordPop target, View source) {
        this.target = target;


        View view;
        // The view is looked up and cast in two steps because it is both a field and a click
        // source. A missing or wrongly typed view fails here, when binding, rather than on first
        // use.
        view = Utils.findRequiredView(source, R.id.close_icon_iv, "field 'closeIconIv' and method 'onClick'");
        target.closeIconIv = Utils.castView(view, R.id.close_icon_iv, "field 'closeIconIv'", ImageView.class);
        closeIconIvView = view;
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
        ErrorRecordPop target = this.target;
        // target is nulled before the fields are cleared, so any repeat call fails with
        // IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;


        target.closeIconIv = null;
        target.titleTv = null;
        target.descTv = null;
        target.bottomTv = null;

        // Detaching both listeners releases the popup reference held by each anonymous listener.
        closeIconIvView.setOnClickListener(null);
        closeIconIvView = null;
        bottomTvView.setOnClickListener(null);
        bottomTvView = null;
    }
}
