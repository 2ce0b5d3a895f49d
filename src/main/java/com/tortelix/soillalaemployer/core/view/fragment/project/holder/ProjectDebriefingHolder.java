/*
 * Renders one row of a project progress report list. onBindViewHolder casts each data object to a
 * progress record. bindDebriefingItem then writes the record's date, completed truck count, and
 * paid and unpaid amounts into the item_project_debriefing views.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDebriefingBean;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

/**
 * 项目进度汇报列表holder
 */
public class ProjectDebriefingHolder extends BaseItemHolder {


    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull Object data) {
            // data must be a progress QueryResultBean and viewHolder one created by
            // createViewHolder, or either cast throws.
            bindDebriefingItem((ViewHolder) viewHolder, (ProjectDebriefingBean.DataBean.ProgressBean.QueryResultBean) data);
    }

    /**
     * Not static, so each instance holds a reference to the enclosing holder. Its fields are
     * filled by the generated binding during ButterKnife.bind.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.item_date_tv)
        TextView itemDateTv;
        @BindView(R.id.item_count_tv)
        TextView itemCountTv;
        @BindView(R.id.item_pay_tv)
        TextView itemPayTv;
        @BindView(R.id.item_pay_to_tv)
        TextView itemPayToTv;
        public ViewHolder(View view) {
            super(view);
            // 绑定 View
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public BaseHolder onCreateViewHolder(View view) {
        return createViewHolder(view);
    }


    /**
     * 构造
     */
    public ProjectDebriefingHolder(Context context) {
        super(context);
    }

    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_project_debriefing;
    }

    /**
     * 绑定进度汇报子条目View
     *
     * @param holder 控件 holder
     * @param bean   json 实体类
     */
    protected void bindDebriefingItem(@NonNull ViewHolder holder, @NonNull ProjectDebriefingBean.DataBean.ProgressBean.QueryResultBean bean) {
        holder.itemDateTv.setText(orEmptyDate(bean.getDateStr()));
        if(!TextUtils.isEmpty(bean.getTotalCount()+"")){
            // A count of 12 shows as 完成进度：12车.
            holder.itemCountTv.setText("完成进度：" + bean.getTotalCount() + "车");
        }else {
            holder.itemCountTv.setText("完成进度：" + "0" + "车");
        }

        // Set visible on every bind, whatever state the reused view was left in.
        holder.itemPayToTv.setVisibility(View.VISIBLE);
        holder.itemPayTv.setText("已支付：" + bean.getTotalPay() + "元");
        holder.itemPayToTv.setText("待支付：" + bean.getTotalNoPay() + "元");

    }


    /**
     * Returns the date unchanged unless it is null or empty, in which case it returns an empty
     * string, so setText never receives null.
     */
    private String orEmptyDate(String date) {

        return !TextUtils.isEmpty(date) ? date : "";
    }

}
