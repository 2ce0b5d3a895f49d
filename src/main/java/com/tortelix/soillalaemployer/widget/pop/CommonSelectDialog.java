/*
 * Builds a bottom-anchored list dialog whose rows are created at runtime from a string array. The
 * caller constructs it, which already shows it, and then calls setItems and
 * setOnItemSelectListener. Tapping a row dismisses the dialog first and then reports that row's
 * index, while the cancel view only dismisses.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

/**
 * 底部选择列表：每项一行文字，点某项关闭并回调其序号，点"取消"只关闭。创建即显示。
 */
public class CommonSelectDialog extends BaseDialog {

    private LinearLayout itemsLl;
    private OnItemSelectListener onItemSelectListener;

    public interface OnItemSelectListener {
        void onItemSelected(int position);
    }

    public CommonSelectDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_select;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected void initViews() {
        // itemsLl is assigned here, so setItems works only after initViews has run. setItems
        // removes and rebuilds the rows in this container on every call.
        itemsLl = findViewById(R.id.ll_items);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setItems(String[] items) {
        itemsLl.removeAllViews();
        // Row height is a fixed 50dp converted to pixels, for example 150 px on a density-3
        // screen; items must be non-null because the loop reads its length.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
        for (int i = 0; i < items.length; i++) {
            // Copied into a final local so each click lambda reports its own index, for example 2
            // for the third row.
            final int position = i;
            TextView itemTv = new TextView(context);
            itemTv.setText(items[i]);
            itemTv.setGravity(Gravity.CENTER);
            itemTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            itemTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            // dismiss runs before the callback, and with no listener set the tap still closes the
            // dialog.
            itemTv.setOnClickListener(v -> {
                dismiss();
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelected(position);
                }
            });
            itemsLl.addView(itemTv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }
}
