/*
 * Binds CityActivity's seven @BindView fields by looking up each id in a root view and casting it
 * to its field's type. The one-argument constructor uses the activity window's decor view as that
 * root. unbind nulls the same fields and can run only once.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

import me.yokeyword.indexablerv.IndexableLayout;

public class CityActivity_ViewBinding implements Unbinder {
  private CityActivity target;

  @UiThread
  public CityActivity_ViewBinding(CityActivity target) {
    // The decor view holds the whole content hierarchy, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityActivity_ViewBinding(CityActivity target, View source) {
    this.target = target;

    // ButterKnife throws IllegalStateException when a required id is missing from the root view,
    // naming the field in its message.
    target.cityTitleSearchIcon = Utils.findRequiredViewAsType(source, R.id.city_title_search_icon, "field 'cityTitleSearchIcon'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.cityTitleSearch = Utils.findRequiredViewAsType(source, R.id.city_title_search, "field 'cityTitleSearch'", EditText.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.lay_city, "field 'indexableLayout'", IndexableLayout.class);
    target.lay = Utils.findRequiredViewAsType(source, R.id.lay, "field 'lay'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityActivity target = this.target;
    // A second unbind call finds target already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later unbind call fails the
    // check above.
    this.target = null;

    target.cityTitleSearchIcon = null;
    target.tv = null;
    target.rl = null;
    target.cityTitleSearch = null;
    target.indexableLayout = null;
    target.lay = null;
    target.lv = null;
  }
}
