/*
 * A single screen edits a short text for three purposes, chosen by the "type" intent extra: 0
 * renames a group, 1 sets the user's nickname inside a group, and 2 sends a friend request with a
 * verification message. initView sets the title, description and hint for the chosen type, and
 * limits input with a business filter and a 10-character cap. A tap on R.id.tv checks the input
 * and calls submit, which builds a parameter map around the "id" extra and passes it to an
 * ImViewModel call. dataObserver watches two result LiveData. For each result it shows a toast,
 * refreshes RongIM's local cache for types 0 and 1, returns result code 10 and finishes.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.widget.filter.BusinessTextFilter;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSessionManager;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imlib.model.Group;

import java.util.HashMap;

/**
 * @description 设置名称
 */
public class SetNameActivity extends AbsLifecycleActivity<ImViewModel> {


    // 0 群名称 1 群昵称 2 好友申请
    int actionType;
    /**
     * Read from the "id" extra. It holds the group id for types 0 and 1 and the prospective
     * friend's id for type 2.
     */
    String targetId;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        // A missing extra defaults to 0, the group-name mode. Any other unlisted value keeps the
        // layout's default texts, and submit then does nothing.
        actionType = getIntent().getIntExtra("type", 0);
        targetId = getIntent().getStringExtra("id");

        switch (actionType) {
            case 0:
                setTitleText("设置群名称");
                tvDesc.setText("请设置群名称");
                etName.setHint("请输入群名称");
                break;
            case 1:
                setTitleText("设置我在本群的昵称");
                tvDesc.setText("请输入您在本群的昵称");
                etName.setHint("请输入群聊昵称");
                break;
            case 2:
                setTitleText("添加好友");
                tvDesc.setText("您要发送验证申请，等待对方通过");
                etName.setHint("请输入验证信息");
                break;
            default:
                break;

        }
        // The business filter comes first and the 10-character length cap second. The cap matches
        // the "/10" counter shown below the field.
        InputFilter[] filters = new InputFilter[2];
        filters[0] = new BusinessTextFilter();
        filters[1] = new InputFilter.LengthFilter(10);
        etName.setFilters(filters);
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while there is text to clear.
                if (s.length() == 0) {
                    earchDeteleIv.setVisibility(View.GONE);
                } else {
                    earchDeteleIv.setVisibility(View.VISIBLE);
                }
                // The counter tracks the current length. For example, four typed characters show
                // "4/10".
                tvNum.setText(s.length() + "/10");
            }
        });
    }

    /**
     * Reads the field at call time. Type 0 sends "id" and "groupName", type 1 sends "groupId" and
     * "displayName", and type 2 delegates to sendFriendRequest. Each view model call also receives
     * AppSession.getCachedValue() as its first argument.
     */
    private void submit() {
        HashMap<String, Object> map = new HashMap<>();
        switch (actionType) {
            case 0:
                //设置群名字
                map.put("id", targetId);
                map.put("groupName", etName.getText().toString());
                viewModel.addFriend(AppSession.getCachedValue(), map);
                break;
            case 1:
                //设置群里面的用户名字
                map.put("groupId", targetId);
                map.put("displayName", etName.getText().toString());
                viewModel.fetchActionResult(AppSession.getCachedValue(), map);
                break;
            case 2:
                //添加好友
                sendFriendRequest();
                break;
            default:
                break;
        }

    }

    /**
     * 发送好友申请
     */
    private void sendFriendRequest() {
        // The message may be empty here, because onViewClicked skips the empty check for type 2.
        // userId is the logged-in user from UserSessionManager.
        HashMap<String, Object> map = new HashMap<>();
        map.put("friendId", targetId);
        map.put("userId", UserSessionManager.getInstance.getUserId(context));
        map.put("message", etName.getText().toString());
        viewModel.submitRequest(AppSession.getCachedValue(), map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Handles results from the action-result LiveData. The handler reads the edit text again,
        // so the cache is refreshed with the value that was just sent.
        viewModel.getActionResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onRequestResult((RequestResultBean) o);
            }

            public void onRequestResult(@Nullable RequestResultBean resultBean) {
                ToastUtils.showLongToast(resultBean.message);
                switch (actionType) {
                    case 0:
                        // The portrait is null. Refreshing RongIM's cached Group lets conversation
                        // views show the new name without fetching it again.
                        Group targetGroup = new Group(targetId, etName.getText().toString(), null);
                        RongIM.getInstance().refreshGroupInfoCache(targetGroup);
                        break;
                    case 1:
                        // Appending "" turns the user id into the String that the GroupUserInfo
                        // constructor takes.
                        GroupUserInfo info = new GroupUserInfo(targetId, UserSessionManager.getInstance.getUserId(context) + "",
                                etName.getText().toString());
                        RongIM.getInstance().refreshGroupUserInfoCache(info);
                        break;
                    default:
                        break;
                }
                // Result code 10 lets the calling screen see in onActivityResult that something
                // changed.
                setResult(10);
                finish();

            }
        });

        // Handles friend-request results. It only toasts and finishes, because a pending request
        // has no local cache to refresh.
        viewModel.getRequestResult().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                onRequestResult((RequestResultBean) o);
            }

            public void onRequestResult(@Nullable RequestResultBean resultBean) {
                ToastUtils.showLongToast(resultBean.message);
                setResult(10);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_name;
    }

    @OnClick({R.id.tv, R.id.earch_detele_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv:
                // A verification message may be empty. Group name and nickname require text, so an
                // empty field shows a prompt and nothing is sent.
                if(actionType == 2){
                    //验证信息可以为空
                    submit();
                }else{
                    if (TextUtils.isEmpty(etName.getText().toString())) {
                        ToastUtils.showLongToast("请输入内容");
                        return;
                    }
                    submit();
                }

                break;
            case R.id.earch_detele_iv:
                // Setting empty text fires afterTextChanged, which hides this icon and resets the
                // counter to "0/10".
                etName.setText("");
                break;
            default:
                break;
        }
    }
}
