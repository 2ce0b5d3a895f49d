/*
 * Lists coupon types so the user can set how many of each to buy. Each row shows type, price,
 * volume and an optional expiry date, and has an EditText for the count with minus and plus
 * buttons. The adapter keeps no counts itself. Typing, minus and plus are passed to
 * CountChangeListener with the row position and that row's EditText, and the listener reads or
 * writes the number there. A listener must be set through setCallback before the user can touch a
 * row, because every handler calls it directly.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.SiteCouponTypeListBean;
import com.tortelix.soillalaemployer.util.AdapterViewHolder;

import java.util.List;

/**
 * 券类型数量适配器
 */
public class CouponCountAdapter extends BaseAdapter {

    /**
     * getItemViewType returns only TYPE_DETAIL (0); TYPE_TYPE has a case in getView.
     */
    private static final int TYPE_DETAIL = 0;
    private static final int TYPE_TYPE = 1;
    private Context context;
    private List<SiteCouponTypeListBean> couponTypes;
    private int selectedIndex = 0;
    /**
     * Receives every count edit and button tap; set through setCallback.
     */
    private CountChangeListener callback;

    public CouponCountAdapter(Context context, List<SiteCouponTypeListBean> couponTypes) {
        this.context = context;
        this.couponTypes = couponTypes;
    }

    @Override
    public int getCount() {
        return couponTypes == null ? 0 : couponTypes.size();
    }

    @Override
    public Object getItem(int position) {
        return couponTypes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports 0 (TYPE_DETAIL), which matches BaseAdapter's default of a single view
        // type, so all rows share one recycle pool.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AdapterViewHolder viewHolder;
        // With getItemViewType fixed at 0, every row takes the TYPE_DETAIL branch.
        switch (getItemViewType(position)) {
            case TYPE_TYPE:
                viewHolder = AdapterViewHolder.get(convertView, parent.getContext(), R.layout.adapter_card_ticke_type);
                TypeHolder holder = new TypeHolder();
                bindType(couponTypes.get(position), position, holder, viewHolder);
                break;
            case TYPE_DETAIL:
                viewHolder = AdapterViewHolder.get(convertView, parent.getContext(), R.layout.adapter_card_ticke_detail);
                DetailHolder detailHolder = new DetailHolder();
                bindDetail(couponTypes.get(position), position, detailHolder, viewHolder);
                break;
            default:
                viewHolder = null;
                break;
        }
        return viewHolder.convertView;
    }

    /**
     * Fills the labels, then rewires the EditText and both buttons. Because rows are recycled,
     * each listener captures this call's position and holder, so events report the row the view
     * now shows.
     */
    private void bindDetail(SiteCouponTypeListBean couponType, final int position, final DetailHolder holder, AdapterViewHolder viewHolder) {
        holder.typeTv = viewHolder.findView(R.id.adapter_card_ticke_type_tv, TextView.class);
        holder.validityTv = viewHolder.findView(R.id.period_validity_tv, TextView.class);
        holder.univalentTv = viewHolder.findView(R.id.adapter_card_ticke_univalent_tv, TextView.class);
        holder.univalentTv.setText("¥"+couponType.getPrice());
        holder.specsTv = viewHolder.findView(R.id.adapter_card_ticke_specs_tv, TextView.class);
        holder.specsTv.setText(couponType.getCapacity() + "方");
        if (couponType.getCouponType() == 0) {
            holder.typeTv.setText("湿土券");
        } else if (couponType.getCouponType() == 1) {
            holder.typeTv.setText("干土券");
        }
        // isEmpty already treats null as empty. With no end date the validity text is not changed.
        if (!TextUtils.isEmpty(couponType.getEndDate()) && couponType.getEndDate() != null) {
            holder.validityTv.setText("有效期至 " + couponType.getEndDate());
        }

        holder.countEt = viewHolder.findView(R.id.adapter_card_ticke_count_tv, EditText.class);
        holder.countRl = viewHolder.findView(R.id.adapter_card_ticke_count_rl, RelativeLayout.class);
        // The watcher from the previous bind is kept as a tag keyed by the EditText's id. Removing
        // it first stops a recycled EditText from piling up watchers that would report edits for
        // the positions it showed before.
        Object oldWatcher = holder.countEt.getTag(R.id.adapter_card_ticke_count_tv);
        if (oldWatcher instanceof TextWatcher) {
            holder.countEt.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the field to empty is not reported to the listener.
                if (s.length() > 0) {
                    //获取焦点，光标位置
                    if (s.length() == 1) {
                        holder.countEt.setSelection((s.length()));
                        holder.countEt.requestFocus();
                    }
                    // Every non-empty change is reported, including the ones caused by the
                    // leading-zero trimming below.
                    callback.onCountChanged(position, holder.countEt);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Strips one leading zero per pass. setText re-enters the watcher, so "007"
                // becomes "07" and then "7". A lone "0" is kept, and text of only spaces trims to
                // empty and becomes "0".
                if (TextUtils.isEmpty(s.toString())) return;
                String temp = holder.countEt.getText().toString().trim();
                if (!TextUtils.isEmpty(temp)) {
                    if (temp.length() == 1 && TextUtils.equals("0", temp)) {
                        return;
                    }
                    String strChar = temp.substring(0, 1);
                    if (strChar.equals("0")) {
                        holder.countEt.setText(temp.substring(1, temp.length()));
                        return;
                    }
                    return;
                }
                holder.countEt.setText("0");
                return;
            }
        };
        // The new watcher is stored under the same tag so the next bind of this view can remove
        // it.
        holder.countEt.addTextChangedListener(countWatcher);
        holder.countEt.setTag(R.id.adapter_card_ticke_count_tv, countWatcher);
        holder.subRl = viewHolder.findView(R.id.adapter_card_ticke_sub_rl, RelativeLayout.class);
        // setOnClickListener replaces any earlier listener, so buttons need no removal step like
        // the watcher.
        holder.subRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the position and EditText are passed on; the listener decides the new
                // count.
                callback.onSub(position, holder.countEt);
            }
        });
        holder.addRl = viewHolder.findView(R.id.adapter_card_ticke_add_rl, RelativeLayout.class);
        holder.addRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAdd(position, holder.countEt);
            }
        });

    }

    /**
     * Heading variant on its own layout. The type label is written to both the heading and the row
     * label. Its watcher also reports non-empty changes and trims one leading zero per pass, but
     * text that trims to empty is left as is rather than set to "0".
     */
    private void bindType(SiteCouponTypeListBean couponType, final int position, final TypeHolder holder, AdapterViewHolder viewHolder) {
        holder.typeTv2 = viewHolder.findView(R.id.item_card_ticke_type_tv, TextView.class);
        if (couponType.getCouponType() == 0) {
            holder.typeTv2.setText("湿土券");
        } else if (couponType.getCouponType() == 1) {
            holder.typeTv2.setText("干土券");
        }

        holder.typeLabelTv = viewHolder.findView(R.id.adapter_card_ticke_type_tv, TextView.class);
        holder.validityTv2 = viewHolder.findView(R.id.period_validity_tv, TextView.class);
        holder.univalentTv2 = viewHolder.findView(R.id.adapter_card_ticke_univalent_tv, TextView.class);
        holder.univalentTv2.setText("¥"+couponType.getPrice());
        holder.specsTv2 = viewHolder.findView(R.id.adapter_card_ticke_specs_tv, TextView.class);
        holder.specsTv2.setText(couponType.getCapacity() + "方");
        if (couponType.getCouponType() == 0) {
            holder.typeLabelTv.setText("湿土券");
        } else if (couponType.getCouponType() == 1) {
            holder.typeLabelTv.setText("干土券");
        }
        if (!TextUtils.isEmpty(couponType.getEndDate()) && couponType.getEndDate() != null) {
            holder.validityTv2.setText("有效期至" + couponType.getEndDate());
        }

        holder.countEt2 = viewHolder.findView(R.id.adapter_card_ticke_count_tv, EditText.class);
        holder.countRl = viewHolder.findView(R.id.adapter_card_ticke_count_rl, RelativeLayout.class);
        holder.countEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    callback.onCountChanged(position, holder.countEt2);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Example: "08" is set to "8", which re-enters this watcher and then returns
                // unchanged.
                String temp = holder.countEt2.getText().toString().trim();
                if (!TextUtils.isEmpty(temp)) {
                    if (temp.length() == 1 && TextUtils.equals("0", temp)) {
                        return;
                    }
                    String strChar = temp.substring(0, 1);
                    if (strChar.equals("0")) {
                        holder.countEt2.setText(temp.substring(1, temp.length()));
                        return;
                    }
                    return;
                }
            }
        });
        holder.subRl2 = viewHolder.findView(R.id.adapter_card_ticke_sub_rl, RelativeLayout.class);
        holder.subRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSub(position, holder.countEt2);
            }
        });
        holder.addRl2 = viewHolder.findView(R.id.adapter_card_ticke_add_rl, RelativeLayout.class);
        holder.addRl2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onAdd(position, holder.countEt2);
            }
        });
    }

    /**
     * Must be called before rows can be edited or tapped.
     */
    public void setCallback(CountChangeListener callback) {
        this.callback = callback;
    }

    /**
     * Stores the index and redraws every row through notifyDataSetChanged.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    /**
     * Fields used by bindType; the inherited DetailHolder fields other than countRl stay unset on
     * this path.
     */
    static class TypeHolder extends DetailHolder {

        TextView typeTv2;
        TextView typeLabelTv;
        TextView univalentTv2;
        TextView specsTv2;
        TextView validityTv2;
        LinearLayout rootLl2;
        EditText countEt2;
        RelativeLayout subRl2;
        RelativeLayout addRl2;

    }

    /**
     * Views found for one bindDetail call. The holder is recreated on each getView, so it holds no
     * state between binds.
     */
    static class DetailHolder {
        TextView typeTv;
        TextView univalentTv;
        TextView specsTv;
        TextView validityTv;
        LinearLayout rootLl;
        EditText countEt;
        RelativeLayout subRl;
        RelativeLayout addRl;
        RelativeLayout countRl;
    }

    /**
     * Each method gets the row position and that row's count EditText as a View, so the
     * implementation can read or set the count directly.
     */
    public interface CountChangeListener {
        void onAdd(int pos, View view);

        void onSub(int pos, View view);

        void onCountChanged(int pos, View view);
    }

}
