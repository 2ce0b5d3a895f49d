/*
 * Stand-in for UMeng share's UMImage (the share service can't be had): an image resource as plain
 * data.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }
}
