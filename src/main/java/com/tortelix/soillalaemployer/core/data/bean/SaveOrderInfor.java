/*
 * Mutable, Serializable holder for the values of one order, with public fields and no accessors or
 * checks. earthType and priceMode start at 1, the other ints at 0, and every String and givenSites
 * start null until assigned.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class SaveOrderInfor implements Serializable {
    public String preKm;
    public String prePrice;
    public int earthType = 1;//土方类型，默认1
    public int capacity;
    /**
     * A list of String-to-Object maps, so Java serialization of this object works only if every
     * map value is serializable at runtime.
     */
    public List<HashMap<String,Object>> givenSites;

    public int accountMethod;//结款方式
    public int siteId;//工地id
    public String cityCode;
    public String cityName;
    public String givenAddress;//工地经纬度
    public String projectId;
    public String projectName;
    public String workAddress;//详细地址
    public String startDate;
    public String endDate;
    public String workStartClock;
    public String workEndClock;

    public String estimateTransportTimes;//预计运输次数
    public String estimateMachineCount;//预计用机数量
    public int priceMode = 1;//计价模式
}
