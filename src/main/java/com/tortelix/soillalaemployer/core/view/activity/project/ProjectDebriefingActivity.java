/*
 * Shows the progress of one project: reads projectId from the launching intent, passes it in an
 * arguments bundle to a ProjectDebriefingFragment placed in fragment_content, and fills the four
 * header TextViews from event bus messages. The header is written only in handleEvent, and only
 * for code 1068, whose params carry a TotalProgressBean under the key "TotalProgressBean".
 * isEventBusEnabled returning true turns that delivery on. Each event overwrites all four header
 * texts.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ProjectDebriefingBean;
import com.tortelix.soillalaemployer.core.view.fragment.project.ProjectDebriefingFragment;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.EventMessage;

/**
 * 项目进展详情页面
 */
public class ProjectDebriefingActivity extends AbsLifecycleActivity {

    @BindView(R.id.fragment_content)
    FrameLayout fragmentContent;
    private ProjectDebriefingFragment fragment;
    @BindView(R.id.project_name)
    TextView projectName;
    @BindView(R.id.projected_volume)
    TextView projectedVolume;
    @BindView(R.id.projected_finished)
    TextView projectedFinished;
    @BindView(R.id.projected_total)
    TextView projectedTotal;

    /**
     * Stays 0 when the intent has no projectId extra, and 0 is then what the fragment receives.
     */
    private int projectId = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Read before the fragment is built so its arguments carry the real id.
        projectId = getIntent().getIntExtra("projectId", 0);
        statusBar.init();
        setTitleText("项目进展");
        fragment = new ProjectDebriefingFragment();
        // The fragment gets the id only through this bundle, under the same "projectId" key.
        Bundle b = new Bundle();
        b.putInt("projectId", projectId);
        fragment.setArguments(b);
        addFragment(fragment, R.id.fragment_content);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void handleEvent(EventMessage event) {
        // The base class handles the event first; this activity then reacts to code 1068 only.
        super.handleEvent(event);
        if (null == event) return;
        if (event.getCode() == 1068) {
            ProjectDebriefingBean.DataBean.TotalProgressBean bean = (ProjectDebriefingBean.DataBean.TotalProgressBean) event.getParams().get("TotalProgressBean");
            // A null or empty name clears the text so a name from an earlier event does not
            // remain.
            if (!TextUtils.isEmpty(bean.getProjectName())) {
                projectName.setText(bean.getProjectName());
            } else {
                projectName.setText("");
            }
            if (!TextUtils.isEmpty("" + bean.getTotalTransportTimes())) {
                // The count is shown with the 车 suffix, e.g. 12 becomes "12车".
                projectedVolume.setText(bean.getTotalTransportTimes() + "车");
            } else {
                projectedVolume.setText("0车");
            }
            if (!TextUtils.isEmpty("" + bean.getTotalCompleteTimes())) {
                projectedFinished.setText(bean.getTotalCompleteTimes() + "车");
            } else {
                projectedFinished.setText("0车");
            }
            // A null or empty amount shows "0.0元"; otherwise the string is kept as is with 元
            // added, e.g. "350.5" becomes "350.5元".
            if (!TextUtils.isEmpty(bean.getTotalPayAmount())) {
                projectedTotal.setText(bean.getTotalPayAmount() + "元");
            } else {
                projectedTotal.setText("0.0元");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_debriefing;
    }
}
