/*
 * Bottom-sheet dialog that collects up to three rent prices, each with a unit picked from a fixed
 * list of three, and passes them to a PriceListener on confirm. initViews wires three row layouts
 * into parallel arrays indexed 0 to 2 and shows only row 0. The add button reveals the first
 * hidden row, each row's delete icon hides that row again, and filled and itemCount track which
 * rows are shown. Tapping a row's unit opens a CommonSelectDialog that replaces that row's unit
 * and clears its price. submitPrices parses every row's text into prices, hands prices and
 * selectedUnits to the listener and dismisses.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;

public class SetRentPriceDialog extends BaseDialog {
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.confir)
    TextView confir;
    @BindView(R.id.rent_price_ll)
    LinearLayout rentPriceLl;
    @BindView(R.id.enter_img)
    ImageView enterImg;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    @BindView(R.id.add_price)
    TextView addPrice;
    @BindView(R.id.type_rl1)
    RelativeLayout typeRl1;
    @BindView(R.id.type_rl2)
    RelativeLayout typeRl2;
    @BindView(R.id.type_rl3)
    RelativeLayout typeRl3;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.rent_price_edit)
    EditText rentPriceEdit;


    /**
     * Row views are kept in parallel arrays: index i of typeLayouts, rentPriceEdits, unitViews and
     * deleteImgs all belong to row i, for i from 0 to 2.
     */
    private RelativeLayout[] typeLayouts;
    private EditText[] rentPriceEdits;
    private TextView[] unitViews = new TextView[3];
    private ImageView[] deleteImgs = new ImageView[3];
    private String[] unitNames = {"元/月", "元/台班", "元/小时"};

    String defaultUnit = unitNames[0];//默认单位
    String unitType2 = "";
    String unitType3 = "";
    /**
     * Starts as the default unit and two empty strings, but initTypeItem overwrites each slot with
     * unitNames[i]; after that only removing a row resets its slot to an empty string.
     */
    String[] selectedUnits = {defaultUnit, unitType2, unitType3};
    /**
     * prices keeps its values between submitPrices calls; a slot is written only when its row has
     * text that parses.
     */
    int[] prices = new int[3];
    /**
     * filled[i] is true while row i is shown, and itemCount is kept equal to the number of true
     * entries, between 1 and 3.
     */
    boolean[] filled = new boolean[3];
    int itemCount = 1;
    boolean hasAnyPrice = false;

    PriceListener priceListener;

    /**
     * The dialog shows itself on construction, so callers only create it.
     */
    public SetRentPriceDialog(@NonNull Context context, PriceListener priceListener) {
        super(context);
        this.priceListener = priceListener;
        show();
    }

    @Override
    protected void initViews() {
        //默认占用第1个位置
        filled[0] = true;
        rentPriceEdits = new EditText[3];
        typeLayouts = new RelativeLayout[]{typeRl1, typeRl2, typeRl3};
        for (int i = 0; i < typeLayouts.length; i++) {
            initTypeItem(typeLayouts[i], i);
        }
        // Rows 1 and 2 start hidden while filled marks only row 0, which matches the starting
        // itemCount of 1.
        ViewUtils3.setVisibleOrGone(typeRl2, false);
        ViewUtils3.setVisibleOrGone(typeRl3, false);
    }

    private void initTypeItem(RelativeLayout layout, int i) {
        // Each row is searched within its own layout because all three rows reuse the same child
        // IDs; a search of the whole dialog would return the same views for every row.
        deleteImgs[i] = (ImageView) layout.findViewById(R.id.delete_img);

        unitViews[i] = (TextView) layout.findViewById(R.id.unit);
        unitViews[i].setText(unitNames[i]);
        // Hidden rows also get a unit here, so selectedUnits holds three names until a row is
        // removed.
        selectedUnits[i] = unitNames[i];
        bindAddClick(unitViews[i], i);

        rentPriceEdits[i] = (EditText) layout.findViewById(R.id.rent_price_edit);

        bindDeleteClick(deleteImgs[i], i);
    }

    private void bindAddClick(View view, int i) {
        // The lambda captures i, so tapping a row's unit text opens the picker for that row's
        // slots only.
        ViewUtils3.setDebouncedClick(view, (View.OnClickListener) v -> showUnitDialog(i));
    }

    private void bindDeleteClick(View view, int i) {
        ViewUtils3.setDebouncedClick(view, (View.OnClickListener) v -> addOrRemoveItem(false, i));
    }

    @OnClick({R.id.cancel, R.id.add_price, R.id.confir})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_price:
                addOrRemoveItem(true, 0);
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confir:
                submitPrices();
                break;
        }
    }

    private void addOrRemoveItem(boolean isAdd, int position) {
        if (isAdd) {
            // Takes the lowest free slot, so removing row 1 and then adding shows row 1 again, not
            // row 2. With all three filled the loop finds nothing and only the add button's
            // visibility is recomputed.
            for (int i = 0; i < filled.length; i++) {
                if (!filled[i]) {
                    itemCount++;
                    filled[i] = true;
                    // Re-reads the unit shown on the row, because removal set this slot to an
                    // empty string while the TextView kept its text.
                    selectedUnits[i] = unitViews[i].getText().toString();

                    setViewVisibility(typeLayouts[i], true);
                    break;
                }
            }
        } else {
            // Refuses to remove the last visible row, which keeps itemCount at least 1.
            if (itemCount == 1) {
                ViewUtils3.toastMessage("必须保留至少一种类型");
                return;
            }

            // Clearing the text matters because submitPrices reads every row, shown or hidden.
            rentPriceEdits[position].setText("");
            selectedUnits[position] = "";

            filled[position] = false;

            setViewVisibility(typeLayouts[position], false);
            itemCount--;
        }

        // The add button is visible only while a row is free: itemCount 2 shows it, 3 hides it.
        setViewVisibility(addPrice, itemCount < 3);
        ViewUtils3.logDebug("addOrDeleteItem", isAdd + " , " + itemCount);
    }

    private void showUnitDialog(int i) {
        CommonSelectDialog dialog = new CommonSelectDialog(getContext());
        dialog.setItems(unitNames);
        dialog.setOnItemSelectListener(position -> {
            selectedUnits[i] = unitNames[position];
            unitViews[i].setText(selectedUnits[i]);
            // A unit change clears that row's price, so a number entered under one unit is not
            // kept under another.
            rentPriceEdits[i].setText("");
        });
    }

    public void submitPrices() {
        /*hasAnyPrice,记录是否至少填写了一个价格*/
        hasAnyPrice = false;
        for (int a = 0; a < rentPriceEdits.length; a++) {
            String price = EditTextUtils.getText((TextView) rentPriceEdits[a]);
            if (!TextUtils.isEmpty(price)) {
                hasAnyPrice = true;
                // A non-integer entry such as 1.5 makes Integer.valueOf throw; the error is only
                // logged, prices[a] keeps its earlier value, and hasAnyPrice stays true.
                try {
                    prices[a] = Integer.valueOf(price);
                } catch (Exception e) {
                    ViewUtils3.logDebug(" priceList[a]", e.toString());
                }
            }
        }

        if (!hasAnyPrice) {
            ViewUtils3.toastMessage("请至少输入一种价格");
            return;
        }

        // The listener gets the dialog's own prices and selectedUnits arrays in row order 0 to 2,
        // including the entries for hidden rows.
        priceListener.onPriceSet(prices, selectedUnits);
        dismiss();
    }

    private void setViewVisibility(View view, boolean isVisible) {
        ViewUtils3.setVisibleOrGone(view, isVisible);
    }

    public interface PriceListener {
        void onPriceSet(int[] prices, String[] units);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_set_rent_price;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected boolean isWindowAnimated() {
        return true;
    }
}
