/*
 * Dropdown popup that lists up to three titled groups of text options and reports the one tapped.
 * setData rebuilds the content from scratch and skips any group whose list is null or empty. Each
 * option tap dismisses the popup, then hands the callback from setValueCallback a KeyValueBean
 * whose label is the group title and whose value is the option text.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.KeyValueBean;

import java.util.List;

/**
 * 搜索筛选下拉框：按组列出可选项（机械名称、所属部门、等级），组标题分别为 type、brand、"等级"。
 * 点某一项关闭并回调 KeyValueBean（label 为组标题，value 为所点选项）。
 */
public class SearchFiltrationPop extends PopupWindow {

    private final Activity activity;
    private final LinearLayout contentLl;
    private ValueCallback<KeyValueBean> valueCallback;

    public SearchFiltrationPop(Activity activity) {
        // Full width, content height and focusable; the layout is inflated without a parent
        // because the popup window hosts it.
        super(LayoutInflater.from(activity).inflate(R.layout.popup_search_filtration, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        setOutsideTouchable(true);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it, including on platform versions that need a background for that.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        contentLl = getContentView().findViewById(R.id.ll_content);
    }

    public void setValueCallback(ValueCallback<KeyValueBean> valueCallback) {
        this.valueCallback = valueCallback;
    }

    public void setData(String type, List<String> machineName, String brand, List<String> deptName, List<String> gradesDesc) {
        // Clearing first keeps repeated setData calls from stacking duplicate groups.
        contentLl.removeAllViews();
        addGroup(type, machineName);
        addGroup(brand, deptName);
        addGroup("等级", gradesDesc);
    }

    private void addGroup(String title, List<String> options) {
        // An empty group adds no title either, so for example an empty gradesDesc leaves only the
        // first two groups.
        if (options == null || options.isEmpty()) {
            return;
        }
        TextView titleTv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_filter_title, contentLl, false);
        titleTv.setText(title);
        contentLl.addView(titleTv);
        for (String option : options) {
            TextView optionTv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_filter_option, contentLl, false);
            optionTv.setText(option);
            optionTv.setOnClickListener(v -> {
                dismiss();
                if (valueCallback != null) {
                    KeyValueBean bean = new KeyValueBean();
                    // title and option are captured per row, so each option reports its own group
                    // title even though all groups share this method.
                    bean.setLabel(title);
                    bean.setValue(option);
                    valueCallback.accept(bean);
                }
            });
            contentLl.addView(optionTv);
        }
    }
}
