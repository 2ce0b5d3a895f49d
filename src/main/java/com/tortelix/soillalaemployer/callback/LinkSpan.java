/*
 * Clickable text span that passes taps to an optional View.OnClickListener and paints the linked
 * text in the color_0080FC resource.
 */
package com.tortelix.soillalaemployer.callback;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ViewUtils3;

public class LinkSpan extends ClickableSpan {

    private Context context;
    private View.OnClickListener clickListener;

    public LinkSpan(Context context, View.OnClickListener onClickListener) {
        this.context = context;
        this.clickListener = onClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a call to super, ClickableSpan's default link underline is not applied, so the
        // text is only recolored.
        ds.setColor(ViewUtils3.getColorCompat(context, R.color.color_0080FC));
    }
}
