/*
 * Third page of the publish guide. It uses its own layout and image, and its buttons send the host
 * NewPublishGuideActivity either to step 3 or to the end of the guide.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.home.NewPublishGuideActivity;
import com.lorvinix.base.BaseFragment;

public class ThirdPublishGuideFragment extends BaseFragment {

    @BindView(R.id.home_guide_iv)
    ImageView homeGuideIv;

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public int getLayoutId() {
        // Unlike the other guide pages, this one inflates its own layout, which must still contain
        // home_guide_iv, next and skip.
        return R.layout.fragment_third_publish_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showContent();
        homeGuideIv.setBackgroundResource(R.mipmap.third_publish_guide_img);
    }

    /**
     * The host must be a NewPublishGuideActivity, or the cast throws. Next asks for step 3, skip
     * finishes the guide, and both do nothing without an attached activity.
     */
    @OnClick({R.id.next, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                if(getActivity()!=null){
                    NewPublishGuideActivity activity = (NewPublishGuideActivity) getActivity();
                    if (activity != null) {
                        activity.showGuideStep(3);
                    }
                }

                break;
            case R.id.skip:
                if(getActivity()!=null){
                    NewPublishGuideActivity activity = (NewPublishGuideActivity) getActivity();
                    if (activity != null) {
                        activity.finishGuide();
                    }
                }

                break;

        }
    }
}
