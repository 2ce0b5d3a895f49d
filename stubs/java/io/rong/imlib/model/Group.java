/*
 * Stand-in for RongCloud IMLib's Group (the IM service can't be had): plain data.
 */
package io.rong.imlib.model;

import android.net.Uri;

public class Group {

    private final String id;
    private final String name;
    private final Uri portraitUri;

    public Group(String id, String name, Uri portraitUri) {
        this.id = id;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getId() {
        return id;
    }
}
