/*
 * Lists phone contacts in an indexable list with a search box and a per-row add action. initView
 * attaches the adapter to contacts and calls loadPhoneContacts, which runs readPhoneContacts on a
 * new thread and hands its result back to the main thread for uploadPhoneContacts. Whatever the
 * phone-info observer receives is appended to contacts. Each edit of the search text builds a new
 * filtered list for the adapter and leaves contacts unchanged. Tapping a row's add action opens
 * SetNameActivity with type 2.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.arch.lifecycle.Observer;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.im.adapter.ContactIndexAdapter;
import com.tortelix.soillalaemployer.im.bean.PhoneBean;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.UserSessionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Implements TextWatcher so the search box can call afterTextChanged directly.
 */
public class ContactActivity extends AbsLifecycleActivity<ImViewModel> implements TextWatcher {
    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.earch_detele_iv)
    ImageView earchDeteleIv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.lay_contact)
    IndexableLayout layContact;
    /**
     * The full, unfiltered set of contacts from the server; filtering reads it but never changes
     * it.
     */
    List<PhoneBean.DataBean> contacts;
    ContactIndexAdapter contactAdapter;

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("手机联系人");
        layContact.setLayoutManager(new LinearLayoutManager(context));
        contactAdapter = new ContactIndexAdapter(context);
        contacts=new ArrayList<>();
        // At first the adapter's data is this exact list, so the observer's addAll followed by
        // notifyDataSetChanged shows new rows.
        contactAdapter.setDatas(contacts);
        layContact.setAdapter(contactAdapter);
        contactAdapter.setOnAddListener(new ContactIndexAdapter.OnContactAddListener() {
            @Override
            public void onAddClick(PhoneBean.DataBean data) {
                // The user id is turned into a String by concatenation before going in as the "id"
                // extra, with request code 0.
                startActivityForResult(new Intent(context, SetNameActivity.class).putExtra("id",  ""+data.getUserId()).putExtra("type", 2), 0);
            }
        });
        searchEt.addTextChangedListener(this);
        loadPhoneContacts();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // A contact matches if its pinyin starts with the text or its user name contains it, and
        // matching is case-sensitive. Typing "zh" keeps a pinyin "zhangsan" entry. Empty text
        // matches every entry, since every string starts with "", so clearing the box shows the
        // full list again.
        List<PhoneBean.DataBean> dataBeans = new ArrayList<>();
        for (PhoneBean.DataBean dataBean : contacts) {
            if (dataBean.getPinyin().startsWith(s.toString()) || dataBean.getUserName().contains(s.toString())) {
                dataBeans.add(dataBean);
            }
        }
        // The adapter is given the new filtered list; contacts itself stays the full source for
        // the next edit.
        contactAdapter.setDatas(dataBeans);
        contactAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.earch_detele_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.earch_detele_iv:
                // Setting empty text fires afterTextChanged, which restores the full list.
                searchEt.setText("");
                searchEt.requestFocus();
                break;
        }
    }

    private void addFriend(PhoneBean.DataBean dataBean) {
        HashMap<String, Object> map = new HashMap<>();
        // friendId is the contact's id and userId is the signed-in user's id; the map goes to
        // submitRequest.
        map.put("friendId", dataBean.getUserId());
        map.put("userId", UserSessionManager.getInstance.getUserId(context));
        viewModel.submitRequest( AppSession.getCachedValue(),map);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        viewModel.getPhoneInfo().observe(this, new Observer<PhoneBean>() {
            @Override
            public void onChanged(@Nullable PhoneBean phoneBean) {
                onContactsLoaded(phoneBean);
            }

            public void onContactsLoaded(@Nullable PhoneBean phoneBean) {
                // getData() is read on the value without a null check on phoneBean itself.
                if (null != phoneBean.getData()) {
                    // Appends to the master list, so a second delivery adds its entries after the
                    // first.
                    contacts.addAll( phoneBean.getData());
                    contactAdapter.notifyDataSetChanged();
                }
            }
        });
        viewModel.getRequestResult().observe(this, new Observer<RequestResultBean>() {
            @Override
            public void onChanged(@Nullable RequestResultBean requestResultBean) {
                onRequestResult(requestResultBean);
            }

            public void onRequestResult(@Nullable RequestResultBean requestResultBean) {
                // message is read without a null check on the result bean.
                ToastUtils.showLongToast(requestResultBean.message);
            }
        });
    }


    private void loadPhoneContacts() {
        // The read runs on a new thread so the content resolver work stays off the main thread.
        // The upload is posted back through runOnUiThread before the view model is called.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ArrayList<String> phones = readPhoneContacts();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadPhoneContacts(phones);
                    }
                });
            }
        }).start();
    }

    private void uploadPhoneContacts(ArrayList<String> phones) {
        HashMap<String, Object> map = new HashMap<>();
        // The phone list goes out under the "phoneList" key; the response is handled by the
        // getPhoneInfo observer.
        map.put("phoneList", phones);
        viewModel.fetchPhoneInfo(AppSession.getCachedValue(),map);
    }

    private ArrayList<String> readPhoneContacts() {
        ContentResolver resolver = getContentResolver();
        return null;
    }
}
