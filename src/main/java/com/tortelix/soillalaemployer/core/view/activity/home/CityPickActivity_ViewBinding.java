/*
 * Binds CityPickActivity's three @BindView fields by looking up each id in a root view and casting
 * it to its field's type. By default that root is the window's decor view. unbind nulls the same
 * fields and throws if it is called a second time.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class CityPickActivity_ViewBinding implements Unbinder {
  private CityPickActivity target;

  @UiThread
  public CityPickActivity_ViewBinding(CityPickActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityPickActivity_ViewBinding(CityPickActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes ButterKnife throw IllegalStateException, naming
    // the field.
    target.cityTitleSearchIcon = Utils.findRequiredViewAsType(source, R.id.city_title_search_icon, "field 'cityTitleSearchIcon'", ImageView.class);
    target.cityTitleSearch = Utils.findRequiredViewAsType(source, R.id.city_title_search, "field 'cityTitleSearch'", EditText.class);
    target.cityChooseList = Utils.findRequiredViewAsType(source, R.id.city_choose_list, "field 'cityChooseList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityPickActivity target = this.target;
    // The cleared target reference is what marks the bindings as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityTitleSearchIcon = null;
    target.cityTitleSearch = null;
    target.cityChooseList = null;
  }
}
