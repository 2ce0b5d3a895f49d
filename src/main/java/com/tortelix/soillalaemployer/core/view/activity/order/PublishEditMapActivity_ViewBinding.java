/*
 * Connects the views of PublishEditMapActivity's layout to its fields and sends taps on its
 * clickable rows and controls to the single onViewClicked method. Views that are only read or
 * written are found and cast in one call. Views that also take clicks are found first, then cast
 * into their field, stored in a private holder and given a debouncing listener. unbind clears
 * every activity field first and then detaches each stored listener. Construction must come after
 * the layout is inflated, and unbind must be called at most once.
 */
package com.tortelix.soillalaemployer.core.view.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.baidu.mapapi.map.MapView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tortelix.soillalaemployer.R;

/**
 * ButterKnife binding for PublishEditMapActivity (the generated class the tree lacked): binds the
 * 73 @BindView fields and routes the 16 @OnClick views to onViewClicked through
 * DebouncingOnClickListener.
 */
public class PublishEditMapActivity_ViewBinding implements Unbinder {
    /**
     * This is non-null from construction until unbind, and unbind uses it to detect a repeated
     * call.
     */
    private PublishEditMapActivity target;

    /**
     * Each holder keeps a view that received a click listener, so unbind can detach that listener
     * after the matching activity field has been set to null.
     */
    private View viewIvMapBack;
    private View viewRlTime;
    private View viewRlTimeEnd;
    private View viewRlTimeStart;
    private View viewBasedKilometres;
    private View viewLastPrice;
    private View viewLocateCurrentAddress;
    private View viewModifyPriceIv;
    private View viewTvRule;
    private View viewTvRelease;
    private View viewRlProject;
    private View viewRlType;
    private View viewRlWay;
    private View viewRlSite;
    private View viewRlVolume;
    /**
     * This holder is the only reference to the designated-vehicle row: the row has a click handler
     * but no activity field.
     */
    private View viewRlDesignatedVehicle;

    @UiThread
    public PublishEditMapActivity_ViewBinding(PublishEditMapActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view whose subtree contains all the ids works as the source. The one-argument
     * constructor passes the decor view.
     */
    @UiThread
    public PublishEditMapActivity_ViewBinding(final PublishEditMapActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each click-bound view while it is cast, stored and given
        // its listener.
        View view;
        // findRequiredViewAsType both finds and casts the view. A missing id or a view of the
        // wrong class throws IllegalStateException naming the field.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        // The description names both the field and the method, so a failure message shows which
        // binding was looking for the id.
        view = Utils.findRequiredView(source, R.id.iv_map_back, "field 'ivMapBack' and method 'onViewClicked'");
        target.ivMapBack = Utils.castView(view, R.id.iv_map_back, "field 'ivMapBack'", ImageView.class);
        viewIvMapBack = view;
        // ButterKnife's debouncing listener drops a click that arrives before the main thread
        // re-enables clicks. The flag is shared, so tapping two bound views in quick succession
        // delivers only the first tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab bar must be a design-library TabLayout in the layout, or the cast fails.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        // All three time rows call the same onViewClicked with the row itself as p0, so the
        // handler can tell them apart only by the view.
        view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
        target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        viewRlTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_time_end, "field 'rlTimeEnd' and method 'onViewClicked'");
        target.rlTimeEnd = Utils.castView(view, R.id.rl_time_end, "field 'rlTimeEnd'", RelativeLayout.class);
        viewRlTimeEnd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_time_start, "field 'rlTimeStart' and method 'onViewClicked'");
        target.rlTimeStart = Utils.castView(view, R.id.rl_time_start, "field 'rlTimeStart'", RelativeLayout.class);
        viewRlTimeStart = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // day_pay is bound to rb1 and week_pay to rb2, so searching the layout by field name will
        // not find these radio buttons.
        target.day_pay = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'day_pay'", RadioButton.class);
        target.week_pay = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'week_pay'", RadioButton.class);
        target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
        target.rlSettlement = Utils.findRequiredViewAsType(source, R.id.rl_settlement, "field 'rlSettlement'", RelativeLayout.class);
        target.rlWorkTime = Utils.findRequiredViewAsType(source, R.id.rl_work_time, "field 'rlWorkTime'", RelativeLayout.class);
        // mapView is the Baidu map widget. Binding only stores the reference and calls nothing on
        // it.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        // Here the field names do not follow the ids: projectName is tv_project, workAddress is
        // tv_address, and below givenAddress is tv_site.
        target.projectName = Utils.findRequiredViewAsType(source, R.id.tv_project, "field 'projectName'", TextView.class);
        target.workAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'workAddress'", TextView.class);
        target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
        target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
        target.givenAddress = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'givenAddress'", TextView.class);
        target.tvWay = Utils.findRequiredViewAsType(source, R.id.tv_way, "field 'tvWay'", TextView.class);
        target.tvWayName = Utils.findRequiredViewAsType(source, R.id.tv_way_name, "field 'tvWayName'", TextView.class);
        // tvDistance is cast to EditText in spite of its prefix, so the tv_distance view in the
        // layout must be editable.
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", EditText.class);
        target.tvDistanceName = Utils.findRequiredViewAsType(source, R.id.tv_distance_name, "field 'tvDistanceName'", TextView.class);
        // basedKilometres and lastPrice are text views that also take clicks, and each goes
        // through the same find, cast, store and listen steps.
        view = Utils.findRequiredView(source, R.id.based_kilometres, "field 'basedKilometres' and method 'onViewClicked'");
        target.basedKilometres = Utils.castView(view, R.id.based_kilometres, "field 'basedKilometres'", TextView.class);
        viewBasedKilometres = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.last_price, "field 'lastPrice' and method 'onViewClicked'");
        target.lastPrice = Utils.castView(view, R.id.last_price, "field 'lastPrice'", TextView.class);
        viewLastPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // predictPrice, priceTv and predictPriceTv are bound only for display. The price controls
        // that take taps are lastPrice and modifyPriceIv.
        target.predictPrice = Utils.findRequiredViewAsType(source, R.id.predict_price, "field 'predictPrice'", TextView.class);
        target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'priceTv'", TextView.class);
        // The locate icon is a click target as well as a field, so it gets its own holder and
        // listener.
        view = Utils.findRequiredView(source, R.id.locate_current_address, "field 'locateCurrentAddress' and method 'onViewClicked'");
        target.locateCurrentAddress = Utils.castView(view, R.id.locate_current_address, "field 'locateCurrentAddress'", ImageView.class);
        viewLocateCurrentAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.modify_price_iv, "field 'modifyPriceIv' and method 'onViewClicked'");
        target.modifyPriceIv = Utils.castView(view, R.id.modify_price_iv, "field 'modifyPriceIv'", ImageView.class);
        viewModifyPriceIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The time labels pair with the clickable rows by id: workTime is tv_work_time, accessTime
        // is tv_time, startTime is tv_time_start and exitTime is tv_time_end.
        target.predictPriceTv = Utils.findRequiredViewAsType(source, R.id.predict_price_tv, "field 'predictPriceTv'", TextView.class);
        target.workTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'workTime'", TextView.class);
        target.accessTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'accessTime'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'startTime'", TextView.class);
        target.exitTime = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'exitTime'", TextView.class);
        target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
        target.tvTimeStartName = Utils.findRequiredViewAsType(source, R.id.tv_time_start_name, "field 'tvTimeStartName'", TextView.class);
        target.tvTimeEndName = Utils.findRequiredViewAsType(source, R.id.tv_time_end_name, "field 'tvTimeEndName'", TextView.class);
        // The icon and caption views get no listener. Only views given a DebouncingOnClickListener
        // in this constructor send taps to onViewClicked.
        target.ivTimeImg = Utils.findRequiredViewAsType(source, R.id.iv_time_img, "field 'ivTimeImg'", ImageView.class);
        target.ivTimeStartImg = Utils.findRequiredViewAsType(source, R.id.iv_time_start_img, "field 'ivTimeStartImg'", ImageView.class);
        target.ivTimeEndImg = Utils.findRequiredViewAsType(source, R.id.iv_time_end_img, "field 'ivTimeEndImg'", ImageView.class);
        target.ivWorkTimeImg = Utils.findRequiredViewAsType(source, R.id.iv_work_time_img, "field 'ivWorkTimeImg'", ImageView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvProjectImg = Utils.findRequiredViewAsType(source, R.id.tv_project_img, "field 'tvProjectImg'", ImageView.class);
        target.tvProjectNumberName = Utils.findRequiredViewAsType(source, R.id.tv_project_number_name, "field 'tvProjectNumberName'", TextView.class);
        // total_project_edit and carEdit carry the tv_ id prefix but are cast to EditText, so both
        // layout views must be editable.
        target.total_project_edit = Utils.findRequiredViewAsType(source, R.id.tv_project_number, "field 'total_project_edit'", EditText.class);
        // ivProjectNumberImg, ivCarNumberImg and tvDistanceImg are cast to TextView, while the
        // other image-named fields are ImageView, so their layout views must be TextViews.
        target.ivProjectNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_project_number_img, "field 'ivProjectNumberImg'", TextView.class);
        target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
        target.earthType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'earthType'", TextView.class);
        target.ivTypeImg = Utils.findRequiredViewAsType(source, R.id.iv_type_img, "field 'ivTypeImg'", ImageView.class);
        target.tvSitesName = Utils.findRequiredViewAsType(source, R.id.tv_sites_name, "field 'tvSitesName'", TextView.class);
        target.tvSiteImg = Utils.findRequiredViewAsType(source, R.id.tv_site_img, "field 'tvSiteImg'", ImageView.class);
        target.tvCarNumberName = Utils.findRequiredViewAsType(source, R.id.tv_car_number_name, "field 'tvCarNumberName'", TextView.class);
        target.ivCarNumberImg = Utils.findRequiredViewAsType(source, R.id.iv_car_number_img, "field 'ivCarNumberImg'", TextView.class);
        target.carEdit = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'carEdit'", EditText.class);
        target.tvDistanceImg = Utils.findRequiredViewAsType(source, R.id.tv_distance_img, "field 'tvDistanceImg'", TextView.class);
        target.tvWayImg = Utils.findRequiredViewAsType(source, R.id.tv_way_img, "field 'tvWayImg'", ImageView.class);
        target.tvSettlementName = Utils.findRequiredViewAsType(source, R.id.tv_settlement_name, "field 'tvSettlementName'", TextView.class);
        target.tvWorkTimeName = Utils.findRequiredViewAsType(source, R.id.tv_work_time_name, "field 'tvWorkTimeName'", TextView.class);
        target.tvVolumeName = Utils.findRequiredViewAsType(source, R.id.tv_volume_name, "field 'tvVolumeName'", TextView.class);
        // volumeSelectHint is bound to tv_volume, the text shown inside the clickable volume row.
        target.volumeSelectHint = Utils.findRequiredViewAsType(source, R.id.tv_volume, "field 'volumeSelectHint'", TextView.class);
        target.ivVolumeImg = Utils.findRequiredViewAsType(source, R.id.iv_volume_img, "field 'ivVolumeImg'", ImageView.class);
        // The rule link is bound with the same find, cast, store and listen steps as the other
        // clickable controls.
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewClicked'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        viewTvRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvDesignatedVehicle is a field with no listener. Its row, rl_designated_vehicle, is
        // given only a listener further down.
        target.tvDesignatedVehicle = Utils.findRequiredViewAsType(source, R.id.tv_designated_vehicle, "field 'tvDesignatedVehicle'", TextView.class);
        // The release button shares onViewClicked with every other clickable here, so that one
        // handler has to tell it apart by its view.
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", TextView.class);
        viewTvRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlRule is cast to LinearLayout in spite of its rl prefix. A RelativeLayout under rl_rule
        // would make the cast fail.
        target.rlProjectNumber = Utils.findRequiredViewAsType(source, R.id.rl_project_number, "field 'rlProjectNumber'", RelativeLayout.class);
        target.viewEdit = Utils.findRequiredViewAsType(source, R.id.view_edit, "field 'viewEdit'", LinearLayout.class);
        target.rlRule = Utils.findRequiredViewAsType(source, R.id.rl_rule, "field 'rlRule'", LinearLayout.class);
        target.viewEditTop = Utils.findRequiredViewAsType(source, R.id.view_edit_top, "field 'viewEditTop'", LinearLayout.class);
        // The project, type, way, site and volume rows are each both a field and a click target,
        // bound in the same order as the clickable views above.
        view = Utils.findRequiredView(source, R.id.rl_project, "field 'rlProject' and method 'onViewClicked'");
        target.rlProject = Utils.castView(view, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        viewRlProject = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
        target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
        viewRlType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The car-number and distance rows are bound as fields with no listener, so tapping them
        // does not reach onViewClicked.
        target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_car_number, "field 'rlCarNumber'", RelativeLayout.class);
        target.rlDistance = Utils.findRequiredViewAsType(source, R.id.rl_distance, "field 'rlDistance'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_way, "field 'rlWay' and method 'onViewClicked'");
        target.rlWay = Utils.castView(view, R.id.rl_way, "field 'rlWay'", RelativeLayout.class);
        viewRlWay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_site, "field 'rlSite' and method 'onViewClicked'");
        target.rlSite = Utils.castView(view, R.id.rl_site, "field 'rlSite'", RelativeLayout.class);
        viewRlSite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_volume, "field 'rlVolume' and method 'onViewClicked'");
        target.rlVolume = Utils.castView(view, R.id.rl_volume, "field 'rlVolume'", RelativeLayout.class);
        viewRlVolume = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the method is named because this row has no field. findRequiredView still throws if
        // the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.rl_designated_vehicle, "method 'onViewClicked'");
        viewRlDesignatedVehicle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * After this runs, every bound field on the activity is null, so activity code that touches
     * them afterwards would throw NullPointerException.
     */
    @Override
    @CallSuper
    public void unbind() {
        PublishEditMapActivity target = this.target;
        // A repeated call stops here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding counts as released even if a later
        // step throws.
        this.target = null;

        // Fields are cleared in the same order they were bound. A field added to the constructor
        // must also be set to null here, or the activity keeps holding that view.
        target.nestedScrollView = null;
        target.ivMapBack = null;
        target.tab = null;
        target.rlTime = null;
        target.rlTimeEnd = null;
        target.rlTimeStart = null;
        target.day_pay = null;
        target.week_pay = null;
        target.rg = null;
        target.rlSettlement = null;
        target.rlWorkTime = null;
        // Only the reference is dropped here; no map method is called.
        target.mapView = null;
        target.projectName = null;
        target.workAddress = null;
        target.tvAddressName = null;
        target.rlAddress = null;
        target.givenAddress = null;
        target.tvWay = null;
        target.tvWayName = null;
        target.tvDistance = null;
        target.tvDistanceName = null;
        target.basedKilometres = null;
        target.lastPrice = null;
        target.predictPrice = null;
        target.priceTv = null;
        target.locateCurrentAddress = null;
        target.modifyPriceIv = null;
        target.predictPriceTv = null;
        target.workTime = null;
        target.accessTime = null;
        target.startTime = null;
        target.exitTime = null;
        target.tvTimeName = null;
        target.tvTimeStartName = null;
        target.tvTimeEndName = null;
        target.ivTimeImg = null;
        target.ivTimeStartImg = null;
        target.ivTimeEndImg = null;
        target.ivWorkTimeImg = null;
        target.tvProjectName = null;
        target.tvProjectImg = null;
        target.tvProjectNumberName = null;
        target.total_project_edit = null;
        target.ivProjectNumberImg = null;
        target.tvTypeName = null;
        target.earthType = null;
        target.ivTypeImg = null;
        target.tvSitesName = null;
        target.tvSiteImg = null;
        target.tvCarNumberName = null;
        target.ivCarNumberImg = null;
        target.carEdit = null;
        target.tvDistanceImg = null;
        target.tvWayImg = null;
        target.tvSettlementName = null;
        target.tvWorkTimeName = null;
        target.tvVolumeName = null;
        target.volumeSelectHint = null;
        target.ivVolumeImg = null;
        target.tvRule = null;
        target.tvDesignatedVehicle = null;
        target.tvRelease = null;
        target.rlProjectNumber = null;
        target.viewEdit = null;
        target.rlRule = null;
        target.viewEditTop = null;
        // Clearing these row fields does not detach their listeners; that happens in the block
        // below through the stored holders.
        target.rlProject = null;
        target.rlType = null;
        target.rlCarNumber = null;
        target.rlDistance = null;
        target.rlWay = null;
        target.rlSite = null;
        target.rlVolume = null;

        // Listeners are removed through the stored holders, because the activity fields that
        // pointed at the same views were set to null above.
        viewIvMapBack.setOnClickListener(null);
        viewIvMapBack = null;
        viewRlTime.setOnClickListener(null);
        viewRlTime = null;
        viewRlTimeEnd.setOnClickListener(null);
        viewRlTimeEnd = null;
        viewRlTimeStart.setOnClickListener(null);
        viewRlTimeStart = null;
        viewBasedKilometres.setOnClickListener(null);
        viewBasedKilometres = null;
        viewLastPrice.setOnClickListener(null);
        viewLastPrice = null;
        viewLocateCurrentAddress.setOnClickListener(null);
        viewLocateCurrentAddress = null;
        viewModifyPriceIv.setOnClickListener(null);
        viewModifyPriceIv = null;
        viewTvRule.setOnClickListener(null);
        viewTvRule = null;
        viewTvRelease.setOnClickListener(null);
        viewTvRelease = null;
        viewRlProject.setOnClickListener(null);
        viewRlProject = null;
        viewRlType.setOnClickListener(null);
        viewRlType = null;
        viewRlWay.setOnClickListener(null);
        viewRlWay = null;
        viewRlSite.setOnClickListener(null);
        viewRlSite = null;
        viewRlVolume.setOnClickListener(null);
        viewRlVolume = null;
        // The designated-vehicle row is detached here, even though it had no activity field to
        // clear.
        viewRlDesignatedVehicle.setOnClickListener(null);
        viewRlDesignatedVehicle = null;
    }
}
