/*
 * Feeds an alphabet-indexed friend list. The indexable list library asks for title rows, which are
 * bound with the section index string, and content rows, which are bound with a friend bean. One
 * content row layout serves two modes chosen by checkable. In selection mode the row's check mark
 * toggles the bean's check flag and redraws the list. Otherwise the check mark is hidden, and
 * tapping the row opens a private chat with that friend through RongIM.
 */
package com.tortelix.soillalaemployer.im.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * @ Description:好友列表适配器
 */
public class IndexFriendAdapter extends IndexableAdapter<AgreeListBean.DataBean> {

    private Context context;
    private LayoutInflater inflater;

    /**
     * Read on each bind, so after changing it the list must be refreshed before existing rows
     * switch mode.
     */
    private boolean checkable;

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
    }

    public IndexFriendAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_index_im, parent, false);
        return new IndexHeaderHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_friend, parent, false);
        return new FriendHolder(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String suspensionIndex) {
        ((IndexHeaderHolder) holder).indexView.setText(suspensionIndex);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final AgreeListBean.DataBean entity) {
        // This cast holds only for holders built by onCreateContentViewHolder(), which always returns a FriendHolder.
        FriendHolder h = (FriendHolder) holder;
        h.nameView.setText(entity.getUserName());
        com.bumptech.glide.Glide.with(context).load(entity.getUserHeadImg()).dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(h.avatarView);
        // Both branches set the listeners and the check mark's visibility explicitly, because
        // holders are reused between rows and across mode changes. Clearing the row's click
        // listener stops a tap on the row from starting a chat while the user is selecting.
        if (checkable) {
            holder.itemView.setOnClickListener(null);
            h.checkBox.setVisibility(View.VISIBLE);
            h.checkBox.setChecked(entity.isCheck());
            h.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    entity.setCheck(!entity.isCheck());
                    // Redraws the whole list so the toggled flag is shown; the adapter keeps no
                    // selection state of its own.
                    IndexFriendAdapter.this.notifyDataSetChanged();
                }
            });
        }
        if (!checkable) {
            h.checkBox.setOnClickListener(null);
            h.checkBox.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(view -> {

                if (RongIM.getInstance() != null) {
                 /*刷新该好友的用户信息缓存后发起私聊  */
                    RongIM.getInstance().refreshUserInfoCache(new UserInfo(entity.getFriendId() + "", entity.getUserName(), Uri.parse(entity.getUserHeadImg())));
                    RongIM.getInstance().startPrivateChat(context, entity.getFriendId() + "", entity.getUserName());
                }
            });
        }
    }

    private class FriendHolder extends RecyclerView.ViewHolder {

        TextView nameView;

        ImageView avatarView;

        CheckedTextView checkBox;

        public FriendHolder(View view) {
            super(view);
            checkBox = view.findViewById(R.id.cb);
            avatarView = view.findViewById(R.id.iv);
            nameView = view.findViewById(R.id.tv_name);
        }
    }


    private class IndexHeaderHolder extends RecyclerView.ViewHolder {
        TextView indexView;

        public IndexHeaderHolder(View view) {
            super(view);
            indexView = view.findViewById(R.id.tv_index);
        }
    }

    FriendClickListener clickListener;

    public void setOnListener(FriendClickListener listener) {
        this.clickListener = listener;
    }

    public interface FriendClickListener {
        void onItemClick(AgreeListBean.DataBean friend);
    }
}
