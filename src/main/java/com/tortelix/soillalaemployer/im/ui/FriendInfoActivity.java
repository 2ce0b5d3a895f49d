/*
 * Shows one user's profile and the actions available on it. initView reads the "id" extra and asks
 * ImViewModel for that user's info. dataObserver fills the avatar, account and name, and hides the
 * action row when the profile is the logged-in user's own. It then switches between an add-contact
 * label and a delete-friend title action, depending on the friend flag. Clicks start a RongIM
 * private chat, open SetNameActivity to add the contact, or confirm a deletion. A deletion result
 * removes the private conversation and finishes with result code 10.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.im.bean.FriendInfoBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.DeleteCarDialog;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSessionManager;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;

public class FriendInfoActivity extends AbsLifecycleActivity<ImViewModel> {
    /**
     * Taken from the launching intent and sent as "friendId" in every request this screen makes.
     */
    String friendId;
    /**
     * Stays null until the friend-info LiveData delivers, so the chat branch in onViewClicked does
     * nothing before then.
     */
    FriendInfoBean.DataBean friendInfo;

    @BindView(R.id.iv)
    CircleImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.lay)
    LinearLayout lay;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_info;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleText("资料详情");
        friendId = getIntent().getStringExtra("id");
        loadFriendInfo();
    }

    private void loadFriendInfo() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("friendId", friendId);
        viewModel.fetchFriendInfo(AppSession.getCachedValue(), data);
    }

    /**
     * Sends friendId plus the session user id, converted to a string, through
     * updateGroupOperation; the observer of getGroupOperationResult handles the reply.
     */
    private void deleteFriend() {HashMap<String, Object> data = new HashMap<>();
        data.put("friendId", friendId);
        data.put("userId",UserSessionManager.getInstance.getUserId(context) + "");
        viewModel.updateGroupOperation(AppSession.getCachedValue(), data);
    }

    private void addFriend() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("friendId", friendId);
        // Here the user id goes into the map as returned, without the string conversion used in
        // deleteFriend.
        data.put("userId",UserSessionManager.getInstance.getUserId(context) );
        viewModel.submitRequest(AppSession.getCachedValue(), data);
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getFriendInfo().observe(this, data -> {
            if (data.getData() != null) {
                friendInfo = data.getData();
                Glide.with(context).load(friendInfo.getUserHeadImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv);
                tvPhone.setText("账号：" + friendInfo.getUserPhone());
                if (TextUtils.isEmpty(friendInfo.getUserName())) {
                    tvName.setText(maskPhone(friendInfo.getUserPhone()));
                } else {
                    tvName.setText(friendInfo.getUserName());
                }
                // The session id is converted to a string so it can be compared with the string id
                // from the response; on a match the action row is hidden.
                if (friendInfo.getUserId().equals(UserSessionManager.getInstance.getUserId(context) + "")) {
                    lay.setVisibility(View.GONE);
                }
                // The button label set here is what onViewClicked later matches on ("添加"), so the
                // label decides whether a click adds the contact or opens a chat.
                if (!friendInfo.isFriend()) {
                    tvSend.setText("添加通讯录");
                } else{
                    setTitleRightText("删除好友");
                    setTitleRightTextColor(ContextCompat.getColor(context, R.color.color_ff9402));
                    // The title action builds a DeleteCarDialog whose confirm callback runs
                    // deleteFriend.
                    setTitleRightListener(view -> new DeleteCarDialog(context, "删除好友", v -> deleteFriend()));
                }
            }
        });
        viewModel.getGroupOperationResult().observe(this, data -> {
            ToastUtils.showLongToast(data.message);
            // The private conversation keyed by friendId is removed before finishing, and result
            // code 10 tells the caller that something changed.
            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, friendId, null);
            setResult(10);
            finish();
        });
        viewModel.getRequestResult().observe(this, data -> ToastUtils.showLongToast(data.message));
    }

    /**
     * Hides four digits that sit before the last four, e.g. "12345678901" (11 chars) gives
     * replace(3, 7), so the result is "123****8901". The input must be at least 8 characters long
     * for those indices to hold.
     */
    private String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "****";
        }
        StringBuffer stringBuffer = new StringBuffer(phone);
        stringBuffer.replace(phone.length() - 8, phone.length() - 4, "****");
        return stringBuffer.toString();
    }

    @OnClick({R.id.tv_delete, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                new DeleteCarDialog(context, "删除好友", v -> deleteFriend());
                break;
            case R.id.tv_send:
                String value = tvSend.getText().toString();
                // The branch is chosen by the current label text, not by friendInfo.isFriend().
                if (value.contains("消息")) {
                    if (RongIM.getInstance() != null && friendInfo != null) {
                        // The name and avatar are pushed into RongIM's user cache first, so the
                        // chat screen can show them.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendInfo.getUserId(), friendInfo.getUserName(), Uri.parse(friendInfo.getUserHeadImg())));
                        RongIM.getInstance().startPrivateChat(context, friendInfo.getUserId(), friendInfo.getUserName());
                    }
                } else if (value.contains("添加")) {
                    // Opened for a result, and onActivityResult closes this screen when
                    // SetNameActivity returns code 10.
                    startActivityForResult(new Intent(context, SetNameActivity.class).putExtra("id", friendId).putExtra("type", 2), 0);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 is the same "changed" code this screen itself returns after a deletion.
        if (resultCode == 10)
            finish();

    }
}
