/*
 * Searches Baidu points of interest by keyword inside the city named in the header and hands the
 * chosen one back to other screens. The header starts from the city code saved in shared
 * preferences, and a city picked on CityActivity later replaces that text. Every change to the
 * search text goes through searchPoi, which starts an asynchronous PoiSearch whose callback
 * refills poiList and refreshes the adapter. Tapping a result posts event 100 on EventBus with the
 * PoiInfo under "area" and closes the screen. Quitting also closes LocationActivity when the
 * screen was opened from project creation.
 */
package com.tortelix.soillalaemployer.core.view.activity.project;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.view.activity.home.CityActivity;
import com.tortelix.soillalaemployer.core.view.activity.project.holder.LocationAdapter;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ActivityStack;
import com.lorvinix.util.ClickUtils;

import io.rong.callkit.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 包名：com.tortelix.soillalaemployer.core.view.activity.project
 * 描述：地址搜索
 */
@SuppressLint("WrongConstant")
public class LocationSearchActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.location_city)
    TextView locationCity;
    @BindView(R.id.title_search)
    EditText titleSearch;
    @BindView(R.id.search_title_quit)
    TextView searchTitleQuit;
    @BindView(R.id.search_location_list)
    RecyclerView searchLocationList;
    @BindView(R.id.search_location_ll)
    LinearLayout searchLocationLl;
    @BindView(R.id.ll_search_location_list_nodata)
    LinearLayoutCompat llNoData;
    /**
     * The adapter is given this same list object, so results must be cleared and added in place
     * rather than by assigning a new list.
     */
    ArrayList<PoiInfo> poiList;
    LocationAdapter adapter;
    String cityCode;
    /**
     * Read from the "ifjumpfromaddproject" extra; when true, quitting also finishes
     * LocationActivity.
     */
    private boolean fromAddProject = false;
    /**
     * Marks a search as in flight. While it is true, searchPoi returns without searching, and each
     * result callback sets it back to false.
     */
    boolean searching = false;
    /**
     * The current search instance, destroyed before it is replaced and again in onDestroy.
     */
    private PoiSearch poiSearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_location_layout;
    }

    @Override
    public void initData(Bundle bundle) {
        statusBar.init();

        fromAddProject = getIntent().getBooleanExtra("ifjumpfromaddproject", false);
        String key = getIntent().getStringExtra("locationsearchkey");
        // Falls back to "-1" when no city code has been saved; CityCodeUtil turns the code into
        // the name shown in the header.
        cityCode = (String) SPUtils.get(this, "cityCode", "-1");
        String cityName = CityCodeUtil.getCityName(cityCode, this);
        locationCity.setText(cityName);
        // A key passed in by the caller is shown with the cursor at its end and searched at once.
        if (!TextUtils.isEmpty(key)) {
            titleSearch.setText(key);
            titleSearch.setSelection(key.length());
            searchPoi(key);
        }
        // Top padding equal to the status bar height keeps the search header below the status bar.
        searchLocationLl.setPadding(0, getStatusBarHeight(), 0, 0);
        // Registered after the initial setText, so the prefilled key triggers only the explicit
        // search above and not a second one.
        titleSearch.addTextChangedListener(this);
        poiList = new ArrayList<>();
        adapter = new LocationAdapter(this, poiList);
        // The position indexes poiList, which holds exactly the rows the adapter shows.
        adapter.setOnItemClickListener((view, position) -> {
            EventMessage m = new EventMessage(100);
            Bundle bud = new Bundle();
            bud.putParcelable("area", poiList.get(position));
            m.setData(bud);
            EventBus.getDefault().post(m);
            finish();
        });
        searchLocationList.setLayoutManager(new LinearLayoutManager(this));
        searchLocationList.setAdapter(adapter);
    }

    @OnClick({R.id.location_city, R.id.search_title_quit})
    public void onClick(View view) {
        // Repeated taps in quick succession are ignored.
        if (ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.location_city:
                openActivity(CityActivity.class);
                break;
            case R.id.search_title_quit:
                if (fromAddProject) {
                    finish();
                    // Closes the LocationActivity instance tracked in the activity stack as well
                    // as this screen.
                    ActivityStack.getInstance().finishActivity(LocationActivity.class);
                } else {
                    finish();
                }
                break;
        }
    }

    @Override
    public void handleEvent(EventMessage message) {
        super.handleEvent(message);
        if (null == message) {
            return;
        }
        switch (message.getCode()) {
            case 105:
                // Event 105 carries the chosen city under "city". Only the header text changes;
                // the cityCode field stays as it was, and searchPoi reads the city from the header
                // text.
                GetOpenedCityListBean.DataBean.OpenedCityListBean city = (GetOpenedCityListBean.DataBean.OpenedCityListBean) message.getData().get("city");
                locationCity.setText(city.getCityName());
                break;
            default:
                break;
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // An empty box clears the results and refreshes the list without starting a search.
        if (editable.length() == 0 || "".equals(editable.toString())) {
            if (poiList.size() > 0) {
                poiList.clear();
            }
            adapter.notifyDataSetChanged();
            return;
        }
        searchPoi(editable.toString());
    }

    private void searchPoi(String key) {
        // Without a city name there is nothing to restrict the search to, so the user gets a toast
        // and no request is made.
        if (TextUtils.isEmpty(locationCity.getText().toString())) {
            ToastUtils.showShortToast("未找到对应请求城市!");
            return;
        }
        // A call made while a search is in flight is dropped, not queued.
        if(searching){
            return;
        }else {
            searching = true;
        }
        // 首先，需要初始化一个PoiSearch实例
        if (poiSearch != null) {
            // Each search uses a fresh PoiSearch, so the previous instance is released first.
            poiSearch.destroy();
        }
        PoiSearch search = PoiSearch.newInstance();
        poiSearch = search;
        // 创建PoiCitySearchOption实例
        PoiCitySearchOption option = new PoiCitySearchOption();
        option.keyword(key);
        // The city is passed by its display name from the header, not by cityCode.
        option.city(locationCity.getText().toString());
        search.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult poiResult) {
                // Cleared first so that any outcome, found or not, allows the next search.
                searching = false;
                // A null result, a not-found error or an empty POI list shows the no-data view.
                if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND || poiResult.getAllPoi() == null || poiResult.getAllPoi().size() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    searchLocationList.setVisibility(View.GONE);
                } else {
                    // These null checks guard the views before the results are shown.
                    if (null != searchLocationList) {
                        searchLocationList.setVisibility(View.VISIBLE);
                    }
                    if (null != llNoData) {
                        llNoData.setVisibility(View.GONE);
                    }
                    // Old results are replaced, not appended to.
                    if (poiList.size() > 0) {
                        poiList.clear();
                    }
                    poiList.addAll(poiResult.getAllPoi());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
                // Detail and indoor results also end the in-flight state, so no callback leaves
                // the flag set.
                searching = false;
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
                searching = false;
            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
                searching = false;
            }
        });
        // The request is asynchronous; results arrive only through the listener set above.
        search.searchInCity(option);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the last search instance when the screen is destroyed.
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }

    }
}
