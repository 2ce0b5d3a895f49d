// Stand-in for the haibin CalendarView library's shared settings (obfuscated name e_2), written
// from this app's callers: the selectable date range. l/n/p = first year/month/day,
// m/o/q = last year/month/day; week start 1 = Sunday, 2 = Monday, 7 = Saturday.
package com.haibin.calendarview;

public class e_2 {
    public int l = 1900;
    public int m = 2099;
    public int n = 1;
    public int o = 12;
    public int p = 1;
    public int q = 31;
    public int weekStart = 1;
}
