package com.tortelix.soillalaemployer.util;

import android.content.Context;
import android.text.TextUtils;

import com.tortelix.soillalaemployer.core.data.bean.WholeCityBean;

import java.util.List;

/**
 * 城市编码与城市名互查：数据来自缓存的全国城市列表"city_list"(省-市-区)。
 * 找不到或没有缓存时返回""。
 */
public class CityCodeUtil {

    /**
     * 按省、市名查城市编码
     */
    public static String getCityCode(String province, String city, Context context) {
        WholeCityBean.DataBean.ChildrenBean cityBean = findCity(province, city, context);
        return cityBean == null ? "" : String.valueOf(cityBean.getId());
    }

    public static String getCityId(String province, String city, Context context) {
        return getCityCode(province, city, context);
    }

    public static String resolveCityCode(String province, String city, Context context) {
        return getCityCode(province, city, context);
    }

    /**
     * 按城市编码查城市名
     */
    public static String getCityName(String cityCode, Context context) {
        List<WholeCityBean.DataBean.ChildrenBean> provinces = getProvinces(context);
        if (provinces == null || TextUtils.isEmpty(cityCode)) {
            return "";
        }
        for (WholeCityBean.DataBean.ChildrenBean provinceBean : provinces) {
            if (provinceBean.getChildren() == null) {
                continue;
            }
            for (WholeCityBean.DataBean.ChildrenBean cityBean : provinceBean.getChildren()) {
                if (cityCode.equals(String.valueOf(cityBean.getId()))) {
                    return cityBean.getName();
                }
            }
        }
        return "";
    }

    /**
     * 按省、市名查城市列表中的城市名
     */
    public static String getCityName(String province, String city, Context context) {
        WholeCityBean.DataBean.ChildrenBean cityBean = findCity(province, city, context);
        return cityBean == null ? "" : cityBean.getName();
    }

    private static WholeCityBean.DataBean.ChildrenBean findCity(String province, String city, Context context) {
        List<WholeCityBean.DataBean.ChildrenBean> provinces = getProvinces(context);
        if (provinces == null || TextUtils.isEmpty(city)) {
            return null;
        }
        WholeCityBean.DataBean.ChildrenBean found = null;
        for (WholeCityBean.DataBean.ChildrenBean provinceBean : provinces) {
            if (provinceBean.getChildren() == null) {
                continue;
            }
            for (WholeCityBean.DataBean.ChildrenBean cityBean : provinceBean.getChildren()) {
                if (city.equals(cityBean.getName())) {
                    // 同名城市以省份区分
                    if (TextUtils.isEmpty(province) || province.equals(provinceBean.getName())) {
                        return cityBean;
                    }
                    if (found == null) {
                        found = cityBean;
                    }
                }
            }
        }
        return found;
    }

    private static List<WholeCityBean.DataBean.ChildrenBean> getProvinces(Context context) {
        Object cached = CacheHelper.get(context).getAsObject("city_list");
        if (!(cached instanceof WholeCityBean)) {
            return null;
        }
        WholeCityBean.DataBean data = ((WholeCityBean) cached).getData();
        return data == null ? null : data.getChildren();
    }
}
