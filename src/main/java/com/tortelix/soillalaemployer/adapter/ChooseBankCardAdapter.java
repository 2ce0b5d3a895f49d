/*
 * Bank card picker list built on BaseRecyclerAdapter. Each card entry shows its bank name with the
 * last four digits of the card number, plus its logo. An entry with an empty card number is drawn
 * as an add-card row instead. A check mark appears only on the entry whose id string equals the
 * selectedId given to the constructor.
 */
package com.tortelix.soillalaemployer.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseViewHolder;
import com.tortelix.soillalaemployer.core.data.bean.BankCardListBean;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.List;

public class ChooseBankCardAdapter extends BaseRecyclerAdapter<BankCardListBean.DataBean.QueryResultBean> {

    /**
     * Compared as a string with bean.getId() + "", so an id of 12 matches only the string "12".
     */
    private String selectedId;
    private Context context2;
    private int selectedIndex;

    public ChooseBankCardAdapter(Context context, @Nullable List<BankCardListBean.DataBean.QueryResultBean> list, int layoutId,String selectedId) {
        super(context, list, layoutId);
        context2=context;
        this.selectedId=selectedId;

    }

    @Override
    protected void convert(BaseViewHolder holder, BankCardListBean.DataBean.QueryResultBean bean, int position, List<Object> paloyload) {
        if (bean == null) {
            return;
        }
        RelativeLayout group_view = holder.getView(R.id.rl_bank_item);
        group_view.setTag(position);
        TextView bankName = holder.getView(R.id.bank_name);
        TextView addText = holder.getView(R.id.add_text);
        ImageView logo = holder.getView(R.id.icon);
        ImageView selectImage = holder.getView(R.id.select_img);
        ImageView addIcon = holder.getView(R.id.add_icon);
        ImageView allowIcon = holder.getView(R.id.enter_img);

        // An empty or null card number marks the add-card placeholder: the add icon, text and
        // arrow show and the card views hide. Because views are recycled, both branches set every
        // visibility explicitly.
        if(TextUtils.isEmpty(bean.getCardNumber())){
            addIcon.setVisibility(View.VISIBLE);
            addText.setVisibility(View.VISIBLE);
            allowIcon.setVisibility(View.VISIBLE);

            bankName.setVisibility(View.GONE);
            logo.setVisibility(View.GONE);
            selectImage.setVisibility(View.GONE);
        }else {
            addIcon.setVisibility(View.GONE);
            addText.setVisibility(View.GONE);
            allowIcon.setVisibility(View.GONE);

            bankName.setVisibility(View.VISIBLE);
            logo.setVisibility(View.VISIBLE);
            selectImage.setVisibility(View.VISIBLE);

            String cardNumber = bean.getCardNumber();
            // Keeps the last four characters and needs a card number at least four characters
            // long. For example, "6222021234567890" gives "7890", and the label reads "BankName
            // (7890)".
            String realNumber = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
            bankName.setText(bean.getBankName()+" ("+realNumber+")");
            ViewUtils3.loadImageUrl(logo,bean.getLogo());

            // Overrides the VISIBLE set just above, leaving the check mark only on the selected
            // card.
            if (TextUtils.equals(selectedId, bean.getId() + "")){
                selectImage.setVisibility(View.VISIBLE);
            }else {
                selectImage.setVisibility(View.GONE);
            }
        }
    }

    public void setSelectedIndex(int ind) {
        this.selectedIndex = ind;
    }
}
