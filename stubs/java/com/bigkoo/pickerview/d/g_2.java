// Stand-in for the Android-PickerView OnTimeSelectListener (obfuscated name g_2):
// a(date, view) gets the picked date when the submit button is pressed.
package com.bigkoo.pickerview.d;

import android.view.View;

import java.util.Date;

public interface g_2 {
    void a(Date date, View v);
}
