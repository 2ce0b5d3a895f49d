/*
 * Shows the cached opened cities in an indexed list with a hot-city header and a row for the
 * located city, and lets the user narrow them with a search box. initView wires the views, starts
 * a background load that fills the shared city lists, and registers pinyin overrides. Typing hides
 * lay and shows the flat result list lv; clearing the text reverses that. Every way of choosing a
 * city ends in selectCity, which posts an EventMessage with code 105 carrying the bean under
 * "city" and closes the screen. Location fixes only update the label tv and the stored fix; a new
 * lookup starts when event 132 arrives.
 */
package com.tortelix.soillalaemployer.core.view.activity.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.pinyinhelper.PinyinMapDict;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.adapter.HotCityHeaderAdapter;
import com.tortelix.soillalaemployer.adapter.IndexedCityAdapter;
import com.tortelix.soillalaemployer.core.data.bean.GetOpenedCityListBean;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.CityCodeUtil;
import com.tortelix.soillalaemployer.util.ToastUtils;
import com.tortelix.soillalaemployer.util.location.LocationHelper;
import com.lorvinix.base.BaseActivity;
import com.lorvinix.event.EventMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.indexablerv.IndexableAdapter;
import me.yokeyword.indexablerv.IndexableLayout;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity implements TextWatcher, IndexableAdapter.OnItemContentClickListener<GetOpenedCityListBean.DataBean.OpenedCityListBean> {
    /**
     * Indexed adapter for the full list; it is given the allCities instance once, so that list
     * must be changed in place.
     */
    IndexedCityAdapter cityAdapter;
    /**
     * Full city list, empty until loadCityData's UI-thread step adds the cached cities; search
     * scans it on each keystroke.
     */
    List<GetOpenedCityListBean.DataBean.OpenedCityListBean> allCities;
    /**
     * Cities flagged hotCity == 1; they stay in allCities as well, so they appear both in the
     * header and in the index.
     */
    List<GetOpenedCityListBean.DataBean.OpenedCityListBean> hotCities;

    /**
     * Backing list of searchAdapter, cleared and refilled in place on each search so the adapter
     * keeps reading the same instance.
     */
    ArrayList<GetOpenedCityListBean.DataBean.OpenedCityListBean> searchResults;
    CityListAdapter searchAdapter;

    LocationHelper locationHelper;
    /**
     * Last location fix; it stays null until the first fix arrives, and the location row ignores
     * taps until then.
     */
    BDLocation location;
    String currentCity = "";

    @BindView(R.id.city_title_search_icon)
    ImageView cityTitleSearchIcon;
    @BindView(R.id.city_title_search)
    EditText cityTitleSearch;
    @BindView(R.id.lay_city)
    IndexableLayout indexableLayout;

    @BindView(R.id.lay)
    LinearLayout lay;
    @BindView(R.id.lv)
    ListView lv;

    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.tv)
    TextView tv;


    @Override
    public int getLayoutId() {
        return R.layout.activity_city_layout;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        indexableLayout.setLayoutManager(new LinearLayoutManager(context));
        setTitleText("城市选择");
        cityTitleSearch.addTextChangedListener(this);

        locationHelper = new LocationHelper(0);
        locationHelper.setListener(new LocationHelper.LocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                location = bdLocation;
                // An empty city name from a fix is shown as a failed location, but the fix is
                // still kept in location.
                currentCity = bdLocation.getCity();
                if (TextUtils.isEmpty(currentCity)) {//定位失败时
                    tv.setText("定位失败");
                } else {
                    tv.setText("当前定位城市：" + currentCity);
                }
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected bean is built from the fix rather than taken from the cached list,
                // so the located city can be chosen even when it is not an opened city.
                if (null != location) {
                    GetOpenedCityListBean.DataBean.OpenedCityListBean openedCityListBean = new GetOpenedCityListBean.DataBean.OpenedCityListBean();
                    openedCityListBean.setCityName(location.getCity());
                    // Latitude and longitude are stored as their decimal string form by
                    // concatenating with an empty string.
                    openedCityListBean.setLat("" + location.getLatitude());
                    openedCityListBean.setLon("" + location.getLongitude());
                    // The id comes from CityCodeUtil's lookup by province and city name and is
                    // parsed as a decimal int.
                    openedCityListBean.setCityId(Integer.parseInt(CityCodeUtil.getCityCode(location.getProvince(), location.getCity(), CityActivity.this)));
                    selectCity(openedCityListBean);
                }
            }
        });

        indexableLayout.setOverlayStyle_Center();
        hotCities = new ArrayList<GetOpenedCityListBean.DataBean.OpenedCityListBean>();
        cityAdapter = new IndexedCityAdapter(context);
        indexableLayout.setAdapter(cityAdapter);
        // The adapter holds this same list instance; loadCityData reads the cache on a worker
        // thread, then fills it and refreshes the adapter on the UI thread.
        allCities = new ArrayList<>();
        cityAdapter.setDatas(allCities);
        cityAdapter.setOnItemContentClickListener(this);
        loadCityData();
        indexableLayout.setCompareMode(0);

        // Registers readings with the pinyinhelper library so that 重庆 converts as CHONG QING and 长
        // as CHANG, instead of that library's default reading.
        Pinyin.init(Pinyin.newConfig().with(new PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                HashMap<String, String[]> map = new HashMap<>();
                map.put("重庆", new String[]{"CHONG", "QING"});
                map.put("长", new String[]{"CHANG"});
                return map;
            }
        }));

        // Search results get their own ListView adapter; afterTextChanged refills searchResults
        // and notifies it.
        searchResults = new ArrayList<>();
        searchAdapter = new CityListAdapter(searchResults);
        lv.setAdapter(searchAdapter);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Empty text restores the indexed view and leaves the previous results in searchResults
        // until the next search.
        if (TextUtils.isEmpty(s.toString())) {
            lv.setVisibility(View.GONE);
            lay.setVisibility(View.VISIBLE);
        } else {
            lv.setVisibility(View.VISIBLE);
            lay.setVisibility(View.GONE);
            // Matches are collected in a separate list first and then copied into searchResults,
            // so the adapter's list is swapped in a single step.
            ArrayList<GetOpenedCityListBean.DataBean.OpenedCityListBean> filterResults = new ArrayList<>();
            for (GetOpenedCityListBean.DataBean.OpenedCityListBean bean : allCities) {
                // match by pinyin initials, pinyin prefix or part of the city name
                boolean among = true;
                String cityName = bean.getCityName();

                String cityEnFirstWord = "";

                // Splitting on the empty string yields one piece per character, and the length
                // check skips any empty piece. Each character's pinyin contributes its first
                // letter, so a two-character name gives a two-letter initials string.
                for (String word : cityName.split("")) {
                    if (word.length() == 0)
                        continue;
                    String enFirstWord = me.yokeyword.indexablerv.PinyinUtil.getPingYin(word).substring(0, 1);
                    cityEnFirstWord = cityEnFirstWord + enFirstWord;
                }

                String[] inputs = s.toString().split("");
                String[] sources = cityEnFirstWord.split("");

                // Each input piece must equal the initials piece at the same index, so the input
                // must be a prefix of the initials. With initials "bj", the input "b" passes, "bx"
                // fails on the second piece, and "bjx" fails because index 2 is past the end. The
                // comparison is case-sensitive.
                for (int i = 0; i < inputs.length; i++) {
                    if (i >= sources.length || !inputs[i].equals(sources[i])) {
                        among = false;
                        break;
                    }

                }

                if (among || bean.getPinyin().startsWith(s.toString()) || bean.getCityName().contains(s.toString())) {
                    filterResults.add(bean);
                }
            }

            searchResults.clear();
            searchResults.addAll(filterResults);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Flat adapter over the list passed in; it keeps that reference, so changes the activity makes
     * to searchResults show after notifyDataSetChanged.
     */
    public class CityListAdapter extends BaseAdapter {

        ArrayList<GetOpenedCityListBean.DataBean.OpenedCityListBean> cities;

        public CityListAdapter(ArrayList<GetOpenedCityListBean.DataBean.OpenedCityListBean> cities) {
            this.cities = cities;
        }

        @Override
        public int getCount() {
            return cities.size();
        }

        @Override
        public Object getItem(int position) {
            return cities.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            CityViewHolder viewHolder;
            // Rows are inflated only when no recycled view is supplied; recycled rows reuse the
            // holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_city,parent,false);
                viewHolder = new CityViewHolder();
                viewHolder.cityText = (TextView) convertView.findViewById(R.id.tv_city);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (CityViewHolder) convertView.getTag();
            }

            viewHolder.cityText.setText(cities.get(position).getCityName());

            // The listener is set again on every bind because a recycled row would otherwise still
            // select the city from its previous position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectCity(cities.get(position));
                }
            });

            return convertView;
        }

        class CityViewHolder {
            TextView cityText;
        }
    }

    /**
     * Reads the cached "opened_city_list" off the UI thread. The shared lists, views and adapters
     * are updated on the main thread.
     */
    private void loadCityData() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetOpenedCityListBean bean = (GetOpenedCityListBean) CacheHelper.getInstance(activity).getObject("opened_city_list");
                // A missing cache entry or missing data shows a toast and leaves the lists empty;
                // showContent is not called on that path.
                if (null != bean && null != bean.getData()) {
                    List<GetOpenedCityListBean.DataBean> dataBeans = bean.getData();
                    final List<GetOpenedCityListBean.DataBean.OpenedCityListBean> loadedCities = new ArrayList<>();
                    final List<GetOpenedCityListBean.DataBean.OpenedCityListBean> loadedHotCities = new ArrayList<>();

                    for (int i = 0; i < dataBeans.size(); i++) {
                        // Null groups and null city entries are skipped, so neither list ever
                        // holds a null bean.
                        if (null == dataBeans.get(i))
                            continue;

                        List<GetOpenedCityListBean.DataBean.OpenedCityListBean> citieBeans = dataBeans.get(i).getOpenedCityList();

                        for (int j = 0; j < citieBeans.size(); j++) {
                            if (null == citieBeans.get(j))
                                continue;
                            loadedCities.add(citieBeans.get(j));
                            if (citieBeans.get(j).getHotCity() == 1) {
                                loadedHotCities.add(citieBeans.get(j));
                            }
                        }
                    }

                    // The loaded cities are gathered in local lists on the worker thread and only
                    // moved into the shared lists here, so the adapters never see a list being
                    // filled off the UI thread.
                    CityActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            allCities.addAll(loadedCities);
                            hotCities.addAll(loadedHotCities);
                            // The header is added only after the data arrives, with "☆" as its
                            // index label so it gets its own entry in the index bar.
                            HotCityHeaderAdapter headerAdapter = new HotCityHeaderAdapter(context, "☆", "☆  热门城市", hotCities);
                            indexableLayout.addHeaderAdapter(headerAdapter);
                            headerAdapter.setOnHeaderListener(new HotCityHeaderAdapter.CityClickListener() {
                                @Override
                                public void onCityClick(GetOpenedCityListBean.DataBean.OpenedCityListBean model) {
                                    selectCity(model);
                                }
                            });
                            // Setting the same allCities instance again and notifying makes the
                            // adapter rebuild its index from the now-filled list.
                            cityAdapter.setDatas(allCities);
                            cityAdapter.notifyDataSetChanged();
                            loadManager.showContent();
                        }
                    });

                } else {
                    CityActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showShortToast("当前暂无开放城市");
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void onItemClick(View v, int originalPosition, int currentPosition, GetOpenedCityListBean.DataBean.OpenedCityListBean entity) {
        selectCity(entity);
    }

    /**
     * Each path that chooses a city ends here: the bean is posted as a code-105 EventMessage under
     * the key "city", and the activity then finishes.
     */
    private void selectCity(GetOpenedCityListBean.DataBean.OpenedCityListBean model) {
        final EventMessage msg = new EventMessage(105);
        final Bundle data = new Bundle();
        data.putSerializable("city", model);
        msg.setData(data);
        EventBus.getDefault().post(msg);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops location updates before the helper reference is dropped, so no fix reaches the
        // destroyed views.
        locationHelper.stop();
        locationHelper = null;
    }

    @Override
    public void handleEvent(EventMessage msg) {
        super.handleEvent(msg);
        if (msg == null) {
            return;
        }
        switch (msg.getCode()) {
            case 132:
                // The location lookup is started here, on event code 132; nothing else in this
                // class calls locate.
                locationHelper.locate();
                break;
        }
    }
}
