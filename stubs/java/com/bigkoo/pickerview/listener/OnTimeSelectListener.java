// Stand-in for the Android-PickerView OnTimeSelectListener: onTimeSelect(date, view) gets the
// picked date when the submit button is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
