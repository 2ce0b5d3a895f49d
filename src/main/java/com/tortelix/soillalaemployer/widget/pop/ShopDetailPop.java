/*
 * PopupWindow that shows one shop's details: address, opening time, services, product text,
 * contact name, phone and a horizontal strip of images. The constructor inflates the layout and
 * binds its views with ButterKnife. initPopup then sets size, background and focus and fills the
 * views from the given shop entity, so the data is fixed at construction. showAsDropDown is
 * overridden to place the popup by hand on API level 24, and the close area dismisses it.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.ShopInfoDetailBean;
import com.tortelix.soillalaemployer.core.view.activity.marketplace.adapter.GuideImageAdapter;
import com.tortelix.soillalaemployer.widget.HorizontalListView;
import com.lorvinix.util.ClickUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailPop extends PopupWindow {

    @BindView(R.id.pop_shop_delete_rl)
    RelativeLayout popShopDeleteRl;
    @BindView(R.id.pop_shop_detail_address)
    TextView popShopDetailAddress;
    @BindView(R.id.pop_shop_detail_time)
    TextView popShopDetailTime;
    @BindView(R.id.pop_shop_detail_services)
    TextView popShopDetailServices;
    @BindView(R.id.pop_shop_detail_synopsis_tv)
    TextView popShopDetailSynopsisTv;
    @BindView(R.id.pop_shop_detail_name_tv)
    TextView popShopDetailNameTv;
    @BindView(R.id.pop_shop_detail_phone_tv)
    TextView popShopDetailPhoneTv;
    @BindView(R.id.vsl)
    NestedScrollView vsl;
    @BindView(R.id.horizon_listview)
    HorizontalListView horizonListview;
    @BindView(R.id.ll)
    LinearLayout ll;


    private Activity activity;
    private View contentView;

    /**
     * Must be non-null, since fillShopInfo reads it during construction.
     */
    private ShopInfoDetailBean.DataEntity shopDetail = null;
    boolean detailLoaded = false;

    public ShopDetailPop(Activity activity, ShopInfoDetailBean.DataEntity shopDetail) {
        this.activity = activity;
        this.shopDetail = shopDetail;
        contentView = LayoutInflater.from(activity).inflate(R.layout.pop_shop_detail, null);
        ButterKnife.bind(this, contentView);
        initPopup();
    }

    private void initPopup() {
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Gives the window a background drawable that is fully transparent, so only the layout's
        // own drawing shows.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        fillShopInfo();
    }


    private void fillShopInfo() {
        ClickUtils.setText(popShopDetailAddress, shopDetail.getShopAddress());
        ClickUtils.setText(popShopDetailTime, shopDetail.getShopOpenTime());
        ClickUtils.setText(popShopDetailServices, shopDetail.getShopService());
        ClickUtils.setText(popShopDetailSynopsisTv, shopDetail.getShopProduct());
        ClickUtils.setText(popShopDetailNameTv, shopDetail.getPersonName());
        ClickUtils.setText(popShopDetailPhoneTv, shopDetail.getShopPhone());
        List<String> data = new ArrayList<>();
        // Images arrive as one comma-separated string, such as "a.jpg,b.jpg", which becomes a
        // two-item list for GuideImageAdapter; an empty or null string leaves the strip without an
        // adapter.
        if (!TextUtils.isEmpty(shopDetail.getShopSmallImgs()) && shopDetail.getShopSmallImgs() != null) {
            String[] splitImages = shopDetail.getShopSmallImgs().split(",");
            if (data.size() > 0) {
                data.clear();
            }
            for (int i = 0; i < splitImages.length; i++) {
                data.add(splitImages[i]);
            }
            GuideImageAdapter adapter = new GuideImageAdapter(activity, data );
            horizonListview.setAdapter(adapter);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        // A null anchor shows nothing.
        if (anchor != null) {
            // Only on SDK level 24 is the position computed here; every other level uses the
            // default drop-down.
            if (Build.VERSION.SDK_INT == 24) {
                int[] ls = new int[2];
                anchor.getLocationOnScreen(ls);
                // This is the screen y just below the anchor: an anchor whose top is at 300 px
                // with height 100 gives 400.
                int distanceFromAnchor = ls[1] + anchor.getHeight();
                // The height makes the popup reach the bottom of the display; with the example
                // above, a 1920 px display gives 1520.
                setHeight(activity.getWindowManager().getDefaultDisplay().getHeight() - distanceFromAnchor);
                showAtLocation(anchor, Gravity.NO_GRAVITY, ls[0], distanceFromAnchor);
            } else {
                super.showAsDropDown(anchor);
            }
        }
    }

    @OnClick(R.id.pop_shop_delete_rl)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pop_shop_delete_rl:
                dismiss();
                break;
        }
    }
}
