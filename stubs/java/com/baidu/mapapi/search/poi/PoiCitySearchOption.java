/*
 * Stand-in for the Baidu map SDK's PoiCitySearchOption (the search service can't be had): plain
 * data.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {

    String keyword;
    String city;

    public PoiCitySearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public PoiCitySearchOption city(String city) {
        this.city = city;
        return this;
    }
}
