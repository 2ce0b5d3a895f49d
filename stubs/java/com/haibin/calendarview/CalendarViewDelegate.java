// Stand-in for the haibin CalendarView library's CalendarViewDelegate (the shared settings), written
// from this app's callers: the selectable date range and the week start (1 = Sunday, 2 = Monday,
// 7 = Saturday).
package com.haibin.calendarview;

public class CalendarViewDelegate {
    public int minYear = 1900;
    public int maxYear = 2099;
    public int minYearMonth = 1;
    public int maxYearMonth = 12;
    public int minYearDay = 1;
    public int maxYearDay = 31;
    public int weekStart = 1;
}
