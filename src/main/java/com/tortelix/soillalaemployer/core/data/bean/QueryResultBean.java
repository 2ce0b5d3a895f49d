/*
 * Mutable loading-record entry that a screen fills through setters and then places in a Bundle, so
 * every field type must stay serializable. It holds one car's routes: count, route ids, amount,
 * states, abnormal type and date range.
 */
package com.tortelix.soillalaemployer.core.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 一条（或一组）装车记录，装车记录页的子项；“去支付”时放进 Bundle
 */
public class QueryResultBean implements Serializable {

    private int machineId;
    /**
     * ownerId and payState have setters only, and their values travel with the object when it is
     * serialized.
     */
    private int ownerId;
    private String machineCardNo;
    private String machineImg;
    /**
     * Nothing ties routeCount to routeIdList.size(), so callers set both and must keep them in
     * step.
     */
    private int routeCount;
    /**
     * setRouteIdList stores the given list itself, not a copy. Later changes to that list show
     * through getRouteIdList and go into the serialized form.
     */
    private List<Long> routeIdList;
    /**
     * The amount stays a string and is passed on as given.
     */
    private String amount;
    private int state;
    private int payState;
    private int abnormalType;
    private String startDate;
    private String endDate;

    public int getMachineId() {
        return machineId;
    }

    public void setMachineId(int machineId) {
        this.machineId = machineId;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public String getMachineCardNo() {
        return machineCardNo;
    }

    public void setMachineCardNo(String machineCardNo) {
        this.machineCardNo = machineCardNo;
    }

    public String getMachineImg() {
        return machineImg;
    }

    public void setMachineImg(String machineImg) {
        this.machineImg = machineImg;
    }

    public int getRouteCount() {
        return routeCount;
    }

    public void setRouteCount(int routeCount) {
        this.routeCount = routeCount;
    }

    public List<Long> getRouteIdList() {
        return routeIdList;
    }

    public void setRouteIdList(List<Long> routeIdList) {
        this.routeIdList = routeIdList;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public int getAbnormalType() {
        return abnormalType;
    }

    public void setAbnormalType(int abnormalType) {
        this.abnormalType = abnormalType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }
}
