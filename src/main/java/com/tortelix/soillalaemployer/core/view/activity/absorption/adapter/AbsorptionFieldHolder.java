/*
 * Renders one row of a site list from a site bean handed in by the list framework: its name,
 * validity date, business-status badge and the counts of two ticket kinds. onBindViewHolder casts
 * the framework's holder and item and passes them to bindSiteData. bindSiteData sets texts, colors
 * and visibilities, and installs a click handler that forwards the bean to whichever listener is
 * registered at click time. The row's views come from the nested ViewHolder, which binds them by
 * id when it is created. The active color scheme lives in bindSiteData and the expired one in
 * showExpiredState.
 */
package com.tortelix.soillalaemployer.core.view.activity.absorption.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.MoreAbsorptionFieldBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

//我的场地
public class AbsorptionFieldHolder extends BaseItemHolder {

    private Context context;

    /**
     * Read when a row is clicked, not when it is bound, so a listener set or replaced after rows
     * are shown still receives later clicks; while it is null, clicks do nothing.
     */
    private OnSiteSelectListener listener;

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, @NonNull Object o) {
        // Both casts assume the list pairs this holder only with MySiteListBean items and with
        // holders made by createViewHolder; any other pairing throws ClassCastException here.
        bindSiteData((ViewHolder) baseViewHolder, (MoreAbsorptionFieldBean.DataBean.MySiteListBean) o);
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }

    public AbsorptionFieldHolder(Context context) {
        super(context);
        this.context = context;
    }

    public ViewHolder createViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Rows are reused, so every view this method writes keeps its previous value unless a branch
     * below sets it again; a new branch should set each view it depends on.
     */
    protected void bindSiteData(@NonNull ViewHolder viewHolder, @NonNull MoreAbsorptionFieldBean.DataBean.MySiteListBean site1) {
        if (null == site1) {
            return;
        }
        // Empties the container first so no child views from a previously bound site stay in the
        // reused row.
        if (viewHolder.itemLl.getChildCount() > 0) {
            viewHolder.itemLl.removeAllViews();
        }
        viewHolder.itemSelectiveName.setText(site1.getSiteName());

        // A non-empty end date puts the validity line on both ticket blocks and lets isExpire
        // choose the color scheme; with no end date the row is always drawn as expired, with blank
        // validity text.
        if (!TextUtils.isEmpty(site1.getEndDate()) && site1.getEndDate() != null) {
            viewHolder.goodSoilPeriodValidityTv.setText("有效期至 " + site1.getEndDate());
            viewHolder.badSoilPeriodValidityTv.setText("有效期至 " + site1.getEndDate());
            // isExpire: 2 still valid, 1 expired
            if (site1.getIsExpire() == 2) {
                // Active scheme: dark name, grey labels and dates, and the ticket counts and type
                // labels in color_ff9402. An isExpire other than 1 or 2 leaves whatever colors the
                // row last had.
                viewHolder.itemSelectiveName.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                // openFlag 0 gets the stopped badge and 1 the open badge; any other value keeps
                // the badge text and colors from the previous binding.
                if (site1.getOpenFlag() == 0) {
                    viewHolder.businessType.setText("停止营业");
                    viewHolder.businessType.setTextColor(mContext.getResources().getColor(R.color.color_ff8380));
                    viewHolder.businessType.setBackgroundResource(R.drawable.shape_circle_9_color_ffe8e7);
                } else if (site1.getOpenFlag() == 1) {
                    viewHolder.businessType.setText("正常营业");
                    viewHolder.businessType.setTextColor(mContext.getResources().getColor(R.color.color_44d7B6));
                    viewHolder.businessType.setBackgroundResource(R.drawable.shape_circle_9_color_ecfffb);
                }

                viewHolder.goodSoilResidualsTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                viewHolder.badSoilResidualsTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));

                viewHolder.goodSoilCapacityTv.setTextColor(mContext.getResources().getColor(R.color.color_666666_100));
                viewHolder.badSoilCapacityTv.setTextColor(mContext.getResources().getColor(R.color.color_666666_100));

                viewHolder.goodSoilType1Tv.setTextColor(mContext.getResources().getColor(R.color.color_666666_100));
                viewHolder.badSoilType1Tv.setTextColor(mContext.getResources().getColor(R.color.color_666666_100));

                viewHolder.goodSoilPeriodValidityTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                viewHolder.badSoilPeriodValidityTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));

                viewHolder.goodSoilNumTv.setTextColor(mContext.getResources().getColor(R.color.color_ff9402));
                viewHolder.badSoilNumTv.setTextColor(mContext.getResources().getColor(R.color.color_ff9402));

                viewHolder.goodSoilTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_ff9402));
                viewHolder.badSoilTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_ff9402));
            } else if (site1.getIsExpire() == 1) {
                showExpiredState(viewHolder);
            }

        } else {
            viewHolder.goodSoilPeriodValidityTv.setText("");
            viewHolder.badSoilPeriodValidityTv.setText("");
            showExpiredState(viewHolder);
        }
        // Which ticket blocks show depends on the two counts, and the divider appears only when
        // both are non-zero. For example, good 3 and bad 0 shows only the good block, with text
        // "3" and its residual label visible. Good 0 and bad 5 shows only the bad block, with the
        // bad residual label visible and the good one invisible. When both are zero, both blocks
        // are hidden and the residual labels keep their earlier visibility.
        if (site1.getGoodSoilTicket() != 0 && site1.getBadSoilTicket() != 0) {
            viewHolder.view.setVisibility(View.VISIBLE);
            viewHolder.goodSoilNumLl.setVisibility(View.VISIBLE);
            // Appending an empty string turns the count into text, because TextView.setText with
            // an int would treat the number as a string resource id.
            viewHolder.goodSoilNumTv.setText(site1.getGoodSoilTicket() + "");
            viewHolder.badSoilNumLl.setVisibility(View.VISIBLE);
            viewHolder.badSoilNumTv.setText(site1.getBadSoilTicket() + "");
            viewHolder.goodSoilResidualsTv.setVisibility(View.VISIBLE);
            // With both blocks shown, only the good block's residual label is visible; INVISIBLE
            // keeps the bad label's space in the layout.
            viewHolder.badSoilResidualsTv.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.view.setVisibility(View.GONE);
            if (site1.getGoodSoilTicket() == 0) {
                viewHolder.goodSoilNumLl.setVisibility(View.GONE);
            } else {
                viewHolder.goodSoilNumLl.setVisibility(View.VISIBLE);
                viewHolder.goodSoilNumTv.setText(site1.getGoodSoilTicket() + "");
                viewHolder.goodSoilResidualsTv.setVisibility(View.VISIBLE);
                viewHolder.badSoilResidualsTv.setVisibility(View.INVISIBLE);
            }
            if (site1.getBadSoilTicket() == 0) {
                viewHolder.badSoilNumLl.setVisibility(View.GONE);
            } else {
                viewHolder.badSoilNumLl.setVisibility(View.VISIBLE);
                viewHolder.badSoilNumTv.setText(site1.getBadSoilTicket() + "");
                viewHolder.goodSoilResidualsTv.setVisibility(View.INVISIBLE);
                viewHolder.badSoilResidualsTv.setVisibility(View.VISIBLE);
            }
        }

        // A new listener is set on every bind so that a click refers to the site now shown in this
        // reused row, captured as site1.
        viewHolder.itemMoreSelectiveLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSiteSelected(site1);
                }
            }
        });
    }

    static class ViewHolder extends BaseHolder {
        @BindView(R.id.item_selective_name)
        TextView itemSelectiveName;
        @BindView(R.id.business_type)
        TextView businessType;
        @BindView(R.id.item_ll)
        LinearLayout itemLl;
        @BindView(R.id.good_soil_residuals_tv)
        TextView goodSoilResidualsTv;
        @BindView(R.id.good_soil_capacity_tv)
        TextView goodSoilCapacityTv;
        @BindView(R.id.good_soil_type1_tv)
        TextView goodSoilType1Tv;
        @BindView(R.id.good_soil_period_validity_tv)
        TextView goodSoilPeriodValidityTv;
        @BindView(R.id.good_soil_num_tv)
        TextView goodSoilNumTv;
        @BindView(R.id.good_soil_type_tv)
        TextView goodSoilTypeTv;
        @BindView(R.id.good_soil_num_ll)
        LinearLayout goodSoilNumLl;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.bad_soil_residuals_tv)
        TextView badSoilResidualsTv;
        @BindView(R.id.bad_soil_capacity_tv)
        TextView badSoilCapacityTv;
        @BindView(R.id.bad_soil_type1_tv)
        TextView badSoilType1Tv;
        @BindView(R.id.bad_soil_period_validity_tv)
        TextView badSoilPeriodValidityTv;
        @BindView(R.id.bad_soil_num_tv)
        TextView badSoilNumTv;
        @BindView(R.id.bad_soil_type_tv)
        TextView badSoilTypeTv;
        @BindView(R.id.bad_soil_num_ll)
        LinearLayout badSoilNumLl;
        @BindView(R.id.item_more_selective_ll)
        RelativeLayout itemMoreSelectiveLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Applies the expired look: the expired badge text on a grey background, a grey name, and
     * light grey labels, dates, counts and type labels. It sets only colors and the badge; texts
     * and visibilities are left to the caller.
     */
    private void showExpiredState(ViewHolder viewHolder) {
        viewHolder.businessType.setText("已到期");
        viewHolder.itemSelectiveName.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        viewHolder.businessType.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        viewHolder.businessType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
        viewHolder.goodSoilResidualsTv.setTextColor(mContext.getResources().getColor(R.color.color_D8D8D8));
        viewHolder.badSoilResidualsTv.setTextColor(mContext.getResources().getColor(R.color.color_D8D8D8));

        viewHolder.goodSoilCapacityTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        viewHolder.badSoilCapacityTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));

        viewHolder.goodSoilType1Tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        viewHolder.badSoilType1Tv.setTextColor(mContext.getResources().getColor(R.color.color_999999));

        viewHolder.goodSoilPeriodValidityTv.setTextColor(mContext.getResources().getColor(R.color.color_D8D8D8));
        viewHolder.badSoilPeriodValidityTv.setTextColor(mContext.getResources().getColor(R.color.color_D8D8D8));

        viewHolder.goodSoilNumTv.setTextColor(mContext.getResources().getColor(R.color.color_D8D8D8));
        viewHolder.badSoilNumTv.setTextColor(mContext.getResources().getColor(R.color.color_D8D8D8));

        viewHolder.goodSoilTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_D8D8D8));
        viewHolder.badSoilTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_D8D8D8));
    }

    /**
     * Can be called before or after rows are bound, since the field is read only inside the click
     * handler.
     */
    public void setOnSiteSelectListener(OnSiteSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        // Layout inflated for each row; it must contain every id the ViewHolder binds.
        return R.layout.item_absorption_field_list;
    }

    /**
     * Receives the bean of the row whose container was clicked.
     */
    public interface OnSiteSelectListener {
        void onSiteSelected(MoreAbsorptionFieldBean.DataBean.MySiteListBean siteBean);
    }
}
