/*
 * Shows the fourth publish guide page, reusing the home guide layout with a different image and a
 * hidden skip view. Tapping next asks the hosting publish guide activity to finish the guide.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.home.NewPublishGuideActivity;
import com.lorvinix.base.BaseFragment;

public class FouthPublishGuideFragment extends BaseFragment{

    @BindView(R.id.home_guide_iv)
    ImageView homeGuideIv;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.skip)
    TextView skip;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_home_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Nothing is fetched for this page, so the content state is shown at once.
        loadManager.showContent();
        homeGuideIv.setBackgroundResource(R.mipmap.fouth_publish_guide_img);
        skip.setVisibility(View.GONE);
    }

    @Override
    protected void onRetry() {

    }

    @OnClick({ R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.next:
                // A detached fragment has no activity, so the tap is dropped.
                if (getActivity() ==null){
                    return;
                }
                // Requires the host to be NewPublishGuideActivity; any other host makes this cast
                // throw.
                NewPublishGuideActivity ac  = (NewPublishGuideActivity) getActivity();
                if (ac!=null){
                    ac.finishGuide();
                }

                break;

        }
    }
}
