/*
 * Second page of the publish guide. It shows its own image on the shared first-guide layout, and
 * its two buttons either move the host activity on or end the guide.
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

public class SecondPublishGuideFragment extends BaseFragment {
   @BindView(R.id.home_guide_iv)
   ImageView homeGuideIv;

   @Override
   protected void onFirstVisible() {
   }

   @Override
   public int getLayoutId() {
      // This page reuses the first home guide's layout, and initView swaps in this page's image.
      return R.layout.fragment_first_home_guide;
   }

   @Override
   public void initView(Bundle savedInstanceState) {
      loadManager.showContent();
      homeGuideIv.setBackgroundResource(R.mipmap.second_publish_guide_img);
   }

   /**
    * The host must be a NewPublishGuideActivity, or the cast throws. Next asks it for guide step
    * 2, and skip calls finishGuide. Both buttons do nothing when the fragment has no activity.
    */
   @OnClick({R.id.next, R.id.skip})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.next:
            if (getActivity() != null) {
               NewPublishGuideActivity activity = (NewPublishGuideActivity) getActivity();
               if (activity != null) {
                  activity.showGuideStep(2);
               }
            }
            break;
         case R.id.skip:
            if (getActivity() != null) {
               NewPublishGuideActivity activity = (NewPublishGuideActivity) getActivity();
               if (activity != null) {
                  activity.finishGuide();
               }
            }

            break;

      }
   }
}
