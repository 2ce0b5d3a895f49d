/*
 * Displays one project-order entry of the home list. A ViewHolder is created over item_home_list,
 * and each bind copies a ProjectOrderListBean.DataBean into its text fields, a nested site list, a
 * status badge and a rotating message strip. Click handlers set during binding open detail,
 * payment and statistics screens with the project and order ids; most of them return early when
 * AppSession.sessionState equals roleEmployer. Message taps go to the OnMessageClickListener
 * installed through setOnClickListener. Because holders are reused, every bind replaces the click
 * listeners on the same views.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectOrderListBean;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDetailBean;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.tortelix.soillalaemployer.core.view.activity.order.AlreadyPayRouteActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.OrderOnDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.order.ProjectWaitPayActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.NewProjectDetailActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.HomeOrderListSiteListAdapter;
import com.tortelix.soillalaemployer.core.view.activity.setting.TodayStatisticsDetailActivity;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.util.ClickUtils;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

import java.util.List;

import www.linwg.org.lib.LCardView;

/**
 * 首页list
 */
public class HomeListHolder extends BaseItemHolder {

    /**
     * Receiver for taps on a message's turn view. It is read inside each click, not at bind time,
     * so setting it after binding still takes effect.
     */
    public OnMessageClickListener listener;


    /**
     * Override of the base holder factory. It delegates to createViewHolder, so the concrete
     * holder type is decided in one place.
     */
    @Override
    public BaseHolder createHolder(View view) {
        return createViewHolder(view);
    }


    /**
     * Layout inflated for each item; its ids must match those bound in ViewHolder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_home_list;
    }


    public HomeListHolder(Context context) {
        super(context);
    }


    public HomeListHolder.ViewHolder createViewHolder(View view) {
        return new HomeListHolder.ViewHolder(view);
    }


    /**
     * Both casts are unchecked: the data must be a ProjectOrderListBean.DataBean and the holder
     * must come from createHolder, or a ClassCastException is thrown.
     */
    @Override
    protected void bindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object data) {
        HomeListHolder.ViewHolder vh = (HomeListHolder.ViewHolder) holder;
        bindItem(vh, (ProjectOrderListBean.DataBean) data);
    }

    /**
     * 绑定数据
     *
     * @param vh         ViewHolder
     * @param dataBean   DataBean
     */
    protected void bindItem(@NonNull HomeListHolder.ViewHolder vh,  @NonNull  ProjectOrderListBean.DataBean dataBean
    ) {
        //项目名称
        setTextSafely(vh.tvProject, dataBean.getProjectName());
        //项目地址
        setTextSafely(vh.tvProjectAddress, dataBean.getProjectAddress());
        //需求数量
        setTextSafely(vh.tvXqNum, dataBean.getDemandCarNum() + "");
        //预计路趟次数
        setTextSafely(vh.tvYjNum, dataBean.getExpectedRouteNum() + "");
        //接单数量
        setTextSafely(vh.tvJdNum, dataBean.getAcceptedCarNum() + "");
        //已接路趟次数
        setTextSafely(vh.tvYpNum, dataBean.getAcceptedRouteNum() + "");
        //支出
        setTextSafely(vh.tvZf, dataBean.getPayMoney());
        //待支付
        setTextSafely(vh.tvDzf, dataBean.getNoPayMoney());

        //使用车日期
        setTextSafely(vh.dateCarTv, dataBean.getStartDate() + " 至 " + dataBean.getEndDate());
        // The start and end clock strings are shown exactly as the bean returns them, with no
        // formatting.
        setTextSafely(vh.workTimeTv, dataBean.getWorkStartClock());
        setTextSafely(vh.endTimeTv, dataBean.getWorkEndClock());
        //今日运费
        setTextSafely(vh.tvTodayFreight, dataBean.getTodayTotalAmount());
        //今日趟次
        setTextSafely(vh.tvTodayRoute, dataBean.getTodayRouteNum());
        // For the employer role, the paid and unpaid detail links and the today-statistics detail
        // row are hidden. No branch here makes them visible, so for other roles they keep the
        // visibility given by the layout.
        if (AppSession.sessionState == AppSession.roleEmployer) {
            vh.tvAlreadyDetail.setVisibility(View.GONE);
            vh.tvReadyDetail.setVisibility(View.GONE);
            vh.llTodayStaticsListDetail.setVisibility(View.GONE);
        }
        //位置图标
        Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_site);
        // Each icon's bounds run from 0,0 to its minimum width and height, which gives the
        // drawable its natural size when drawn.
        int minimumWidth = drawable.getMinimumWidth();
        int minimumHeight = drawable.getMinimumHeight();
        drawable.setBounds(0, 0, minimumWidth, minimumHeight);
        //回收厂
        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_recycle_port);
        int minimumWidth1 = drawable1.getMinimumWidth();
        int minimumHeight1 = drawable1.getMinimumHeight();
        drawable1.setBounds(0, 0, minimumWidth1, minimumHeight1);
        Drawable drawable2 = context.getResources().getDrawable(R.mipmap.icon_back_port);
        //消纳场
        int minimumWidth2 = drawable2.getMinimumWidth();
        int minimumHeight2 = drawable2.getMinimumHeight();
        drawable2.setBounds(0, 0, minimumWidth2, minimumHeight2);

        // A new adapter is built on every bind: it is first given the list size at construction,
        // then the list itself through setNewData.
        List<ProjectDetailBean.DataBean.SiteInfoVoListBean> siteListBeans = dataBean.getSiteInfoVoList();
        if (siteListBeans != null) {
            HomeOrderListSiteListAdapter adapter = new HomeOrderListSiteListAdapter(context, siteListBeans.size());
            adapter.setNewData(siteListBeans);
            vh.rvOrderSiteList.setAdapter(adapter);
        }

        // stopStatus picks the badge text, text colour and background. For 0 (开工中) and 2 (已到期) the
        // badge is hidden; only 1 (停工中) makes it visible.
        if (dataBean.getStopStatus() == 0) {
            vh.projectOrderType.setVisibility(View.GONE);
            vh.projectOrderType.setText("开工中");
            vh.projectOrderType.setTextColor(context.getResources().getColor(R.color.white));
            vh.projectOrderType.setBackgroundResource(R.drawable.shape_mechanicals_statue_2);
        } else if (dataBean.getStopStatus() == 1) {
            vh.projectOrderType.setVisibility(View.VISIBLE);
            vh.projectOrderType.setText("停工中");
            vh.projectOrderType.setTextColor(context.getResources().getColor(R.color.white));
            vh.projectOrderType.setBackgroundResource(R.drawable.shape_ff8380_26);
        } else if (dataBean.getStopStatus() == 2) {
            vh.projectOrderType.setVisibility(View.GONE);
            vh.projectOrderType.setText("已到期");
            vh.projectOrderType.setTextColor(context.getResources().getColor(R.color.color_999999));
            vh.projectOrderType.setBackgroundResource(R.drawable.shape_circle_29_color_eeeeee);
        }
        //跑马灯
        List<ProjectOrderListBean.DataBean.MessageListBean> messageListBeans = dataBean.getMessageList();
        // The strip is shown only when at least one message exists. Its old pages are removed
        // first, so a reused holder does not collect pages from earlier items.
        if (messageListBeans != null && messageListBeans.size() > 0) {
            vh.rlTag.setVisibility(View.VISIBLE);
            vh.vf.removeAllViews();
            for (int i = 0; i < messageListBeans.size(); i++) {
                ProjectOrderListBean.DataBean.MessageListBean messageListBean = messageListBeans.get(i);
                // Inflated with a null parent, so the root layout attributes of view_vf_home are
                // not applied; the flipper gives the page default layout params when it is added.
                View shadowView = LayoutInflater.from(context).inflate(R.layout.view_vf_home, null);
                TextView textView = (TextView) shadowView.findViewById(R.id.tv_tag);
                TextView tvTurn = (TextView) shadowView.findViewById(R.id.tv_tag_on);
                textView.setText(messageListBean.getMessage());
                enableMarquee(textView);
                // The lambda captures this item's bean and this message. A tap reports the item
                // together with that message's getMessageDisplay value, which the interface calls
                // position.
                tvTurn.setOnClickListener(v -> listener.onMessageClick(dataBean, messageListBean.getMessageDisplay()));
                // Adding at index i keeps the pages in the same order as the messages.
                vh.vf.addView(shadowView, i);
            }
            // Flipping needs two or more pages. For example, three messages rotate every 3000 ms
            // with the up-out and down-in animations, while a single message stays still.
            if (messageListBeans.size() != 1) {
                vh.vf.setAutoStart(true);
                vh.vf.setFlipInterval(3000);
                vh.vf.startFlipping();
                //动画
                vh.vf.setOutAnimation(context, R.anim.push_up_out);
                vh.vf.setInAnimation(context, R.anim.push_down_in);
            } else {
                vh.vf.setAutoStart(false);
                vh.vf.stopFlipping();
            }
        } else {
            // With no messages the strip is hidden, and any flipping left over from an earlier
            // item is stopped.
            vh.rlTag.setVisibility(View.GONE);
            vh.vf.setAutoStart(false);
            vh.vf.stopFlipping();
        }

        vh.alreadyPayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A rapid repeated tap, as reported by ClickUtils.isFastClick, is dropped before
                // the role is even checked.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // In the employer role the tap is ignored, matching the detail links hidden above.
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }
                // AlreadyPayRouteActivity receives only the project id, under the key projectId.
                Intent intent = new Intent(context, AlreadyPayRouteActivity.class);
                intent.putExtra("projectId", dataBean.getProjectId());
                context.startActivity(intent);
            }
        });


        vh.waitPayLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }
                // The unpaid screen gets both extras: projectId, and orderId taken from
                // getProjectOrderId.
                Intent intent = new Intent(context, ProjectWaitPayActivity.class);
                intent.putExtra("projectId", dataBean.getProjectId());
                intent.putExtra("orderId", dataBean.getProjectOrderId());
                context.startActivity(intent);
            }
        });


        // Unlike the two payment rows, the project and order detail links have no fast-click
        // filter, only the role check.
        vh.tvProjectDeatil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }
                new NewProjectListInfo.DataBean.QueryResultBean().setId(dataBean.getProjectId());
                Intent intent = new Intent(context, NewProjectDetailActivity.class);
                intent.putExtra("projectId", dataBean.getProjectId());
                context.startActivity(intent);

            }
        });

        vh.tvOrderDeatil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppSession.sessionState == AppSession.roleEmployer) {
                    return;
                }
                Intent intent = new Intent(context, OrderOnDetailActivity.class);
                intent.putExtra("orderId", dataBean.getProjectOrderId());
                context.startActivity(intent);

            }
        });

        // The today-route row has neither a role check nor a fast-click filter; it always opens
        // TodayStatisticsDetailActivity with both the project and order ids.
        vh.llTodayRouteDetail.setOnClickListener(v -> {
            Intent intent = new Intent(context, TodayStatisticsDetailActivity.class);
            intent.putExtra("projectId", dataBean.getProjectId());
            intent.putExtra("orderId", dataBean.getProjectOrderId());
            context.startActivity(intent);
        });



    }


    /**
     * An inner class, not static, so each holder keeps a reference to its HomeListHolder.
     * ButterKnife.bind fills the fields in the constructor, so they must not be private for the
     * binding class to set them.
     */
    class ViewHolder extends BaseHolder {
        @BindView(R.id.rl_tag)
        View rlTag;             //标签布局
        @BindView(R.id.action_view)
        LCardView actionView;
        @BindView(R.id.project_order_type)
        TextView projectOrderType;   //项目类型
        @BindView(R.id.tv_project)      //项目名称
        TextView tvProject;
        @BindView(R.id.tv_project_address)      //项目地址
        TextView tvProjectAddress;
        @BindView(R.id.tv_xq_num)    //需求数量
        TextView tvXqNum;
        @BindView(R.id.tv_yj_num)    //预计趟次
        TextView tvYjNum;
        @BindView(R.id.tv_jd_num)    //接单数量
        TextView tvJdNum;
        @BindView(R.id.tv_yp_num)    //已接趟次
        TextView tvYpNum;
        @BindView(R.id.tv_zf)        //已支付
        TextView tvZf;
        @BindView(R.id.tv_dzf)       //待支付
        TextView tvDzf;
        @BindView(R.id.date_car_tv)     //使用日期
        TextView dateCarTv;
        @BindView(R.id.work_time_tv)  //开始时间
        TextView workTimeTv;
        @BindView(R.id.work_time_end)  //结束时间
        TextView endTimeTv;
        @BindView(R.id.already_pay_ll)  //已支付
        LinearLayout alreadyPayLl;
        @BindView(R.id.wait_pay_ll)  //待支付
        LinearLayout waitPayLl;
        @BindView(R.id.vf)
        ViewFlipper vf;
        //今日数据
        @BindView(R.id.tv_today_statis_list_project_detail)
        AppCompatTextView tvProjectDeatil;
        @BindView(R.id.tv_today_statis_list_order_detail)
        AppCompatTextView tvOrderDeatil;
        @BindView(R.id.tv_today_statis_list_today_freight)
        AppCompatTextView tvTodayFreight;
        @BindView(R.id.tv_today_statis_list_today_route)
        AppCompatTextView tvTodayRoute;
        @BindView(R.id.tv_already_pay_detail)
        AppCompatTextView tvAlreadyDetail;
        @BindView(R.id.tv_ready_pay_detail)
        AppCompatTextView tvReadyDetail;
        @BindView(R.id.ll_today_statis_list_project_detail)
        LinearLayoutCompat llTodayStaticsListDetail;
        @BindView(R.id.ll_today_route_detail)
        LinearLayout llTodayRouteDetail;
        @BindView(R.id.tv_today_route_detail)
        AppCompatTextView tvTodayRouteDetail;
        @BindView(R.id.rv_order_list_site_list)
        RecyclerView rvOrderSiteList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Callback for message taps. The second argument receives the tapped message's
     * getMessageDisplay value, not the message's place in the list.
     */
    public interface OnMessageClickListener {

        void onMessageClick(ProjectOrderListBean.DataBean bean, int position);
    }


    /**
     * A marquee scrolls only when the view is single-line, ellipsized with MARQUEE and selected; a
     * repeat limit of -1 keeps it scrolling without end. A null view is ignored.
     */
    public void enableMarquee(TextView appCompatTextView) {
        if (appCompatTextView != null) {
            appCompatTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            appCompatTextView.setMarqueeRepeatLimit(-1);
            appCompatTextView.setSingleLine(true);
            appCompatTextView.setSelected(true);
            appCompatTextView.setFocusable(true);
            appCompatTextView.setFocusableInTouchMode(true);
        }
    }

    public void setOnClickListener(OnMessageClickListener listener) {
        this.listener = listener;
    }


    /**
     * Every plain text value in bindItem goes through ViewUtils3.setTextSafe; the numeric counts
     * are turned into strings at the call sites before reaching it.
     */
    private void setTextSafely(final TextView textView, final String content) {
        ViewUtils3.setTextSafe(textView, content);
    }

}
