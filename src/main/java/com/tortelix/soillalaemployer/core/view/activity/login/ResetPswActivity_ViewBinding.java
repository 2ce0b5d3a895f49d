/*
 * Binds ResetPswActivity's three password fields and its confirm button to views found by id. The
 * button's clicks go to the activity's onClick(View) through a debouncing listener. unbind()
 * reverses this once: it clears the fields and detaches the listener, and it throws if called
 * again.
 */
package com.tortelix.soillalaemployer.core.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class ResetPswActivity_ViewBinding implements Unbinder {
    private ResetPswActivity target;

    /**
     * Kept so unbind() can remove the click listener after the activity's sureTv field has been
     * cleared.
     */
    private View sureTvView;

    @UiThread
    public ResetPswActivity_ViewBinding(ResetPswActivity target) {
        // Searches the window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResetPswActivity_ViewBinding(final ResetPswActivity target, View source) {
        this.target = target;

        target.oldPswEt = Utils.findRequiredViewAsType(source,R.id.old_psw_et,"field 'oldPswEt'",EditText.class);
        target.newPswEt = Utils.findRequiredViewAsType(source,R.id.new_psw_et,"field 'newPswEt'",EditText.class);
        target.newPswAgainEt = Utils.findRequiredViewAsType(source,R.id.new_psw_again_et,"field 'newPswAgainEt'",EditText.class);

        View view = Utils.findRequiredView(source,R.id.sure_tv,"field 'sureTv' and method 'onClick'");
        target.sureTv = Utils.castView(view,R.id.sure_tv,"field 'sureTv'",TextView.class);
        sureTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResetPswActivity target = this.target;
        // target is null only after an earlier unbind() call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.oldPswEt = null;
        target.newPswEt = null;
        target.newPswAgainEt = null;
        target.sureTv = null;

        // Detaching the listener releases the activity reference that the listener captured.
        sureTvView.setOnClickListener(null);
        sureTvView = null;
    }
}
