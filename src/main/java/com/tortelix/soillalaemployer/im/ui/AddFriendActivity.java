/*
 * Lets the user find another user by phone number and open their profile. Typing drives the flow:
 * afterTextChanged starts a lookup through the view model once the text is exactly 11 characters
 * and shows a format error otherwise. The lookup result arrives through the observer registered in
 * dataObserver, which fills in the found-user panel. Three areas share the screen: the entry panel
 * lay, the error text and the found-user panel layUser, and each display path shows one of them
 * and hides the other two. The found user's id is kept as the name view's tag so a tap on the
 * panel can open their profile.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.im.bean.QueryUserInfoBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;

public class AddFriendActivity extends AbsLifecycleActivity<ImViewModel> implements TextWatcher {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.account_number_tv)
    TextView accountNumberTv;
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.tv_error_desc)
    TextView tvErrorDesc;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_name_tag)
    TextView tvNameTag;
    @BindView(R.id.lay_user)
    LinearLayout layUser;
    @BindView(R.id.two_code_iv)
    ImageView twoCodeIv;
    @BindView(R.id.contact_person_iv)
    ImageView contactPersonIv;
    @BindView(R.id.contact_rl)
    RelativeLayout contactRl;
    @BindView(R.id.lay)
    LinearLayout lay;
    /**
     * Last text typed; afterTextChanged keeps it in sync and the search button reads it.
     */
    private String searchPhone = "";

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        setTitleText("添加好友");

        // Reads the phone from the session's person info, so a logged-in session is needed here.
        accountNumberTv.setText("我的账号：" + AppSession.getPersonInfo().getPhone());
        earchDeteleIv.setVisibility(View.GONE);
        etPhone.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_friend;
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getQueryUserInfo().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object mObject) {
                showUser((QueryUserInfoBean) mObject);
            }

            public void showUser(@Nullable QueryUserInfoBean mObject) {
                tvErrorDesc.setVisibility(View.GONE);
                lay.setVisibility(View.GONE);
                layUser.setVisibility(View.VISIBLE);
                // getData is used without a null check, so a posted result must carry user data.
                QueryUserInfoBean.DataBean dataBean = mObject.getData();
                Glide.with(context).load(dataBean.getUserHeadImg())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(iv);
                // A user with no name is shown by their masked phone instead.
                if (TextUtils.isEmpty(dataBean.getUserName())) {
                    tvName.setText(maskPhone(dataBean.getUserPhone()));
                } else {
                    tvName.setText(dataBean.getUserName());
                }

                tvPhone.setText(dataBean.getUserPhone());
                tvNameTag.setText(dataBean.getRoleName());
                // The id is stored as text on the name view, and the lay_user click reads it back
                // to open the profile.
                tvName.setTag(dataBean.getUserId() + "");
            }
        });


    }

    /**
     * Replaces the four characters that end just before the last four with asterisks. For the
     * 11-character "12345678901" the range is 3 to 7, which gives "123****8901". Input shorter
     * than 8 characters gives a negative start, and replace throws
     * StringIndexOutOfBoundsException.
     */
    private String maskPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return "****";
        }
        StringBuffer stringBuffer = new StringBuffer(phone);

        return stringBuffer.replace(phone.length() - 8, phone.length() - 4, "****").toString();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        searchPhone = s.toString();
        if (!TextUtils.isEmpty(searchPhone)) {
            earchDeteleIv.setVisibility(View.VISIBLE);
            // The lookup runs only at exactly 11 characters; any other length shows the error text
            // instead. The result then arrives through the observer, not here.
            if (searchPhone.length() == 11) {
                //查询好友信息
                searchUser(searchPhone);
            } else {
                tvErrorDesc.setText("该手机号码有误");
                tvErrorDesc.setVisibility(View.VISIBLE);
                lay.setVisibility(View.GONE);
                layUser.setVisibility(View.GONE);
            }
        } else {
            // Empty text returns the screen to its starting state: the entry panel is shown, and
            // the clear icon, the error text and the result are hidden.
            earchDeteleIv.setVisibility(View.GONE);
            tvErrorDesc.setVisibility(View.GONE);
            lay.setVisibility(View.VISIBLE);
            layUser.setVisibility(View.GONE);
        }
    }

    private void searchUser(String phone) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("userPhone", phone);
        viewModel.fetchUserInfo(AppSession.getCachedValue(), params);
    }

    @OnClick({R.id.earch_detele_iv, R.id.search_tv, R.id.two_code_iv, R.id.contact_rl, R.id.lay_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.earch_detele_iv:
                // Clearing the text fires afterTextChanged with empty text, which resets the
                // panels; the next assignment sets the same value that callback already stored.
                etPhone.setText("");
                searchPhone = "";
                etPhone.requestFocus();
                break;
            case R.id.search_tv:
                // Unlike typing, the button searches any non-empty text without the 11-character
                // check.
                if (!TextUtils.isEmpty(searchPhone)) {
                    searchUser(searchPhone);
                }
                break;
            case R.id.two_code_iv:
                openActivity(MyQRCodeActivity.class);
                break;
            case R.id.contact_rl:
                openActivity(ContactActivity.class);
                break;
            case R.id.lay_user:
                // The tag is set only in showUser, which is also the only shown code that makes
                // this panel visible.
                if (!TextUtils.isEmpty(tvName.getTag().toString())) {
                    Intent intent = new Intent(context, FriendInfoActivity.class);
                    intent.putExtra("id", tvName.getTag().toString());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    protected void showError(String message) {
        // Any failure reported through the base class replaces both panels with the error text.
        tvErrorDesc.setText(getErrorMessage(message));
        tvErrorDesc.setVisibility(View.VISIBLE);
        lay.setVisibility(View.GONE);
        layUser.setVisibility(View.GONE);
    }
}
