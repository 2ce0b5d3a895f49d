/*
 * Binds the add-manager layout's views into the activity's fields by id and routes clicks on the
 * project chooser row and the confirm button to onViewClicked through DebouncingOnClickListener.
 * The two clickable views are kept in fields so unbind can remove their listeners after clearing
 * every bound field.
 */
package com.tortelix.soillalaemployer.core.view.activity.manager;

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

public class AddManagerActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private AddManagerActivity target;

  /**
   * Kept only so unbind can detach the click listeners.
   */
  private View viewProjectChooseLinear;
  private View viewAddManagerConfirm;

  @UiThread
  public AddManagerActivity_ViewBinding(AddManagerActivity target) {
    // Uses the window's decor view as the root to search for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddManagerActivity_ViewBinding(final AddManagerActivity target, View source) {
    this.target = target;

    View view;
    target.addProjectNameTxt = Utils.findRequiredViewAsType(source, R.id.add_project_name_txt, "field 'addProjectNameTxt'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.project_choose_linear, "field 'projectChooseLinear' and method 'onViewClicked'");
    target.projectChooseLinear = Utils.castView(view, R.id.project_choose_linear, "field 'projectChooseLinear'", LinearLayout.class);
    viewProjectChooseLinear = view;
    // The debouncing listener drops a click that comes too soon after another one before handing
    // it to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.addProjectPsd1Txt = Utils.findRequiredViewAsType(source, R.id.add_project_psd_1_txt, "field 'addProjectPsd1Txt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_manager_confirm, "field 'addManagerConfirm' and method 'onViewClicked'");
    target.addManagerConfirm = Utils.castView(view, R.id.add_manager_confirm, "field 'addManagerConfirm'", TextView.class);
    viewAddManagerConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.projectChooseTxt = Utils.findRequiredViewAsType(source, R.id.project_choose_txt, "field 'projectChooseTxt'", TextView.class);
    target.addNameTxt = Utils.findRequiredViewAsType(source, R.id.add_name_txt, "field 'addNameTxt'", EditText.class);
    target.addPhoneTxt = Utils.findRequiredViewAsType(source, R.id.add_phone_txt, "field 'addPhoneTxt'", EditText.class);
    target.projectChooseEnter = Utils.findRequiredViewAsType(source, R.id.project_choose_enter, "field 'projectChooseEnter'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProjectNameTxt = null;
    target.projectChooseLinear = null;
    target.addProjectPsd1Txt = null;
    target.addManagerConfirm = null;
    target.projectChooseTxt = null;
    target.addNameTxt = null;
    target.addPhoneTxt = null;
    target.projectChooseEnter = null;

    // The listeners are removed after the fields are nulled, so later clicks cannot reach the
    // unbound activity.
    viewProjectChooseLinear.setOnClickListener(null);
    viewProjectChooseLinear = null;
    viewAddManagerConfirm.setOnClickListener(null);
    viewAddManagerConfirm = null;
  }
}
