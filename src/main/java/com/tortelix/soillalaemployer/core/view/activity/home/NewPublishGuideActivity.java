/*
 * Runs a four-step guide inside one activity by swapping one step fragment at a time into
 * R.id.content. initView dismisses the inherited loading dialog and shows step 0. showGuideStep
 * and finishGuide are public, so other code can move between steps and end the guide. finishGuide
 * stores a completion flag before the activity closes.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.home.FirstPublishGuideFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.FouthPublishGuideFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.SecondPublishGuideFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.ThirdPublishGuideFragment;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.UserSessionManager;

public class NewPublishGuideActivity extends BaseActivity {

    @Override
    public void initView(Bundle savedInstanceState) {
        loadingDialog.dismiss();
        showGuideStep(0);
    }

    public void showGuideStep(int position) {
        // Positions other than 1, 2 or 3 fall back to the first step fragment, so 0, negative
        // values and values above 3 all show it.
        BaseFragment fragment = new FirstPublishGuideFragment();
        if (position == 1) {
            fragment = new SecondPublishGuideFragment();
        } else if (position == 2) {
            fragment = new ThirdPublishGuideFragment();
        } else if (position == 3) {
            fragment = new FouthPublishGuideFragment();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // replace removes whichever step fragment is already in the container, so only one step is
        // attached at a time.
        ft.replace(R.id.content, fragment);
        ft.commit();
    }

    /**
     * 完成教程
     */
    public void finishGuide() {
        // The flag is stored through UserSessionManager before finish(), so it is recorded even
        // though the activity then closes.
        UserSessionManager.getInstance.setClickPublishGuideKnow(context, true);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_home_guide;
    }

    /**
     * super is not called, so the back key is swallowed and the guide can only be closed through
     * finishGuide.
     */
    @Override
    public void onBackPressed() {
        //do nothing;
    }
}
