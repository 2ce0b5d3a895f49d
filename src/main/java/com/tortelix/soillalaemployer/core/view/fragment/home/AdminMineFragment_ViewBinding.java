/*
 * Binds the views of an AdminMineFragment layout to the fragment's fields and sends taps to its
 * onViewClicked method, using ButterKnife's Utils lookups. The constructor runs against the
 * inflated root view. It looks up, casts and stores each required id on the fragment. For each
 * clickable id it also sets a debouncing listener and keeps the view in a private field of this
 * binding. Every clickable view forwards to the same target method, which has to tell them apart
 * by view id. unbind undoes both halves, clearing the fragment's fields and detaching every
 * listener, and it may run only once per binding.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.widget.CircleImageView;

public class AdminMineFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null target marks the binding as
     * already cleared.
     */
    private AdminMineFragment target;

    @UiThread
    public AdminMineFragment_ViewBinding(final AdminMineFragment target, View source) {
        this.target = target;

        // Display-only view: findRequiredViewAsType does the lookup and the cast in one step, and
        // no listener is attached.
        target.bacImg = Utils.findRequiredViewAsType(source, R.id.bac_img, "field 'bacImg'", ImageView.class);
        // One local is reused for every clickable lookup below; each value is copied into its own
        // field before the next lookup overwrites it.
        View view;
        // The quoted text is used only in the error message when R.id.head_iv is absent from the
        // layout.
        view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
        // The cast is a separate step because the same raw View is needed again for the private
        // field and the listener below.
        target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", CircleImageView.class);
        // Keeping the raw view lets unbind detach the listener later, even though the fragment's
        // headIv field is cleared first.
        headView = view;
        // DebouncingOnClickListener passes a click to doClick only when it is not a rapid repeat,
        // so a fast double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view, which the fragment can tell apart by its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_name, "field 'fragmentMyName' and method 'onViewClicked'");
        target.fragmentMyName = Utils.castView(view, R.id.fragment_my_name, "field 'fragmentMyName'", TextView.class);
        myNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The status image is clickable as well as displayed, so it gets both a fragment field and
        // a listener.
        view = Utils.findRequiredView(source, R.id.fragment_my_certification_status, "field 'fragmentMyCertificationStatus' and method 'onViewClicked'");
        target.fragmentMyCertificationStatus = Utils.castView(view, R.id.fragment_my_certification_status, "field 'fragmentMyCertificationStatus'", ImageView.class);
        certificationStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rows from here down to tvOut follow the same four steps. A new clickable row needs a
        // matching private field and a listener removal in unbind, or its listener outlives the
        // binding.
        view = Utils.findRequiredView(source, R.id.rl_gongDi, "field 'rlGongDi' and method 'onViewClicked'");
        target.rlGongDi = Utils.castView(view, R.id.rl_gongDi, "field 'rlGongDi'", RelativeLayout.class);
        gongDiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_share, "field 'rlShare' and method 'onViewClicked'");
        target.rlShare = Utils.castView(view, R.id.rl_share, "field 'rlShare'", RelativeLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'onViewClicked'");
        target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_privacy, "field 'rlPrivacy' and method 'onViewClicked'");
        target.rlPrivacy = Utils.castView(view, R.id.rl_privacy, "field 'rlPrivacy'", RelativeLayout.class);
        privacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_del, "field 'rlDel' and method 'onViewClicked'");
        target.rlDel = Utils.castView(view, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
        delView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_guanYu, "field 'rlGuanYu' and method 'onViewClicked'");
        target.rlGuanYu = Utils.castView(view, R.id.rl_guanYu, "field 'rlGuanYu'", RelativeLayout.class);
        guanYuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_switch_account, "field 'rlSwitchAccount' and method 'onViewClicked'");
        target.rlSwitchAccount = Utils.castView(view, R.id.rl_switch_account, "field 'rlSwitchAccount'", RelativeLayout.class);
        switchAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_owner, "field 'collectOwner' and method 'onViewClicked'");
        target.collectOwner = Utils.castView(view, R.id.collect_owner, "field 'collectOwner'", RelativeLayout.class);
        collectOwnerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_out, "field 'tvOut' and method 'onViewClicked'");
        target.tvOut = Utils.castView(view, R.id.tv_out, "field 'tvOut'", TextView.class);
        outView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These three views are display-only, so unlike their neighbours they get no listener and
        // no entry in the listener cleanup of unbind.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.belongingTv = Utils.findRequiredViewAsType(source, R.id.belonging_tv, "field 'belongingTv'", TextView.class);
        target.belongingNameTv = Utils.findRequiredViewAsType(source, R.id.belonging_name_tv, "field 'belongingNameTv'", TextView.class);
        // service is both exposed on the fragment and clickable. It is a different view from
        // service_rl further down, which is bound for clicks only.
        view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
        target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.statistics_rl, "field 'statisticsRl' and method 'onViewClicked'");
        target.statisticsRl = Utils.castView(view, R.id.statistics_rl, "field 'statisticsRl'", RelativeLayout.class);
        statisticsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on the ids are bound for clicks only. The fragment gets no field for them, so
        // the private view field is the only reference kept.
        view = Utils.findRequiredView(source, R.id.feed_back, "method 'onViewClicked'");
        feedBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_setting_rl, "method 'onViewClicked'");
        systemSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_rl, "method 'onViewClicked'");
        serviceRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement_rl, "method 'onViewClicked'");
        userAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Releases the bindings so that neither the fragment nor this binding keeps referencing views
     * of a released layout.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdminMineFragment target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work so that the guard above trips on any later call.
        this.target = null;

        // Every fragment field set in the constructor is nulled here; the four click-only views
        // have no fragment field to clear.
        target.bacImg = null;
        target.headIv = null;
        target.fragmentMyName = null;
        target.fragmentMyCertificationStatus = null;
        target.rlGongDi = null;
        target.rlShare = null;
        target.rlEdit = null;
        target.rlPrivacy = null;
        target.rlDel = null;
        target.rlGuanYu = null;
        target.rlSwitchAccount = null;
        target.collectOwner = null;
        target.tvOut = null;
        target.swipeRefreshLayout = null;
        target.belongingTv = null;
        target.belongingNameTv = null;
        target.service = null;
        target.statisticsRl = null;

        // Removing each listener drops the view's hold on the anonymous listener, which captures
        // the fragment; the view reference is released after that.
        headView.setOnClickListener(null);
        headView = null;
        myNameView.setOnClickListener(null);
        myNameView = null;
        certificationStatusView.setOnClickListener(null);
        certificationStatusView = null;
        gongDiView.setOnClickListener(null);
        gongDiView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        editView.setOnClickListener(null);
        editView = null;
        privacyView.setOnClickListener(null);
        privacyView = null;
        delView.setOnClickListener(null);
        delView = null;
        guanYuView.setOnClickListener(null);
        guanYuView = null;
        switchAccountView.setOnClickListener(null);
        switchAccountView = null;
        collectOwnerView.setOnClickListener(null);
        collectOwnerView = null;
        outView.setOnClickListener(null);
        outView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        statisticsView.setOnClickListener(null);
        statisticsView = null;
        feedBackView.setOnClickListener(null);
        feedBackView = null;
        systemSettingView.setOnClickListener(null);
        systemSettingView = null;
        serviceRlView.setOnClickListener(null);
        serviceRlView = null;
        userAgreementView.setOnClickListener(null);
        userAgreementView = null;
    }

    /**
     * These raw views are kept only so unbind can remove their listeners.
     */
    private View headView;
    private View myNameView;
    private View certificationStatusView;
    private View gongDiView;
    private View shareView;
    private View editView;
    private View privacyView;
    private View delView;
    private View guanYuView;
    private View switchAccountView;
    private View collectOwnerView;
    private View outView;
    private View serviceView;
    private View statisticsView;
    private View feedBackView;
    private View systemSettingView;
    private View serviceRlView;
    private View userAgreementView;
}
