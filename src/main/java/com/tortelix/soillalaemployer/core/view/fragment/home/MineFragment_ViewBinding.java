/*
 * Wires the views of MineFragment's layout to its fields and click handler, following
 * ButterKnife's Unbinder contract. The constructor looks up each required view in the inflated
 * source view and casts it into the matching field on the target. For each clickable view it also
 * attaches a debouncing listener that forwards to target.onViewClicked, and keeps the view in a
 * private field. unbind() reverses this: it drops the target reference, nulls the target's view
 * fields and detaches every listener it attached. The constructor runs on the UI thread after the
 * layout is inflated, and unbind() may be called only once.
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

import www.linwg.org.lib.LCardView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; non-null from construction until unbind(), which uses a null value
     * here to detect a second call.
     */
    private MineFragment target;

    /**
     * Each of these private View fields holds a view that got a click listener, so unbind() can
     * detach it; views only assigned to fields, such as the card view, swipe layout and background
     * image, need no entry here.
     */
    private View viewHeadIv;

    private View viewFragmentMyName;

    private View viewFragmentMyCertificationStatus;

    private View viewMyWallet;

    private View viewProjectManager;

    private View viewCollectOwner;

    private View viewMyCollectRl;

    private View viewServiceRl;

    private View viewUserAgreementRl;

    private View viewPrivacyRl;

    private View viewValuationRules;

    private View viewSwitchAccountRl;

    private View viewSystemSettingRl;

    private View viewSystemGuideRl;

    private View viewMyShopRl;

    private View viewService;

    private View viewTitleRl;

    private View viewMyInform;

    private View viewShareRl;

    private View viewStatisticsRl;

    /**
     * Runs on the UI thread with source as the root of the fragment's inflated layout. Each
     * clickable binding follows the same four steps: find the view by id, cast it into the target
     * field, remember it for unbind(), and attach a listener. A missing id or a view of the wrong
     * class makes the ButterKnife lookup throw, with the quoted description naming the field or
     * method that needed it. A layout change that drops or retypes one of these ids therefore
     * fails here rather than later.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Reused for each lookup; its value is copied into its own private field before the next
        // lookup overwrites it.
        View view;
        // head_iv must be a CircleImageView in the layout; castView throws if the id resolves to
        // another class.
        view = Utils.findRequiredView(source, R.id.head_iv, "field 'headIv' and method 'onViewClicked'");
        target.headIv = Utils.castView(view, R.id.head_iv, "field 'headIv'", CircleImageView.class);
        viewHeadIv = view;
        // DebouncingOnClickListener drops rapid repeat clicks. Every listener in this constructor
        // passes the clicked view to the same onViewClicked, so that method tells sources apart by
        // the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_name, "field 'fragmentMyName' and method 'onViewClicked'");
        target.fragmentMyName = Utils.castView(view, R.id.fragment_my_name, "field 'fragmentMyName'", TextView.class);
        viewFragmentMyName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_my_certification_status, "field 'fragmentMyCertificationStatus' and method 'onViewClicked'");
        // The certification status is an ImageView, not a TextView like its neighbours, so this
        // cast class must change if the layout swaps the widget type.
        target.fragmentMyCertificationStatus = Utils.castView(view, R.id.fragment_my_certification_status, "field 'fragmentMyCertificationStatus'", ImageView.class);
        viewFragmentMyCertificationStatus = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_wallet, "field 'myWallet' and method 'onViewClicked'");
        target.myWallet = Utils.castView(view, R.id.my_wallet, "field 'myWallet'", TextView.class);
        viewMyWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.project_manager, "field 'projectManager' and method 'onViewClicked'");
        target.projectManager = Utils.castView(view, R.id.project_manager, "field 'projectManager'", TextView.class);
        viewProjectManager = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_owner, "field 'collectOwner' and method 'onViewClicked'");
        target.collectOwner = Utils.castView(view, R.id.collect_owner, "field 'collectOwner'", TextView.class);
        viewCollectOwner = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The card view is bound as a field only, with findRequiredViewAsType doing lookup and
        // cast in one call; it gets no listener, so it has no private field and unbind() only
        // nulls it on the target.
        target.cardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardView'", LCardView.class);
        view = Utils.findRequiredView(source, R.id.my_collect_rl, "field 'myCollectRl' and method 'onViewClicked'");
        target.myCollectRl = Utils.castView(view, R.id.my_collect_rl, "field 'myCollectRl'", RelativeLayout.class);
        viewMyCollectRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.service_rl, "field 'serviceRl' and method 'onViewClicked'");
        target.serviceRl = Utils.castView(view, R.id.service_rl, "field 'serviceRl'", RelativeLayout.class);
        viewServiceRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.user_agreement_rl, "field 'userAgreementRl' and method 'onViewClicked'");
        target.userAgreementRl = Utils.castView(view, R.id.user_agreement_rl, "field 'userAgreementRl'", RelativeLayout.class);
        viewUserAgreementRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.privacy_rl, "field 'privacyRl' and method 'onViewClicked'");
        target.privacyRl = Utils.castView(view, R.id.privacy_rl, "field 'privacyRl'", RelativeLayout.class);
        viewPrivacyRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.valuation_rules, "field 'valuationRules' and method 'onViewClicked'");
        target.valuationRules = Utils.castView(view, R.id.valuation_rules, "field 'valuationRules'", RelativeLayout.class);
        viewValuationRules = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.switch_account_rl, "field 'switchAccountRl' and method 'onViewClicked'");
        target.switchAccountRl = Utils.castView(view, R.id.switch_account_rl, "field 'switchAccountRl'", RelativeLayout.class);
        viewSwitchAccountRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_setting_rl, "field 'systemSettingRl' and method 'onViewClicked'");
        target.systemSettingRl = Utils.castView(view, R.id.system_setting_rl, "field 'systemSettingRl'", RelativeLayout.class);
        viewSystemSettingRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.system_guide_rl, "field 'systemGuideRl' and method 'onViewClicked'");
        target.systemGuideRl = Utils.castView(view, R.id.system_guide_rl, "field 'systemGuideRl'", RelativeLayout.class);
        viewSystemGuideRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_shop_rl, "field 'myShopRl' and method 'onViewClicked'");
        target.myShopRl = Utils.castView(view, R.id.my_shop_rl, "field 'myShopRl'", RelativeLayout.class);
        viewMyShopRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The swipe-refresh layout and background image are likewise field-only bindings with no
        // click handling.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.bacImg = Utils.findRequiredViewAsType(source, R.id.bac_img, "field 'bacImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
        target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.title_rl, "field 'titleRl' and method 'onViewClicked'");
        target.titleRl = Utils.castView(view, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
        viewTitleRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last three views are click-only: the target has no field for them, so the
        // description mentions just the method, and unbind() only detaches their listeners.
        view = Utils.findRequiredView(source, R.id.my_inform, "method 'onViewClicked'");
        viewMyInform = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_rl, "method 'onViewClicked'");
        viewShareRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.statistics_rl, "method 'onViewClicked'");
        viewStatisticsRl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Reads the target into a local so this object's reference can be cleared before the
        // fragment's own fields are nulled.
        MineFragment target = this.target;
        // A second unbind() finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulls every view field the constructor assigned on the fragment so it holds no views
        // after its view hierarchy is gone; the three click-only views have no field to clear.
        target.headIv = null;
        target.fragmentMyName = null;
        target.fragmentMyCertificationStatus = null;
        target.myWallet = null;
        target.projectManager = null;
        target.collectOwner = null;
        target.cardView = null;
        target.myCollectRl = null;
        target.serviceRl = null;
        target.userAgreementRl = null;
        target.privacyRl = null;
        target.valuationRules = null;
        target.switchAccountRl = null;
        target.systemSettingRl = null;
        target.systemGuideRl = null;
        target.myShopRl = null;
        target.swipeRefreshLayout = null;
        target.bacImg = null;
        target.service = null;
        target.titleRl = null;

        // Each listener is detached before its view reference is dropped; the listeners capture
        // the fragment, so leaving them attached would keep the fragment reachable from the views.
        viewHeadIv.setOnClickListener(null);
        viewHeadIv = null;
        viewFragmentMyName.setOnClickListener(null);
        viewFragmentMyName = null;
        viewFragmentMyCertificationStatus.setOnClickListener(null);
        viewFragmentMyCertificationStatus = null;
        viewMyWallet.setOnClickListener(null);
        viewMyWallet = null;
        viewProjectManager.setOnClickListener(null);
        viewProjectManager = null;
        viewCollectOwner.setOnClickListener(null);
        viewCollectOwner = null;
        viewMyCollectRl.setOnClickListener(null);
        viewMyCollectRl = null;
        viewServiceRl.setOnClickListener(null);
        viewServiceRl = null;
        viewUserAgreementRl.setOnClickListener(null);
        viewUserAgreementRl = null;
        viewPrivacyRl.setOnClickListener(null);
        viewPrivacyRl = null;
        viewValuationRules.setOnClickListener(null);
        viewValuationRules = null;
        viewSwitchAccountRl.setOnClickListener(null);
        viewSwitchAccountRl = null;
        viewSystemSettingRl.setOnClickListener(null);
        viewSystemSettingRl = null;
        viewSystemGuideRl.setOnClickListener(null);
        viewSystemGuideRl = null;
        viewMyShopRl.setOnClickListener(null);
        viewMyShopRl = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewTitleRl.setOnClickListener(null);
        viewTitleRl = null;
        viewMyInform.setOnClickListener(null);
        viewMyInform = null;
        viewShareRl.setOnClickListener(null);
        viewShareRl = null;
        // After this every private view field is null, so this binding cannot be reused; a new
        // view needs a new instance.
        viewStatisticsRl.setOnClickListener(null);
        viewStatisticsRl = null;
    }
}
