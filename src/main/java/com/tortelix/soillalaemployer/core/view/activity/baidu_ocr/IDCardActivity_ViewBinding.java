/*
 * Binds ten IDCardActivity fields to views in the activity's layout and clears them on unbind. The
 * one-argument constructor searches from the window's decor view, so every id must exist in the
 * activity's view tree. The two-argument form accepts any root view. Each lookup fails at once
 * with a message naming the field when the view is missing or has the wrong type.
 */
package com.tortelix.soillalaemployer.core.view.activity.baidu_ocr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

public class IDCardActivity_ViewBinding implements Unbinder {
  private IDCardActivity target;

  @UiThread
  public IDCardActivity_ViewBinding(IDCardActivity target) {
    // The decor view is the window's top-level view, so the search covers everything the activity
    // displays.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDCardActivity_ViewBinding(IDCardActivity target, View source) {
    this.target = target;

    // Lookups run in this order. The first missing id aborts the constructor and leaves the later
    // fields unset.
    target.galleryButtonFront = Utils.findRequiredViewAsType(source, R.id.gallery_button_front, "field 'galleryButtonFront'", Button.class);
    target.galleryButtonBack = Utils.findRequiredViewAsType(source, R.id.gallery_button_back, "field 'galleryButtonBack'", Button.class);
    target.idCardFrontButton = Utils.findRequiredViewAsType(source, R.id.id_card_front_button, "field 'idCardFrontButton'", Button.class);
    target.idCardFrontButtonNative = Utils.findRequiredViewAsType(source, R.id.id_card_front_button_native, "field 'idCardFrontButtonNative'", Button.class);
    target.idCardBackButton = Utils.findRequiredViewAsType(source, R.id.id_card_back_button, "field 'idCardBackButton'", Button.class);
    target.idCardBackButtonNative = Utils.findRequiredViewAsType(source, R.id.id_card_back_button_native, "field 'idCardBackButtonNative'", Button.class);
    target.businessLicenseButton = Utils.findRequiredViewAsType(source, R.id.business_license_button, "field 'businessLicenseButton'", Button.class);
    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", ImageView.class);
    // initView also looks up this id with findViewById and stores the view it finds in the same
    // field.
    target.infoTextView = Utils.findRequiredViewAsType(source, R.id.info_text_view, "field 'infoTextView'", TextView.class);
    target.activityIdCard = Utils.findRequiredViewAsType(source, R.id.activity_idcard, "field 'activityIdCard'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IDCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes a second unbind fail the check above rather than
    // clear fields again.
    this.target = null;

    target.galleryButtonFront = null;
    target.galleryButtonBack = null;
    target.idCardFrontButton = null;
    target.idCardFrontButtonNative = null;
    target.idCardBackButton = null;
    target.idCardBackButtonNative = null;
    target.businessLicenseButton = null;
    target.picIv = null;
    target.infoTextView = null;
    target.activityIdCard = null;
  }
}
