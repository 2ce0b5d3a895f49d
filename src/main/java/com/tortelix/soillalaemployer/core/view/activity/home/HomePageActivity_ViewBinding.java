/*
 * ButterKnife view binding for HomePageActivity. The constructors find main_TabLayout in the given
 * view (by default the window's decor view) and assign it, and findRequiredViewAsType throws if
 * that view is missing.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class HomePageActivity_ViewBinding implements Unbinder {
    private HomePageActivity target;

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomePageActivity_ViewBinding(HomePageActivity target, View source) {
        this.target = target;

        target.mainTabLayout = Utils.findRequiredViewAsType(source, R.id.main_TabLayout, "field 'mainTabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomePageActivity target = this.target;
        // unbind clears the field and the stored target, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTabLayout = null;
    }
}
