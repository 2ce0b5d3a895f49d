/*
 * Stand-in for the Baidu location SDK's Poi (the SDK can't be had): a place near a location fix.
 */
package com.baidu.location;

public class Poi {

    private final String name;

    public Poi(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
