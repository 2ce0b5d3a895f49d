/*
 * Feeds an indexed contact list: the IndexableAdapter base asks for title rows, one per index
 * string, and content rows, one per PhoneBean.DataBean, and this adapter inflates and fills each
 * kind. Content rows show the user name, a circle-cropped avatar loaded with Glide, and an add
 * button whose look follows isRelationship. A tap on that button hands the row's item to the
 * listener set through setOnAddListener.
 */
package com.tortelix.soillalaemployer.im.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.bean.PhoneBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class ContactIndexAdapter extends IndexableAdapter<PhoneBean.DataBean> {
    private LayoutInflater inflater;
    /**
     * Kept for the Glide request and the ContextCompat colour lookups made while binding; the
     * inflater comes from the same context.
     */
    Context context;

    public ContactIndexAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows use item_index_im, whose tv_index view receives the index string in
        // onBindTitleViewHolder.
        View view = inflater.inflate(R.layout.item_index_im, parent, false);
        return new IndexViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        // Content rows use item_new_friend, and FriendViewHolder expects it to hold iv, tv_name
        // and tv_add.
        View view = inflater.inflate(R.layout.item_new_friend, parent, false);
        return new FriendViewHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexViewHolder) holder).indexView.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, PhoneBean.DataBean item) {
        FriendViewHolder friendHolder = (FriendViewHolder) holder;
        friendHolder.nameView.setText(item.getUserName());
        com.bumptech.glide.Glide
                .with(context)
                .load(item.getPortraitUri())
                .dontAnimate()
                .apply(RequestOptions
                        .bitmapTransform(new CircleCrop()))
                .into(friendHolder.avatarView);
        // Both branches set text, text colour and background, so a recycled row that last showed
        // the other state is fully overwritten. True shows 已添加 (added) in grey on white; false
        // shows 添加 (add) on the rounded drawable.
        if (item.isRelationship()) {
            friendHolder.addButton.setText("已添加");
            friendHolder.addButton.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            friendHolder.addButton.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        } else {
            friendHolder.addButton.setText("添加");
            friendHolder.addButton.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            friendHolder.addButton.setBackgroundResource(R.drawable.shape_circle_72_color_ffd169);
        }

        // The listener fires on every tap, whatever isRelationship is. addListener is read at tap
        // time, so setOnAddListener has to run before any button is tapped.
        friendHolder.addButton.setOnClickListener(v -> addListener.onAddClick(item));
    }

    private class IndexViewHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexViewHolder(View itemView) {
            super(itemView);
            indexView = itemView.findViewById(R.id.tv_index);
        }
    }

    private class FriendViewHolder extends RecyclerView.ViewHolder {
        ImageView avatarView;
        TextView nameView;
        TextView addButton;

        public FriendViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv);
            nameView = itemView.findViewById(R.id.tv_name);
            addButton = itemView.findViewById(R.id.tv_add);
        }
    }

    /**
     * Set only through setOnAddListener and null until then.
     */
    OnContactAddListener addListener;

    public void setOnAddListener(OnContactAddListener listener) {
        this.addListener = listener;
    }

    public interface OnContactAddListener {
        void onAddClick(PhoneBean.DataBean dataBean);
    }
}
