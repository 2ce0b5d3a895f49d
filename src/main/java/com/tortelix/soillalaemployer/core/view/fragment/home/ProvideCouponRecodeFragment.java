/*
 * Hosts a ProvideCouponListFragment under a card-number search box and forwards searches to it. It
 * passes its own orderId argument on to the child and waits for an 800 ms pause in typing before
 * calling searchByMachineCardNo. A search button runs an immediate search and a clear icon empties
 * the box. The shouldSearch flag lets event handling clear the box without the pending delayed
 * search firing.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

public class ProvideCouponRecodeFragment extends AbsLifecycleFragment<HomeViewModel> {

    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.content_edit)
    EditText contentEdit;
    private String keyword;
    private ProvideCouponListFragment listFragment;
    /**
     * False only after an event 1010 or 1011 has cleared the text; typing a non-empty keyword or
     * tapping clear sets it back to true.
     */
    private boolean shouldSearch=true;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        registerEventBus();
        listFragment=new ProvideCouponListFragment();
        Bundle data=new Bundle();
        if(getArguments()!=null){
            // When arguments exist they must hold orderId as a Long; the child reads it back with
            // getLong.
            data.putLong("orderId", (Long) getArguments().get("orderId"));
        }
        listFragment.setArguments(data);
        addFragment(listFragment,R.id.content);
        EditTextUtils.setupEditText(contentEdit);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword=contentEdit.getText().toString().trim();
                if(TextUtils.isEmpty(keyword)){
                    closeIm.setVisibility(View.GONE);
                }else{
                    closeIm.setVisibility(View.VISIBLE);
                    shouldSearch=true;
                }
                // debounce the search while typing
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }
                // Each edit restarts the 800 ms delay, so only the text left after a pause is
                // searched; handler and searchRunnable are field initialisers and already exist
                // when this listener fires.
                handler.postDelayed(searchRunnable, 800);
            }
        });
    }
    private Handler handler = new Handler();
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if(shouldSearch){
                listFragment.searchByMachineCardNo(keyword);
            }
        }
    };

    @OnClick({R.id.search, R.id.close_im})
    public void onViewClicked(View view) {
        if(ClickUtils.isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.close_im:
                // Clearing the text triggers the watcher, so 800 ms later an empty keyword is
                // searched, which drops the card filter in the list fragment.
                shouldSearch=true;
                contentEdit.setText("");
                break;
            case R.id.search:
                listFragment.searchByMachineCardNo(keyword);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending search so it cannot reach the list fragment after this view is
        // destroyed.
        handler.removeCallbacks(searchRunnable);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_provide_record;
    }

    @Override
    public void handleEvent(EventMessage data) {
        if(data==null){
            return;
        }
        if(data.getCode()==1010||data.getCode()==1011){
            keyword=null;
            contentEdit.setText("");
            // Set after setText, which has already queued a search. That search runs 800 ms later,
            // sees false and is skipped, so the filter the list fragment applied for the same
            // event is not overwritten.
            shouldSearch=false;
        }
    }
}
