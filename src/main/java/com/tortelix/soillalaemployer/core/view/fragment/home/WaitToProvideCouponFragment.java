/*
 * A search screen that shows a card list fragment in its content area and filters that list by
 * card number. Typing schedules one filter call 800 ms after the last change, through a Handler
 * and Runnable that share the keyword and autoSearchEnabled fields. The search button filters at
 * once. Event codes 1010 and 1011 clear the box and pause auto search. Code 1091 fills in three
 * daily counters, and setEmptyState swaps the list area for an empty view.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.HomeViewModel;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import java.util.HashMap;

/**
 * 待派卡
 */

public class WaitToProvideCouponFragment extends AbsLifecycleFragment<HomeViewModel> {
    @BindView(R.id.content_edit)
    EditText contentEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.close_im)
    ImageView closeIm;
    @BindView(R.id.empty_ll)
    LinearLayout emptyLl;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;
    @BindView(R.id.content)
    FrameLayout content;
    @BindView(R.id.left_count_tv)
    TextView leftCountTv;
    @BindView(R.id.today_provide)
    TextView todayProvideTv;
    @BindView(R.id.left_hint)
    TextView leftHint;
    @BindView(R.id.today_provide_hint)
    TextView todayProvideHint;
    @BindView(R.id.today_take_notes)
    TextView tvTakeNotes;
    @BindView(R.id.today_take_notes_hint)
    TextView tvTakeNotesHint;

    private WaitProvideCouponListFragment listFragment;

    @Override
    public void onDestroyView() {
        // Drops any pending debounced search, so that filterByCardNo is not called after the view
        // is gone.
        handler.removeCallbacks(searchRunnable);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wait_to_provide_coupon;
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        initViews();
        listFragment = new WaitProvideCouponListFragment();
        Bundle bundle = new Bundle();
        // The list fragment always gets type 0. If this fragment has arguments, they must hold a
        // Long under "orderId", and that value is passed on to the list.
        bundle.putInt("type", 0);
        if (getArguments() != null) {
            bundle.putLong("orderId", (Long) getArguments().get("orderId"));
        }
        listFragment.setArguments(bundle);
        addFragment(listFragment, R.id.content);
        EditTextUtils.showSoftInput(contentEdit);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads and trims the whole text, so input made only of spaces counts as empty.
                keyword = contentEdit.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    closeIm.setVisibility(View.GONE);
                } else {
                    closeIm.setVisibility(View.VISIBLE);
                    // Only non-empty input turns auto search back on after an event has turned it
                    // off. Clearing the box leaves the flag as it is.
                    autoSearchEnabled = true;
                }
                // debounce: search only after the input has been idle for a while
                if (searchRunnable != null) {
                    handler.removeCallbacks(searchRunnable);
                }
                // For example, typing "1" and then "12" within 800 ms cancels the first post, so
                // only one filter runs, with "12". An empty box also posts, so while auto search
                // is on, the list is filtered with an empty keyword.
                handler.postDelayed(searchRunnable, 800);
            }
        });
    }

    /**
     * Only the debounced path checks this flag; the search button filters whatever it is set to.
     */
    private boolean autoSearchEnabled = true;
    /**
     * Stays null until the watcher first runs, so the search button can pass null before any
     * typing.
     */
    private String keyword;
    private Handler handler = new Handler();
    /**
     * Reads keyword when it runs, not when it is posted, so it always uses the latest text.
     */
    private Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            if (autoSearchEnabled) {
                listFragment.filterByCardNo(keyword);
            }
        }
    };

    @OnClick({R.id.close_im, R.id.search})
    public void onViewClicked(View view) {
        // Rapid repeated clicks are ignored.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.close_im:
                autoSearchEnabled = true;
                // Clearing the text fires the watcher, which posts a debounced filter with an
                // empty keyword. That filter runs because the flag has just been set to true.
                contentEdit.setText("");
                break;
            case R.id.search:
                listFragment.filterByCardNo(keyword);
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage event) {
        if (event == null) return;
        if (event.getCode() == 1010 || event.getCode() == 1011) {
            keyword = null;
            // setText("") fires the watcher, which posts a filter 800 ms later. The flag is turned
            // off on the next line, before that runnable runs, so the post does nothing.
            contentEdit.setText("");
            autoSearchEnabled = false;
        } else if (event.getCode() == 1091) {
            HashMap<String, Object> map = event.getParams();
            if (null != map) {
                // The map must hold Integer values under all three keys for these casts to work.
                int leftCount = (int) map.get("leftCount");
                int toDayProvide = (int) map.get("toDayProvide");
                int takeNotes = (int) map.get("takeNotes");
                leftCountTv.setText(leftCount + "");
                todayProvideTv.setText(toDayProvide + "");
                tvTakeNotes.setText(takeNotes + "");
                // For example, 49 cards left shows the count and its label in color_ff9402, while
                // 50 shows them in color_333333.
                if (leftCount < 50) {
                    leftCountTv.setTextColor(context.getColor(R.color.color_ff9402));
                    leftHint.setTextColor(context.getColor(R.color.color_ff9402));
                } else {
                    leftCountTv.setTextColor(context.getColor(R.color.color_333333));
                    leftHint.setTextColor(context.getColor(R.color.color_333333));
                }
            }
        }
    }

    public void setEmptyState(boolean isEmpty) {
        // true shows only the empty view and hides the hint, the list area and the title row.
        // false does the reverse.
        if (isEmpty) {
            emptyLl.setVisibility(View.VISIBLE);
            hintTv.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            titleLl.setVisibility(View.GONE);
        } else {
            emptyLl.setVisibility(View.GONE);
            hintTv.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
            titleLl.setVisibility(View.VISIBLE);
        }
    }
}
