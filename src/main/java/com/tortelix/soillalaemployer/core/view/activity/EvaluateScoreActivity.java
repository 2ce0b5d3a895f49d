/*
 * Collects a star rating, up to five selectable tag labels and free text, then submits them as one
 * evaluation. During setup the intent supplies the order and target ids, both tag rows start
 * hidden, and a request fetches the tag words. When the words arrive, as many labels as there are
 * words (at most five) are filled and shown. Each tag tap flips its entry in selectedFlags,
 * restyles the label and rebuilds fireWordsText from the selected words, while the rating listener
 * keeps score current. Submitting sends score, text, tags and ids; on success it posts event 1085
 * and closes the screen.
 */
package com.tortelix.soillalaemployer.core.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.callback.ValueCallback;
import com.tortelix.soillalaemployer.core.data.bean.QueryScoreFireWordBean;
import com.tortelix.soillalaemployer.core.data.bean.RequestResultBean;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.util.EditTextUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.RatingBarView;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

public class EvaluateScoreActivity extends AbsLifecycleActivity<CommonModel>{

    @BindView(R.id.desc_list_ll1)
    LinearLayout descListLl1;

    @BindView(R.id.desc_list_ll2)
    LinearLayout descListLl2;

    @BindView(R.id.rating_bar)
    RatingBarView ratingBar;

    @BindView(R.id.score_desc_tv1)
    TextView scoreDescTv1;

    @BindView(R.id.score_desc_tv2)
    TextView scoreDescTv2;

    @BindView(R.id.score_desc_tv3)
    TextView scoreDescTv3;

    @BindView(R.id.score_desc_tv4)
    TextView scoreDescTv4;

    @BindView(R.id.score_desc_tv5)
    TextView scoreDescTv5;

    @BindView(R.id.content_edit)
    EditText contentEdit;

    @BindView(R.id.content_length)
    TextView contentLength;

    @BindView(R.id.submit_tv)
    TextView submitTv;

    /**
     * scoreDescViews and selectedFlags are index-aligned: entry i of each refers to tag i, which
     * displays fireWordList item i.
     */
    TextView[] scoreDescViews;
    boolean[] selectedFlags;
    /**
     * These booleans only seed selectedFlags; the array receives copies of their values, so later
     * toggles never change these fields.
     */
    boolean firstTagSelected;
    boolean secondTagSelected = true;
    boolean thirdTagSelected;
    boolean fourthTagSelected;
    boolean fifthTagSelected;
    /**
     * Starts at 5 to match the rating bar's initial setStar(5), and each rating change replaces
     * it.
     */
    int score = 5;
    private List<String> fireWordList;
    /**
     * Comma-joined words of the selected tags. It stays empty until a tag is tapped after the
     * words have loaded, and it is sent as-is on submit.
     */
    private String fireWordsText = "";
    private String orderId;

    int scoreType;
    private String mechanicalId;
    private int tagId;
    private int reservedValue;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        ViewUtils3.setupToolbar(this, toolbar, "评价", true);
        initData();
    }

    private void initData() {
        // A missing "type" extra yields -1.
        scoreType = getIntent().getIntExtra("type", -1);
        tagId = getIntent().getIntExtra("tagId", 0);
        mechanicalId = getIntent().getStringExtra("mechanicalId");
        orderId = getIntent().getStringExtra("orderId");
        // Both the click bindings and toggleScoreDesc index these arrays, so they must be built
        // first.
        selectedFlags = new boolean[]{firstTagSelected, secondTagSelected,
                thirdTagSelected, fourthTagSelected, fifthTagSelected};
        scoreDescViews = new TextView[]{scoreDescTv1,
                scoreDescTv2, scoreDescTv3,
                scoreDescTv4, scoreDescTv5};
        for (int i = 0; i < scoreDescViews.length; i++) {
            bindScoreDescClick(i);
        }
        setViewVisible(descListLl1, false);
        setViewVisible(descListLl2, false);
        ratingBar.setStar(5, false);
        EditTextUtils.bindLengthCounter(contentEdit, contentLength, 500);
        // Flips index 1 from its seeded true to false, so every tag starts unselected and is
        // styled as normal.
        toggleScoreDesc(1);
        ratingBar.setOnRatingListener((stars, currentStars) ->
                score = currentStars
        );
        loadFireWords();
    }

    /**
     * The index is captured per listener, so each label toggles its own slot. A rapid repeat tap
     * is ignored before any state changes.
     */
    private void bindScoreDescClick(final int index) {
        scoreDescViews[index].setOnClickListener(v -> {
            if(ClickUtils.isFastClick()){
                return;
            }
            toggleScoreDesc(index);
            // The text is rebuilt only when words exist, and the loop stops at the shorter of the
            // list and the flags. Example: words [a,b,c] with flags [true,false,true,false,false]
            // give "a,c".
            if (fireWordList != null && fireWordList.size() > 0) {
                fireWordsText = "";
                for (int i = 0; i < fireWordList.size() && i < selectedFlags.length; i++) {
                    if (selectedFlags[i]) {
                        if (TextUtils.isEmpty(fireWordsText)) {
                            fireWordsText = fireWordList.get(i);
                        } else {
                            fireWordsText += "," + fireWordList.get(i);
                        }
                    }
                }
            }
            ViewUtils3.logDebug("fireWords", fireWordsText);
        });
    }

    @OnClick({R.id.submit_tv})
    public void onClick(View v) {
        if(ClickUtils.isFastClick()){
            return;
        }
        if (v.getId() == R.id.submit_tv) {
            submitEvaluate();
        }
    }

    /**
     * The flag is flipped first and its negation is passed as "normal", so a selected tag gets the
     * orange style and an unselected one the gray style.
     */
    private void toggleScoreDesc(int i) {
        selectedFlags[i] = !selectedFlags[i];
        updateScoreDescStyle(scoreDescViews[i], !selectedFlags[i]);
    }

    private void updateScoreDescStyle(TextView textView, boolean normal) {
        int bgRes = normal ? R.drawable.shape_white_14_line_gray_2
                : R.drawable.shape_brown_14_line_orange_2;
        textView.setTextColor(getResColor(normal ? R.color.color_999999
                : R.color.color_F96A0E_100));
        textView.setBackgroundResource(bgRes);
    }

    /**
     * The request map is built from the current UI state, with score sent as a string. Only a
     * success callback is given here, and it notifies listeners through event 1085 before
     * finishing.
     */
    private void submitEvaluate() {
        String content = EditTextUtils.getInputText(contentEdit);
        String strScore = "" + score;
        ViewUtils3.logDebug("fireWords", fireWordsText);
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("content", content);
        paramsMap.put("score", strScore);
        paramsMap.put("scoreType",1);
        paramsMap.put("fireWords", fireWordsText);
        paramsMap.put("orderId", orderId);
        paramsMap.put("targetId", mechanicalId);

        Observable<RequestResultBean> call = viewModel.getApiService().insertScore(AppSession.getCachedValue(), paramsMap);
        showLoading();
        viewModel.request(call, (ValueCallback<RequestResultBean>) bean -> {
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(1085));
            finish();
        });
    }

    /**
     * Shows loading, then fills the tag labels from the response. A null response or an empty list
     * leaves both rows hidden.
     */
    private void loadFireWords() {
        showLoading();
        Observable<QueryScoreFireWordBean> call = viewModel.getApiService().queryScoreFireWord(AppSession.getCachedValue());
        viewModel.request(call, (ValueCallback<QueryScoreFireWordBean>) queryScoreFireWordBean -> {
            if (queryScoreFireWordBean != null) {
                fireWordList = queryScoreFireWordBean.getData();
                if (fireWordList != null && fireWordList.size() > 0) {
                    int total = fireWordList.size();
                    setViewVisible(descListLl1, true);
                    // The second row appears only with more than three words. Example: with 4
                    // words both rows show, labels 1–4 get text and label 5 is hidden.
                    setViewVisible(descListLl2, total > 3);
                    for (int i = 0; i < 5; i++) {
                        boolean show = i < total;
                        if (show) {
                            setText(scoreDescViews[i], fireWordList.get(i));
                        }
                        setViewVisible(scoreDescViews[i], show);
                    }
                }
            }
        });
    }


    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_score;
    }
}
