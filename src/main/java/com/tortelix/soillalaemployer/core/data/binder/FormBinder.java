package com.tortelix.soillalaemployer.core.data.binder;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.tortelix.soillalaemployer.core.data.bean.GetIdentificationCompanyBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.ArrayList;

/**
 * Binds the rows of the identification forms (personal: name, ID number, phone, code; company:
 * company name, licence number, legal person, manager, ID number, phone, code) to their data.
 */
public class FormBinder {

    /**
     * Row count of the company form; the personal form has fewer rows.
     */
    private static final int COMPANY_ROWS = 7;

    /**
     * Every row is a single-line input; the keyboard's action moves to the next row.
     */
    public static void setupInput(EditText editText, int index) {
        if (editText == null) {
            return;
        }
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        editText.setTag(index);
    }

    /**
     * Enables or locks all inputs; the SMS-code row and the submit button are shown only while the
     * form can be edited.
     */
    public static void setEditable(ArrayList<EditText> editTexts, View[] extraViews, View codeRow, TextView submitView, boolean editable) {
        if (editTexts != null) {
            for (EditText editText : editTexts) {
                if (editText != null) {
                    editText.setEnabled(editable);
                    editText.setFocusable(editable);
                    editText.setFocusableInTouchMode(editable);
                }
            }
        }
        if (extraViews != null) {
            for (View view : extraViews) {
                if (view != null) {
                    view.setEnabled(editable);
                }
            }
        }
        if (codeRow != null) {
            codeRow.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
        if (submitView != null) {
            submitView.setVisibility(editable ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the refuse reason of a rejected certification; hidden when there is none.
     */
    public static void showRefuseReason(TextView tipsView, String reason) {
        if (tipsView == null) {
            return;
        }
        if (TextUtils.isEmpty(reason)) {
            tipsView.setVisibility(View.GONE);
        } else {
            tipsView.setText(reason);
            tipsView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the form rows and the certificate images from a certification record.
     */
    public static void fillForm(GetIdentificationCompanyBean.DataEntity data, ArrayList<EditText> editTexts, ImageView[] images) {
        if (data == null) {
            return;
        }
        if (editTexts != null) {
            String[] values;
            if (editTexts.size() >= COMPANY_ROWS) {
                values = new String[]{data.getCompanyName(), data.getBusinessNum(), data.getLegalName(),
                        data.getSiteManager(), data.getCardCode(), data.getPhone()};
            } else {
                values = new String[]{data.getRealName(), data.getCardCode(), data.getPhone()};
            }
            for (int i = 0; i < values.length && i < editTexts.size(); i++) {
                EditText editText = editTexts.get(i);
                if (editText != null) {
                    editText.setText(values[i] == null ? "" : values[i]);
                }
            }
        }
        if (images != null) {
            String[] urls = new String[]{data.getCardImgFront(), data.getCardImgback(), data.getBusinessLicense()};
            for (int i = 0; i < images.length && i < urls.length; i++) {
                if (images[i] != null && !TextUtils.isEmpty(urls[i])) {
                    ViewUtils3.loadImage(images[i], urls[i]);
                }
            }
        }
    }
}
