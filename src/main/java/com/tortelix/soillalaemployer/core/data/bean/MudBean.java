/*
 * Holds a flat set of project, soil and pricing values on top of whatever BaseBean declares, with
 * one getter and one setter per field and no other logic.
 */
package com.tortelix.soillalaemployer.core.data.bean;

public class MudBean extends BaseBean {

    private String projectName;
    private String projectAddress;
    /**
     * The only int field; it reads 0 when never set, and callers cannot tell that from an explicit
     * 0.
     */
    private int status;
    private String earthType;

    /**
     * priceMode, kilometre and price are Strings, so any distance or price arithmetic must parse
     * them first, and null or non-numeric text makes that parse throw.
     */
    private String priceMode;
    private String kilometre;
    private String price;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEarthType() {
        return earthType;
    }

    public void setEarthType(String earthType) {
        this.earthType = earthType;
    }

    public String getPriceMode() {
        return priceMode;
    }

    public void setPriceMode(String priceMode) {
        this.priceMode = priceMode;
    }

    public String getKilometre() {
        return kilometre;
    }

    public void setKilometre(String kilometre) {
        this.kilometre = kilometre;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
