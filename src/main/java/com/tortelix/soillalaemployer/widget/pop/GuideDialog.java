/*
 * Step-by-step guide overlay that shows one of three images, chosen by a progress index kept in
 * UserSessionManager. Index 0 shows siteManagent, 1 shows massSite and 2 shows changeSite. Each
 * tap on the i_know image hides the earlier images, shows the next one and saves the new index.
 * The tap at index 2 saves 3 and closes the dialog.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.lorvinix.event.UserSessionManager;
import com.lorvinix.util.ClickUtils;

public class GuideDialog extends BaseDialog {
    @BindView(R.id.i_know)
    ImageView iKnow;
    @BindView(R.id.site_managent)
    ImageView siteManagent;
    @BindView(R.id.mass_site)
    ImageView massSite;
    @BindView(R.id.change_site)
    ImageView changeSite;
    private int guideIndex;

    public GuideDialog(@NonNull Context context) {
        super(context);
        show();
    }

    @Override
    protected void initViews() {
        // Any index other than 0, 1 or 2 shows none of the images, and the tap handler then has no
        // branch to run.
        guideIndex = UserSessionManager.getInstance.getGuideIndex(context);
        if (guideIndex == 0) {
            siteManagent.setVisibility(View.VISIBLE);
        } else if (guideIndex == 1) {
            massSite.setVisibility(View.VISIBLE);
        } else if (guideIndex == 2) {
            changeSite.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @OnClick(R.id.i_know)
    public void onViewClicked() {
        // Returns early when ClickUtils.isFastClick() reports a rapid repeat, so a double tap
        // cannot skip a step.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (guideIndex == 0) {
            guideIndex = 1;
            massSite.setVisibility(View.VISIBLE);
            siteManagent.setVisibility(View.GONE);
            UserSessionManager.getInstance.clickGuideIndex(context, guideIndex);

        } else if (guideIndex == 1) {
            guideIndex = 2;
            changeSite.setVisibility(View.VISIBLE);
            siteManagent.setVisibility(View.GONE);
            massSite.setVisibility(View.GONE);
            UserSessionManager.getInstance.clickGuideIndex(context, guideIndex);

        } else if (guideIndex == 2) {
            guideIndex = 3;
            UserSessionManager.getInstance.clickGuideIndex(context, guideIndex);
            dismiss();
        }

    }
}
