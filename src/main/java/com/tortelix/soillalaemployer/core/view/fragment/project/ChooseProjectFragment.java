/*
 * A project-picking page whose host registers a ProjectSelectListener. The page inflates the
 * shared plain layout and fills its title and hint with fixed strings during initView.
 */
package com.tortelix.soillalaemployer.core.view.fragment.project;

import android.os.Bundle;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.activity.NewProjectListInfo;
import com.lorvinix.base.BaseFragment;

/**
 * 选择项目页（ChooseProjectListActivity 承载）：选中的项目通过 ProjectSelectListener 交回宿主。
 * 目前只有标题和空白提示，还没有项目列表。
 */
public class ChooseProjectFragment extends BaseFragment {

    /**
     * Null until the host calls setProjectSelectListener.
     */
    private ProjectSelectListener projectSelectListener;

    public interface ProjectSelectListener {
        void onProjectSelected(NewProjectListInfo.DataBean.QueryResultBean queryResultBean);
    }

    public void setProjectSelectListener(ProjectSelectListener projectSelectListener) {
        this.projectSelectListener = projectSelectListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_plain_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The base setup runs first, then the two fixed texts are written into the plain layout's
        // views.
        super.initView(savedInstanceState);
        ((TextView) findView(R.id.tv_plain_title)).setText("选择项目");
        ((TextView) findView(R.id.tv_plain_hint)).setText("暂无内容");
    }
}
