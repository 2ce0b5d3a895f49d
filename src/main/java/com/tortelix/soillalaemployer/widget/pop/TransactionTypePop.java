/*
 * Presents three selectable text options in a popup. Tapping one sets selectedType to 0, 1 or 2
 * for the qb, zr and zc views in that order. It then restyles all three so only the tapped one has
 * the color_ffd800 background and color_333333 text, reports the type to listener2 and dismisses.
 * A tap that ClickUtils.isFastClick() flags returns before any of this happens. Styling is applied
 * only on taps, so the look before the first tap comes from the layout.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.util.ClickUtils;

public class TransactionTypePop extends BasePopupWindow {

    @BindView(R.id.shape_pop_type_qb_tv)
    TextView shapePopTypeQbTv;
    @BindView(R.id.shape_pop_type_zr_tv)
    TextView shapePopTypeZrTv;
    @BindView(R.id.shape_pop_type_zc_tv)
    TextView shapePopTypeZcTv;

    /**
     * Kept for the color lookups in onClick.
     */
    private Activity activity2;
    /**
     * 0, 1 or 2 after a tap; this is the value sent to the listener.
     */
    private int selectedType = 0;

    public TransactionTypePop(Activity activity) {
        super(activity, true, null);
        activity2 = activity;
    }

    @OnClick({R.id.shape_pop_type_qb_tv, R.id.shape_pop_type_zr_tv, R.id.shape_pop_type_zc_tv})
    public void onClick(View view) {
        // 防止快速重复点击
        if (ClickUtils.isFastClick()) {
            return;
        }
        // Each case restyles all three views, not just the tapped one, so the previous choice's
        // highlight is cleared.
        switch (view.getId()) {
            case R.id.shape_pop_type_qb_tv:
                selectedType = 0;
                shapePopTypeQbTv.setBackgroundResource(R.drawable.shape_circle_14_color_ffd800);
                shapePopTypeQbTv.setTextColor(activity2.getResources().getColor(R.color.color_333333));

                shapePopTypeZrTv.setBackgroundResource(R.drawable.shape_circle_14_color_eeeeee);
                shapePopTypeZrTv.setTextColor(activity2.getResources().getColor(R.color.color_666666_100));

                shapePopTypeZcTv.setBackgroundResource(R.drawable.shape_circle_14_color_eeeeee);
                shapePopTypeZcTv.setTextColor(activity2.getResources().getColor(R.color.color_666666_100));

                // listener2 may be null; the popup still dismisses without reporting.
                if (listener2 != null)
                    listener2.onTypeSelected(selectedType);
                dismiss();
                break;
            case R.id.shape_pop_type_zr_tv:
                selectedType = 1;

                shapePopTypeQbTv.setBackgroundResource(R.drawable.shape_circle_14_color_eeeeee);
                shapePopTypeQbTv.setTextColor(activity2.getResources().getColor(R.color.color_666666_100));

                shapePopTypeZrTv.setBackgroundResource(R.drawable.shape_circle_14_color_ffd800);
                shapePopTypeZrTv.setTextColor(activity2.getResources().getColor(R.color.color_333333));

                shapePopTypeZcTv.setBackgroundResource(R.drawable.shape_circle_14_color_eeeeee);
                shapePopTypeZcTv.setTextColor(activity2.getResources().getColor(R.color.color_666666_100));
                if (listener2 != null)
                    listener2.onTypeSelected(selectedType);
                dismiss();
                break;
            case R.id.shape_pop_type_zc_tv:
                selectedType = 2;
                shapePopTypeQbTv.setBackgroundResource(R.drawable.shape_circle_14_color_eeeeee);
                shapePopTypeQbTv.setTextColor(activity2.getResources().getColor(R.color.color_666666_100));

                shapePopTypeZrTv.setBackgroundResource(R.drawable.shape_circle_14_color_eeeeee);
                shapePopTypeZrTv.setTextColor(activity2.getResources().getColor(R.color.color_666666_100));

                shapePopTypeZcTv.setBackgroundResource(R.drawable.shape_circle_14_color_ffd800);
                shapePopTypeZcTv.setTextColor(activity2.getResources().getColor(R.color.color_333333));
                if (listener2 != null)
                    listener2.onTypeSelected(selectedType);
                dismiss();
                break;
        }
    }

    /**
     * Set through setOnItemListener; receives 0, 1 or 2.
     */
    OnTypeSelectListener listener2;

    //选择了类型回调
    public interface OnTypeSelectListener {
        /**
         * 选择了类型回调
         */
        void onTypeSelected(int selectedType);
    }

    public void setOnItemListener(OnTypeSelectListener listener) {
        this.listener2 = listener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.pop_transaction_type;
    }
}
