/*
 * Pairs a start date string with an end date string.
 */
package com.tortelix.soillalaemployer.core.data.bean;

/**
 * 一周的起止日期（yyyy-MM-dd）
 */
public class WeekDate {

    private String startDate;
    private String endDate;

    /**
     * Stores both strings as given, checking neither their format nor their order; there are no
     * setters.
     */
    public WeekDate(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }
}
