/*
 * A plain mutable holder pairing label and value strings with an int count. Its package-private
 * fields start as null, null and 0.
 */
package com.tortelix.soillalaemployer.core.data;

public class KeyValueBean {

    String label;
    String value;
    int count;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
