/*
 * Builds its whole view in code, with no layout resource. The constructor sets what must come
 * before any content, and onCreate sizes the box from screen density and clears the window so only
 * the box shows.
 */
package com.lorvinix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * A small round spinner in a dark rounded box, shown while a request runs. Back cancels it; a
 * touch outside does not.
 */
public class LoadingCircleDialog extends Dialog {

    public LoadingCircleDialog(Context context) {
        super(context);
        // Must run before any content is set, which here happens later in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 80 dp in pixels: at density 2 this gives a 160 px box, 20 px corners and an 80 px
        // spinner.
        int size = Math.round(80 * getContext().getResources().getDisplayMetrics().density);
        FrameLayout box = new FrameLayout(getContext());
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#99000000"));
        bg.setCornerRadius(size / 8f);
        box.setBackground(bg);
        ProgressBar progressBar = new ProgressBar(getContext());
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size / 2, size / 2);
        lp.gravity = android.view.Gravity.CENTER;
        box.addView(progressBar, lp);
        setContentView(box, new ViewGroup.LayoutParams(size, size));
        Window window = getWindow();
        if (window != null) {
            // Clear background and no dim, so only the rounded box is drawn and the screen behind
            // is not darkened.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }
}
