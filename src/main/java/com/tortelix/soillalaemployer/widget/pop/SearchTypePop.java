/*
 * Small dropdown with three fixed choices whose views are bound by ButterKnife; tapping any of
 * them only dismisses the popup and passes no choice back to the caller.
 */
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
 * 搜索类型下拉框：店铺、货源、机械，点某项即关闭。
 */
public class SearchTypePop extends PopupWindow {

    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.resource_tv)
    TextView resourceTv;
    @BindView(R.id.mechanical_tv)
    TextView mechanicalTv;

    public SearchTypePop(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_search_type, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Binding against the inflated content view fills the three fields and wires onClick;
        // until this line the fields are null.
        ButterKnife.bind(this, getContentView());
    }

    /**
     * One handler covers all three ids and never reads the view's id.
     */
    @OnClick({R.id.shop_tv, R.id.resource_tv, R.id.mechanical_tv})
    public void onClick(View view) {
        dismiss();
    }
}
