/*
 * Picks a city by name from the cached opened-city list. initView reads the cache synchronously
 * into allCityNames. The full list with a location row is built only in refreshCityList, which
 * runs on a location fix while the search box is empty, or when the search text is cleared.
 * Non-empty text switches the RecyclerView to a three-column grid of names that contain the text.
 * A choice posts an event with code 105, carrying the cached bean whose name matches, and then
 * finishes the activity.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean.DataBean;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean.DataBean.OpenedCityListBean;
import com.tortelix.soillalaemployer.core.view.activity.home.holder.CityAdapter;
import com.tortelix.soillalaemployer.core.view.activity.home.holder.CityItemAdapter;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.EventMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CityPickActivity extends BaseActivity implements TextWatcher{

    @BindView(R.id.city_title_search_icon)
    ImageView cityTitleSearchIcon;
    @BindView(R.id.city_title_search)
    EditText cityTitleSearch;
    @BindView(R.id.city_choose_list)
    RecyclerView cityChooseList;
    //定位
    private LocationHelper locationClient;
    String currentCity = "";
    /**
     * Flattened city names in cache order; they stay null when the cache is empty, so search then
     * finds nothing.
     */
    List<String> allCityNames;
    CityAdapter adapter;
    CityItemAdapter itemAdapter;

    /**
     * Raw cached groups, kept so findCityBean can turn a chosen name back into its bean.
     */
    List<GetOpenedCityListBean.DataBean> dataList;
    GetOpenedCityListBean cityData;

    /**
     * Created on the first search and reused afterwards, because itemAdapter keeps a reference to
     * this instance.
     */
    List<String> searchResults;

    @Override
    public int getLayoutId() {
        return R.layout.activity_city_choose_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //百度定位
        locationClient = new LocationHelper(3 * 1000);
        // Each fix rebuilds the full list so the location row shows the new city, unless search results are shown.
        locationClient.setListener(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                currentCity = bdLocation.getCity();
                // The full list is rebuilt only while the search box is empty, so a fix does not
                // replace the results on screen.
                if (cityTitleSearch.getText().length() == 0)
                    refreshCityList();
            }
        });

        //城市列表
        loadCityList();
        initViews();
    }

    private void initViews(){
        setTitleText("城市选择");
        //搜索
        cityTitleSearch.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the text drops the old matches and rebuilds the full list, replacing the grid
        // adapter.
        if (s.length()==0||"".equals(s.toString())){
            if(searchResults.size()>0)
                searchResults.clear();
            refreshCityList();
        }else{
            searchCities(s.toString());
        }
    }

    //模糊查询
    boolean searching;
    private void searchCities(String query){
        // The flag is set on entry and reset at the end of the same call, so it only blocks a call
        // that re-enters during a search.
        if(searching)//防止重复刷新
            return;
        searching = true;
        if(searchResults==null)
            searchResults = new ArrayList<>();
        else
            searchResults.clear();
        // The match is a case-sensitive substring test, so a single character matches every name
        // that contains it.
        for (int i=0;allCityNames!=null&&i<allCityNames.size();i++) {
            if(allCityNames.get(i).contains(query))
                searchResults.add(allCityNames.get(i));
        }
        // The grid adapter is created once around searchResults; later searches refill that list
        // and notify it.
        if(itemAdapter==null){
            itemAdapter = new CityItemAdapter(context,searchResults);
            itemAdapter.setOnItemClickListener(new CityItemAdapter.ItemOnClickListener() {
                @Override
                public void onClick(View view, int position) {
                    Log.e("jdoe", "searchItems.get(position) " + searchResults.get(position));
                    postCityEvent(searchResults.get(position));
                    finish();
                }
            });
        }else
            itemAdapter.notifyDataSetChanged();

        // The adapter and a three-column grid layout are set on each search, replacing the linear
        // full list.
        cityChooseList.setAdapter(itemAdapter);
        cityChooseList.setLayoutManager(new GridLayoutManager(context,3));
        searching = false;
    }

    private void loadCityList(){
        // The cache is read on the calling thread, unlike CityActivity, which reads it on a worker
        // thread.
        cityData = (GetOpenedCityListBean) CacheHelper.getInstance(this).getObject("opened_city_list");
        if(cityData!=null&&cityData.getData()!=null){
            dataList = cityData.getData();
            allCityNames = new ArrayList<>();
            for (int i=0;i<dataList.size();i++) {
                DataBean dataBean = dataList.get(i);
                if(dataBean!=null){
                    List<OpenedCityListBean> cityList = dataBean.getOpenedCityList();
                    // Null entries are skipped, but duplicate names are kept, each as its own row.
                    for (int j=0;j<cityList.size();j++) {
                        if(cityList.get(j)!=null)
                            allCityNames.add(cityList.get(j).getCityName());
                    }
                }
            }
        }else{
            ToastUtils.showShortToast("当前暂无开放城市");
        }
    }

    private void refreshCityList(){
        loadManager.showContent();
        // A new adapter is built on each refresh so the location row shows the latest currentCity.
        adapter = new CityAdapter(this, currentCity, allCityNames, new CityAdapter.ItemOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The clicked position is used directly as an index into allCityNames.
                postCityEvent(allCityNames.get(position));
                finish();
            }
        }, new CityAdapter.LocItemOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The located name is resolved through findCityBean, so a city that is not in the
                // cache is posted as an empty bean.
                postCityEvent(currentCity);
                finish();
            }
        }, new CityAdapter.LocationRefreshClickListener() {
            @Override
            public void onClick() {
                locationClient.locate();
            }
        });

        cityChooseList.setAdapter(adapter);
        cityChooseList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void postCityEvent(String cityName){
        final EventMessage msg = new EventMessage(105);
        final Bundle data = new Bundle();
        data.putSerializable("city", findCityBean(cityName));
        msg.setData(data);
        EventBus.getDefault().post(msg);
    }

    /**
     * Returns null when nothing is cached and an empty new bean when no name matches. The break
     * only leaves the inner loop, so when several groups hold the same name, the match from the
     * last of those groups is returned.
     */
    private OpenedCityListBean findCityBean(String cityName){
        OpenedCityListBean cityBean = new OpenedCityListBean();
        if(dataList==null)
            return null;
        for (int i=0;i<dataList.size();i++) {
            DataBean dataBean = dataList.get(i);
            if(dataBean!=null){
                List<OpenedCityListBean> cityList = dataBean.getOpenedCityList();
                if(cityList!=null){
                    for (int j=0;j<cityList.size();j++) {
                        OpenedCityListBean bean = cityList.get(j);
                        if(bean!=null&& TextUtils.equals(bean.getCityName(), cityName)){
                            cityBean = bean;
                            break;
                        }
                    }
                }
            }
        }
        return cityBean;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before the helper is released.
        locationClient.stop();
        locationClient = null;
    }

    @Override
    public void handleEvent(EventMessage msg) {
        super.handleEvent(msg);
        if (msg == null) {
            return;
        }
        switch (msg.getCode()) {
            case 132:
                // Event code 132 restarts the location lookup; its result arrives through the
                // listener set in initView.
                locationClient.locate();
                break;
        }
    }

}
