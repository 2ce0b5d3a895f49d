/*
 * Opens whatever map app handles a geo: view intent at a given point, and shows a toast when none
 * is installed.
 */
package com.tortelix.soillalaemployer.util.map;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tortelix.soillalaemployer.util.ToastUtils;

/**
 * 用手机上的地图应用导航到某个位置
 */
public class MapNavigator {

    public static void navigate(Context context, double latitude, double longitude) {
        // Example: (39.9, 116.4) builds geo:39.9,116.4?q=39.9,116.4, with the point repeated as
        // the query.
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
        // NEW_TASK lets a non-Activity context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showShortToast("请先安装地图应用");
        }
    }

    public static void openMap(Context context, double latitude, double longitude) {
        navigate(context, latitude, longitude);
    }
}
