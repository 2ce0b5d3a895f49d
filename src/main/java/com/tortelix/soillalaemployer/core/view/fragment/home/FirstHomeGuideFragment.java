/*
 * Shows the first page of the home guide. initView reveals the content, sets the first guide image
 * as background and wires the two buttons to the host activity, which moves the guide forward or
 * ends it.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.activity.home.NewHomeGuideActivity;
import com.lorvinix.base.BaseFragment;

/**
 * 首页引导1：与后面几页共用 fragment_first_home_guide 布局，"下一步"进入第 2 页，"跳过"结束引导。
 * 宿主必须是 NewHomeGuideActivity。
 */
public class FirstHomeGuideFragment extends BaseFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_home_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Content is shown at once; there is no loading step before it.
        loadManager.showContent();
        findView(R.id.home_guide_iv).setBackgroundResource(R.mipmap.first_home_guide_img);
        findView(R.id.next).setOnClickListener(v -> {
            // A tap after the fragment has detached finds no activity and is ignored.
            if (getActivity() != null) {
                ((NewHomeGuideActivity) getActivity()).showGuideStep(1);
            }
        });
        findView(R.id.skip).setOnClickListener(v -> {
            // Same detached check as the next button.
            if (getActivity() != null) {
                ((NewHomeGuideActivity) getActivity()).finishGuide();
            }
        });
    }
}
