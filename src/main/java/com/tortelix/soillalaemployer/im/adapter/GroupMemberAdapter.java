/*
 * Grid adapter for group members that puts action cells after the member list. In any mode other
 * than 2 it adds an add cell and then a remove cell; in mode 2 it adds only an add cell. getCount
 * fixes how many trailing cells exist, and getView counts back from getCount to tell action cells
 * from member cells. Clicks on every cell are reported through the MemberActionListener, which
 * must be set before the user taps a cell.
 */
package com.tortelix.soillalaemployer.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.bean.UserBean;

import java.util.List;

/**
 * @ Description:群成员适配器
 */
public class GroupMemberAdapter extends BaseAdapter {

    List<UserBean.DataBean> members;

    Context context;

    /**
     * Chooses the trailing cells: 2 means add only, and any other value, including the default 0,
     * means add and remove. Call notifyDataSetChanged after changing it so that getCount is read
     * again.
     */
    int mode;

    public void setMode(int mode) {
        this.mode = mode;
    }

    public GroupMemberAdapter(Context context, List<UserBean.DataBean> members) {
        this.context = context;

        this.members = members;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. With 5 members, mode 0 gives 7 cells (position 5 is add, 6
        // is remove) and mode 2 gives 6 cells (position 5 is add).
        if (mode != 2)
            return (members != null ? members.size() : 0) + 2;
        else
            return (members != null ? members.size() : 0) + 1;
    }

    @Override
    public Object getItem(int position) {
        // Positions past the members, which are the action cells, return null, and so does any
        // position when the list is null or empty.
        if (members != null && members.size() != 0) {
            if (position < members.size())
                return members.get(position);
            else
                return null;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GroupMemberHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.group_member_item, parent, false);
            holder = new GroupMemberHolder();
            holder.avatarView = convertView.findViewById(R.id.iv);
            holder.tagIconView = convertView.findViewById(R.id.iv_tag);
            holder.nameView = convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (GroupMemberHolder) convertView.getTag();
        }
        // Action cells are matched from the end. With 3 members in mode 0, position 3 (count 5
        // minus 2) is add, position 4 is remove, and every lower position indexes a member.
        if (mode != 2) {
            if (position == getCount() - 2) {
                //添加
                holder.tagIconView.setVisibility(View.VISIBLE);
                holder.avatarView.setVisibility(View.GONE);
                holder.nameView.setText("");
                holder.tagIconView.setImageResource(R.mipmap.member_add);
                convertView.setOnClickListener(v -> listener.onAddMember());
            } else if (position == getCount() - 1) {
                //删除
                holder.tagIconView.setVisibility(View.VISIBLE);
                holder.avatarView.setVisibility(View.GONE);
                holder.nameView.setText("");
                holder.tagIconView.setImageResource(R.mipmap.member_delete);
                convertView.setOnClickListener(v -> listener.onRemoveMember());
            } else {

                // Both image views get their visibility set in every branch, because a recycled
                // view may have been an action cell or a member cell before.
                holder.tagIconView.setVisibility(View.GONE);
                holder.avatarView.setVisibility(View.VISIBLE);

                UserBean.DataBean bean = members.get(position);
                holder.nameView.setText(bean.getUserName());
                Glide.with(context).load(bean.getUserHeadImg()).dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatarView);
                // The click listener is replaced on every bind, so a recycled view reports the
                // member now at its position rather than the earlier one.
                convertView.setOnClickListener(v -> {
                    listener.onMemberSelected(bean);
                });
            }
        } else {
            //仅仅添加群成员
            if (position == getCount() - 1) {
                holder.tagIconView.setVisibility(View.VISIBLE);
                holder.avatarView.setVisibility(View.GONE);
                holder.nameView.setText("");
                holder.tagIconView.setImageResource(R.mipmap.member_add);
                convertView.setOnClickListener(v -> {
                    listener.onAddMember();
                });
            } else {
                holder.tagIconView.setVisibility(View.GONE);
                holder.avatarView.setVisibility(View.VISIBLE);
                UserBean.DataBean bean = members.get(position);
                holder.nameView.setText(bean.getUserName());
                Glide.with(context).load(bean.getUserHeadImg()).dontAnimate().apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatarView);
                convertView.setOnClickListener(v -> listener.onMemberSelected(bean));
            }
        }

        return convertView;
    }

    /**
     * Set through setOnItemClickedListener; every cell's click calls it directly.
     */
    MemberActionListener listener;

    public void setOnItemClickedListener(MemberActionListener listener) {
        this.listener = listener;
    }

    static class GroupMemberHolder {
        TextView nameView;
        ImageView avatarView;
        ImageView tagIconView;
    }

    public interface MemberActionListener {
        void onMemberSelected(UserBean.DataBean member);

        void onAddMember();

        void onRemoveMember();
    }
}
