/*
 * Shows a four-step guide, one fragment at a time, in a single container.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.home.FirstHomeGuideFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.FouthHomeGuideFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.SecondHomeGuideFragment;
import com.tortelix.soillalaemployer.core.view.fragment.home.ThirdHomeGuideFragment;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.base.BaseFragment;
import com.lorvinix.event.UserSessionManager;

public class NewHomeGuideActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_new_home_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        statusBar.init();
        showGuideStep(0);
    }

    /**
     * Types 1, 2 and 3 give the second, third and fourth steps; any other value, 0 included, falls
     * back to the first. replace leaves exactly one step in the container, and commit throws if it
     * is called after the state is saved.
     */
    public void showGuideStep(int type){
        BaseFragment fragment = new FirstHomeGuideFragment();
        if (type==1){
            fragment = new SecondHomeGuideFragment();
        }else if (type == 2){
            fragment = new ThirdHomeGuideFragment();
        }else if (type ==3){
            fragment = new FouthHomeGuideFragment();
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content,fragment);
        fragmentTransaction.commit();
    }

    /**
     * Back presses are ignored, so the guide can only be left through finishGuide.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Stores that the home guide was acknowledged, then closes the screen.
     */
    public void finishGuide(){
        UserSessionManager.getInstance.setClickHomeGuideKnow(context,true);
        finish();
    }
}
