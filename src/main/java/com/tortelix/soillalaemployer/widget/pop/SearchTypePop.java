package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;

/**
 * 搜索类型下拉框：店铺(0)、货源(1)、机械(2)。点某项回调类型并关闭。
 */
public class SearchTypePop extends PopupWindow {

    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.resource_tv)
    TextView resourceTv;
    @BindView(R.id.mechanical_tv)
    TextView mechanicalTv;

    private OnTypeSelectListener onTypeSelectListener;

    public interface OnTypeSelectListener {
        void onTypeSelected(int type, String name);
    }

    public SearchTypePop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_search_type, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        ButterKnife.bind(this, getContentView());
    }

    public void setOnTypeSelectListener(OnTypeSelectListener onTypeSelectListener) {
        this.onTypeSelectListener = onTypeSelectListener;
    }

    @OnClick({R.id.shop_tv, R.id.resource_tv, R.id.mechanical_tv})
    public void onClick(View view) {
        int type = view.getId() == R.id.shop_tv ? 0 : view.getId() == R.id.resource_tv ? 1 : 2;
        if (onTypeSelectListener != null) {
            onTypeSelectListener.onTypeSelected(type, ((TextView) view).getText().toString());
        }
        dismiss();
    }
}
