/*
 * Feeds a RecyclerView from a list of information items plus one trailing footer. The reported
 * count is always the list size plus one, the last position always gets the footer holder, and
 * every earlier position binds the item at the same index. The owner swaps the list or footer
 * state through the setters and then notifies the adapter itself.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.InformationInfoBean.DataBean.QueryResultBean;
import com.tortelix.soillalaemployer.core.view.fragment.account.holder.FooterViewHolder;

import java.util.List;

/**
 * 资讯列表适配器：每条资讯一行，末尾一行加载更多的 footer。viewType 是资讯分类（4 推荐，1 行业资讯，
 * 2 机械百科，3 最新政策）。每行显示资讯的封面、标题、来源和发布时间。
 */
public class InformationListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int VIEW_TYPE_ITEM = 0;
    private final static int VIEW_TYPE_FOOTER = 1;

    private final static int FOOTER_LOADING = 1;

    private final Context context;
    /**
     * May be null; getItemCount then counts zero items and only the footer row exists.
     */
    private List<QueryResultBean> items;
    private int viewType;
    /**
     * Starts at 0, so the footer begins hidden.
     */
    private int footerState = 0;

    public InformationListAdapter(Context context, List<QueryResultBean> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Replaces the backing list without notifying; the caller notifies afterwards.
     */
    public void setItems(List<QueryResultBean> items) {
        this.items = items;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * @param footerState 1 shows the loading footer, any other value hides it
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
    }

    @Override
    public int getItemViewType(int position) {
        // With three items the count is 4, so positions 0 to 2 are items and 3 is the footer; with
        // a null or empty list, position 0 is the footer.
        return position == getItemCount() - 1 ? VIEW_TYPE_FOOTER : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        if (type == VIEW_TYPE_FOOTER) {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.load_more_footview_layout, parent, false));
        }
        // ViewHolder is abstract, hence the empty anonymous subclass; row views are looked up on
        // each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_information, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footer = (FooterViewHolder) holder;
            footer.loadLayout.setVisibility(footerState == FOOTER_LOADING ? View.VISIBLE : View.GONE);
        } else {
            // position is below items.size() here, since the footer holds the last position.
            QueryResultBean item = items.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_information_title)).setText(item.getTitle());
            ((TextView) holder.itemView.findViewById(R.id.tv_information_source)).setText(item.getSource());
            ((TextView) holder.itemView.findViewById(R.id.tv_information_time)).setText(item.getCreateTime());
            Glide.with(context).load(item.getImgUrl()).into((ImageView) holder.itemView.findViewById(R.id.iv_information));
        }
    }

    @Override
    public int getItemCount() {
        // The footer row is always counted, even while it is hidden.
        return (items == null ? 0 : items.size()) + 1;
    }
}
