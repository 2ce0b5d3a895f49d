/*
 * Suggestion popup for an EditText: attachTo records the anchor and width, and each setData call
 * replaces the candidates. It hides the popup when none remain and shows it under the anchor when
 * some do. Rows show each ProductInfo's toString() through an ArrayAdapter backed by the items
 * list, and a row tap dismisses the popup and hands that ProductInfo to the listener.
 */
package com.tortelix.soillalaemployer.widget.pop.dropdown;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框下方的联想下拉列表：attachTo 把它挂到输入框下（不抢焦点，输入法照常可用），setData 更新候选项，
 * 点某一项关闭并回调该项。候选项按 ProductInfo 的 toString() 显示。
 */
public class DropdownPopWindow extends PopupWindow {

    private final Activity activity;
    private final DropdownSelectListener listener;
    private final List<ProductInfo> items = new ArrayList<>();
    private final ArrayAdapter<ProductInfo> adapter;
    private EditText anchor;
    private String keyword;

    public interface DropdownSelectListener {
        void onSelected(ProductInfo productInfo);
    }

    public DropdownPopWindow(Activity activity, String keyword, DropdownSelectListener listener) {
        super(activity);
        this.activity = activity;
        this.keyword = keyword;
        this.listener = listener;
        ListView listView = new ListView(activity);
        // The adapter wraps the items list itself, so setData edits that list in place and only
        // needs notifyDataSetChanged.
        adapter = new ArrayAdapter<>(activity, R.layout.item_dropdown_text, items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The item is read before dismiss; the listener is called without a null check, so the
            // constructor needs a non-null one.
            ProductInfo productInfo = items.get(position);
            dismiss();
            listener.onSelected(productInfo);
        });
        setContentView(listView);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Not focusable, so the EditText keeps focus and typing continues while the list is open.
        setFocusable(false);
        setOutsideTouchable(true);
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void attachTo(EditText editText) {
        this.anchor = editText;
        // Before layout the EditText reports width 0, so the popup falls back to WRAP_CONTENT; the
        // width is set only here and never updated later.
        setWidth(editText.getWidth() > 0 ? editText.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setData(String keyword, List<ProductInfo> productInfos) {
        this.keyword = keyword;
        items.clear();
        if (productInfos != null) {
            items.addAll(productInfos);
        }
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            dismiss();
        } else if (!isShowing() && anchor != null && !activity.isFinishing()) {
            // Shown only after attachTo and while the activity is not finishing; if the popup is
            // already showing, the refreshed adapter updates the open list instead.
            showAsDropDown(anchor);
        }
    }
}
