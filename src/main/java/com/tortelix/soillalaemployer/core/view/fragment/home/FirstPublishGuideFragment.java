/*
 * Shows the first page of the publish guide by putting its own image into the shared guide layout,
 * then hands the next and skip buttons back to the host activity, which owns changing steps and
 * closing the guide.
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

/**
 * 发布引导1：与首页引导共用 fragment_first_home_guide 布局，"下一步"进入第 2 页，"跳过"结束引导。
 * 宿主必须是 NewPublishGuideActivity。
 */
public class FirstPublishGuideFragment extends BaseFragment {
    @BindView(R.id.home_guide_iv)
    ImageView homeGuideIv;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_first_home_guide;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Nothing is fetched here, so the load state goes straight to content.
        loadManager.showContent();
        homeGuideIv.setBackgroundResource(R.mipmap.first_publish_guide_img);
    }

    @OnClick({R.id.next, R.id.skip})
    public void onViewClicked(View view) {
        // Once the fragment is detached, getActivity is null and the click is dropped.
        if (getActivity() == null) {
            return;
        }
        NewPublishGuideActivity activity = (NewPublishGuideActivity) getActivity();
        if (view.getId() == R.id.next) {
            activity.showGuideStep(1);
        } else if (view.getId() == R.id.skip) {
            activity.finishGuide();
        }
    }
}
