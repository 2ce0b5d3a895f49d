/*
 * Shows a project's manager list in a titled page and offers an add action. start puts the project
 * id, name and type into the intent, and initView reads them back, using 0 when a number is
 * absent. The title bar's right-hand add button passes the same three values on to
 * AddManagerActivity.
 */
package com.tortelix.soillalaemployer.core.view.activity.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.view.fragment.manager.ManagerListFragment;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 管理员列表页：承载 ManagerListFragment；标题栏右侧"添加"打开添加管理员（带上本页收到的项目 id、项目名和 type）。
 */
public class ManagerListActivity extends AbsLifecycleActivity {

    /**
     * Held only so the add page can receive it. It is 0 when the intent carried no id.
     */
    private int projectId;
    private String projectName;
    private int type;

    public static void start(Context context, int projectId, String projectName, int type) {
        Intent intent = new Intent(context, ManagerListActivity.class);
        intent.putExtra("projectId", projectId);
        intent.putExtra("projectName", projectName);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manager_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        projectId = getIntent().getIntExtra("projectId", 0);
        projectName = getIntent().getStringExtra("projectName");
        type = getIntent().getIntExtra("type", 0);
        setTitleText("管理员");
        setTitleRightText("添加");
        // The lambda reads the fields when the button is tapped, after initView has filled them.
        setTitleRightListener(v -> AddManagerActivity.start(this, projectId, projectName, type));
        addFragment(ManagerListFragment.newInstance(), R.id.manager_list_fl);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}
