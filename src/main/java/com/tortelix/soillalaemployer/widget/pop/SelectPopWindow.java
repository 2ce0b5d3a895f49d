/*
 * Shows a bottom-anchored three-row chooser that reports the tapped row as index 0, 1 or 2 to the
 * OnSourceSelectListener given to the constructor, then closes. The constructor stores the
 * listener and shows the dialog at once. initViews() fills the first two rows from sourceOptions
 * and keeps outside taps from closing it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;

public class SelectPopWindow extends BaseDialog {


    /**
     * Public and mutable, so replacing it before initViews() runs changes the labels shown.
     */
    public static String[] sourceOptions = { "拍照", "从手机相册选择"};
    @BindView(R.id.textview1)
    TextView textview1;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.textview2)
    TextView textview2;
    @BindView(R.id.rl2)
    RelativeLayout rl2;
    @BindView(R.id.textview3)
    TextView textview3;
    @BindView(R.id.rl3)
    RelativeLayout rl3;
    private OnSourceSelectListener listener;
    private int selectedIndex;

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }

    @OnClick({R.id.rl1, R.id.rl2, R.id.rl3})
    public void onClick(View view) {
        // A view not listed keeps the last selectedIndex, 0 before any tap, and still reports it.
        switch (view.getId()){
            case R.id.rl1:
                selectedIndex = 0;
                break;
            case R.id.rl2:
                selectedIndex = 1;
                break;
            case R.id.rl3:
                selectedIndex = 2;
                break;
            default:
                break;
        }
        if(listener!=null){
            listener.onSourceSelected(selectedIndex);
        }
        dismiss();
    }

    public interface OnSourceSelectListener{
        void onSourceSelected(int position);
    }

    public SelectPopWindow(Activity activity , OnSourceSelectListener listener) {
        super(activity);
        this.listener = listener;
        show();
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(false);
        setOptions(sourceOptions);
    }

    public void setOptions(String[] sourceOptions) {
        // Arrays of any length other than two are ignored, and the third row's label is not set
        // here; the null checks skip views not yet bound.
        if(null==sourceOptions || sourceOptions.length!=2)
            return;
        if(textview1!=null && textview2!=null) {
            textview1.setText(sourceOptions[0]);
            textview2.setText(sourceOptions[1]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_pop_window;
    }
}
