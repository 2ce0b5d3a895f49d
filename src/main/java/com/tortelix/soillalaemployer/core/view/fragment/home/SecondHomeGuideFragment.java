/*
 * Second page of the home guide: it reuses the first guide page's layout and only swaps in the
 * second image. Its skip and next buttons call into the host NewHomeGuideActivity, ending the
 * guide or moving to step 2.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.home.NewHomeGuideActivity;
import com.lorvinix.base.BaseFragment;

/**
 * 首页引导2
 */
public class SecondHomeGuideFragment extends BaseFragment {

    @BindView(R.id.home_guide_iv)
    ImageView homeGuideIv;

    @Override
    public int getLayoutId() {
        // The first guide page's layout is reused; this page differs only in the image set in
        // initView.
        return R.layout.fragment_first_home_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The content state is switched on right away because this page loads nothing.
        loadManager.showContent();
        homeGuideIv.setBackgroundResource(R.mipmap.second_home_guide_img);
    }

    @OnClick({R.id.skip, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.skip:
                if (getActivity() != null) {
                    // The cast assumes the host is NewHomeGuideActivity; any other host throws
                    // ClassCastException here.
                    NewHomeGuideActivity homeGuideActivity = (NewHomeGuideActivity) getActivity();
                    if (homeGuideActivity != null) {
                        homeGuideActivity.finishGuide();
                    }
                }
                break;
            case R.id.next:
                if (getActivity() != null) {
                    NewHomeGuideActivity homeGuideActivity = (NewHomeGuideActivity) getActivity();
                    if (homeGuideActivity != null) {
                        // The index is passed as is; which page it shows is decided by
                        // NewHomeGuideActivity.
                        homeGuideActivity.showGuideStep(2);
                    }
                }
                break;
        }
    }

    @Override
    protected void onRetry() {
    }
}
