/*
 * Shows one page of an app guide, picked by the "page" argument (0, 1 or 2). Each page reveals its
 * own image plus firstImgD, whose picture depends on the page. On the last page the ok text is
 * hidden. A tap on ok stores a true flag through UserSessionManager, opens login and finishes the
 * host activity. The view fields are filled by the companion binding class.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.extend.CommonUtilsKt;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

public class AppGuideFragment extends BaseFragment {


    @BindView(R.id.ok)
    TextView ok;
    @BindView(R.id.first_img)
    ImageView firstImg;
    @BindView(R.id.second_img)
    ImageView secondImg;
    @BindView(R.id.third_img)
    ImageView thirdImg;
    @BindView(R.id.first_img_d)
    ImageView firstImgD;
    /**
     * Defaults to 0, so the first page shows when no arguments were given.
     */
    private int pageIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_guide;
    }

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
       loadManager.showContent();
        if (getArguments() != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without "page" also selects
            // the first page.
            pageIndex = getArguments().getInt("page");
        }
        // An index outside 0–2 matches no case, so all page images keep the visibility the layout
        // gives them.
        switch (pageIndex) {
            case 0:
                firstImg.setVisibility(View.VISIBLE);
                firstImgD.setVisibility(View.VISIBLE);
                firstImgD.setImageResource(R.mipmap.guide_first_d);
                break;
            case 1:
                secondImg.setVisibility(View.VISIBLE);
                firstImgD.setVisibility(View.VISIBLE);
                firstImgD.setImageResource(R.mipmap.guide_first_d);
                break;
            case 2:
                // With ok gone on this page, onViewClicked cannot be reached through it here.
                ok.setVisibility(View.GONE);
                thirdImg.setVisibility(View.VISIBLE);
                firstImgD.setVisibility(View.VISIBLE);
                firstImgD.setImageResource(R.mipmap.guide_third_d);
                break;

        }

    }


    @OnClick(R.id.ok)
    public void onViewClicked() {

        // Returns early when ClickUtils.isFastClick reports a repeated tap, so login is not opened
        // twice.
        if (ClickUtils.isFastClick())
            return;
        // Stores the flag before leaving, so it is recorded even though the activity is finished
        // right after.
        UserSessionManager.getInstance.setClickExperience(getActivity(),true);
        CommonUtilsKt.jumpToLogin(context);
        // Finishing the activity keeps the back button from returning to the guide.
        activity.finish();
    }
}
