/*
 * Shows friends as rows with a circular avatar, a name and a visible check mark, and lets the user
 * toggle each friend's selection. The selection lives in each bean's check flag inside the list
 * passed to the constructor. The adapter stores that list reference itself, so the caller reads
 * the choices back from the same list after the user is done.
 */
package com.tortelix.soillalaemployer.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.bean.AgreeListBean;

import java.util.List;

/**
 * @ Description:好友选择适配器
 */
public class CheckableFriendAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing list shared with the caller. getCount and getView read it directly, so it must be
     * non-null, and changes to it show only after notifyDataSetChanged.
     */
    List<AgreeListBean.DataBean> users;


    public CheckableFriendAdapter(Context context, List<AgreeListBean.DataBean> users) {
        this.context = context;
        this.users = users;
    }

    @Override
    public int getCount() {
        return users.size();
    }

    @Override
    public Object getItem(int position) {
        return users.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckableFriendHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_friend, parent, false);
            holder = new CheckableFriendHolder();
            holder.avatarView = convertView.findViewById(R.id.iv);
            holder.nameView = convertView.findViewById(R.id.tv_name);
            holder.checkBox = convertView.findViewById(R.id.cb);
            // The check mark is switched on here because the same row layout is also used by
            // IndexFriendAdapter, which hides it when selection is off.
            holder.checkBox.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else {
            holder = (CheckableFriendHolder) convertView.getTag();
        }
        AgreeListBean.DataBean bean = users.get(position);
        holder.nameView.setText(bean.getUserName());
        Glide.with(context).load(bean.getUserHeadImg()).dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatarView);
        // The check state is set from the bean on every bind, so a recycled row never keeps the
        // previous friend's mark.
        holder.checkBox.setChecked(bean.isCheck());
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bean captured for this row, then redraws every row so the mark
                // follows the new flag.
                bean.setCheck(!bean.isCheck());
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class CheckableFriendHolder {
        TextView nameView;
        ImageView avatarView;
        CheckedTextView checkBox;
    }
}
