/*
 * Renders one account row in a RecyclerView list of UserInfo2 entries. The constructor reads the
 * session user's phone once. bindItem then shows an add placeholder when the username is empty.
 * Otherwise it shows the member's avatar, name, role label and detail line, and marks the row
 * whose phone equals the stored one. Taps on the row go to the listener given through setOnClick,
 * along with the row position.
 */
package com.tortelix.soillalaemployer.core.view.activity.account.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.lorvinix.util.ClickUtils;
import com.lorvinix.event.UserInfo2;
import com.lorvinix.event.UserSessionManager;
import com.trecyclerview.holder.BaseHolder;
import com.trecyclerview.holder.BaseItemHolder;

public class AccountManagerHolder extends BaseItemHolder {

    private OnItemClickListener clickListener;
    /**
     * Phone of the session user, captured once at construction. Rows whose phone equals it get the
     * select mark, and the value is not read again if the session changes later.
     */
    private String userPhone;

    public AccountManagerHolder(Context c) {
        super(c);
        userPhone = UserSessionManager.getInstance.getUserInfo(c).getPhone();
    }

    @Override
    public BaseHolder createViewHolder(View itemView) {
        return newViewHolder(itemView);
    }

    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object dataBean) {
        // The casts assume the adapter hands this binder only its own ViewHolder and UserInfo2
        // items. Anything else throws ClassCastException.
        bindItem((ViewHolder) holder, (UserInfo2) dataBean);
    }


    protected void bindItem(@NonNull final ViewHolder holder, @NonNull UserInfo2 itemBean) {
        // An empty or null username marks the placeholder entry. Both branches set the visibility
        // of every toggled view because a recycled holder keeps whatever the last bind left.
        if (TextUtils.isEmpty(itemBean.getUsername())) {
            holder.addImg.setVisibility(View.VISIBLE);
            holder.add.setVisibility(View.VISIBLE);
            holder.headImg.setVisibility(View.GONE);
            holder.name.setVisibility(View.GONE);
            holder.phone.setVisibility(View.GONE);
            holder.role.setVisibility(View.GONE);
            holder.selectImg.setVisibility(View.GONE);

        } else {
            holder.addImg.setVisibility(View.GONE);
            holder.add.setVisibility(View.GONE);
            holder.headImg.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.VISIBLE);
            holder.phone.setVisibility(View.VISIBLE);
            holder.role.setVisibility(View.VISIBLE);
            // TextUtils.equals treats two nulls as equal, so a member with no phone is marked when
            // the stored phone is also null.
            if (TextUtils.equals(itemBean.getPhone(), userPhone)) {
                holder.selectImg.setVisibility(View.VISIBLE);
            } else {
                holder.selectImg.setVisibility(View.GONE);
            }
            ViewUtils3.loadCircleImage(holder.headImg, itemBean.getHeadimage());
            // Role 3 shows the phone number. Roles 6 and 7 put the project name in the same phone
            // view. Any other role shows the name and clears the role and phone text.
            if (itemBean.getRoleType() == 3) {
                holder.role.setText("(雇主)");
                holder.name.setText(itemBean.getUsername());
                holder.phone.setText("电话：" + itemBean.getPhone());
            } else if (itemBean.getRoleType() == 6) {
                holder.name.setText(itemBean.getUsername());
                holder.role.setText("(管理员)");
                holder.phone.setText("所属项目：" + itemBean.getProjectName());
            } else if (itemBean.getRoleType() == 7) {
                holder.name.setText(itemBean.getUsername());
                holder.role.setText("(消纳场管理员)");
                holder.phone.setText("所属消纳场：" + itemBean.getProjectName());
            } else {
                holder.name.setText(itemBean.getUsername());
                holder.role.setText("");
                holder.phone.setText("");
            }
        }


        // A new listener replaces the old one on every bind. The position is read when the tap
        // happens, not at bind time, so it follows the holder if rows shift.
        holder.rootRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which ClickUtils.isFastClick returns true are dropped. With no listener
                // set, a tap does nothing.
                if (ClickUtils.isFastClick()) return;
                if (null != clickListener) {
                    clickListener.onItemClick(getPosition(holder));
                }
            }
        });

    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }


    /**
     * Row views assigned by the generated AccountManagerHolder$ViewHolder_ViewBinding. The fields
     * stay package-private so that class can write them.
     */
    static class ViewHolder extends BaseHolder {


        @BindView(R.id.head_img)
        CircleImageView headImg;
        @BindView(R.id.add_img)
        ImageView addImg;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.role)
        TextView role;
        @BindView(R.id.phone)
        TextView phone;
        @BindView(R.id.select_img)
        ImageView selectImg;
        @BindView(R.id.add)
        TextView add;
        @BindView(R.id.rootRl)
        RelativeLayout rootRl;

        public ViewHolder(View v) {
            super(v);
            // Runs in the constructor, so every field is set before the first bindItem.
            ButterKnife.bind(this, v);
        }
    }

    /**
     * 供外调用的点击事件
     **/
    public void setOnClick(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }


    @Override
    public int getLayoutId() {
        // Layout inflated for each row. It must contain all eight ids bound in ViewHolder, or
        // binding throws.
        return R.layout.item_account_manager;
    }


}
