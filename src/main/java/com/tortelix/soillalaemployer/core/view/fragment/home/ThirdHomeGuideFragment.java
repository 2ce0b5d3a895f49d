/*
 * Third page of the home guide. It shows its image on the first-guide layout, and its next and
 * skip buttons tell the host NewHomeGuideActivity to go to step 3 or to finish the guide.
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

public class ThirdHomeGuideFragment extends BaseFragment {

    @BindView(R.id.home_guide_iv)
    ImageView homeGuideIv;

    @Override
    protected void onFirstVisible() {

    }

    @Override
    public int getLayoutId() {
        // The layout is shared with the first home guide page, and only the image set in initView
        // differs.
        return R.layout.fragment_first_home_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loadManager.showContent();
        homeGuideIv.setBackgroundResource(R.mipmap.third_home_guide_img);
    }

    /**
     * The cast requires the host to be a NewHomeGuideActivity. With no activity attached, both
     * buttons are ignored. Next requests step 3, and skip ends the guide.
     */
    @OnClick({R.id.next, R.id.skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                if(getActivity()!=null){
                    NewHomeGuideActivity activity = (NewHomeGuideActivity) getActivity();
                    if (activity != null) {
                        activity.showGuideStep(3);
                    }
                }

                break;
            case R.id.skip:
                if(getActivity()!=null){
                    NewHomeGuideActivity activity = (NewHomeGuideActivity) getActivity();
                    if (activity != null) {
                        activity.finishGuide();
                    }
                }
                break;

        }
    }
}
