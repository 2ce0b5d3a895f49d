/*
 * Adds the type label of a schedule row to ScheduleDetailHolder, found once by id when the holder
 * is built; if the view has no item_schedule_type_tv, typeTv is null.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

public class ScheduleTypeHolder extends ScheduleDetailHolder {
    public TextView typeTv;

    public ScheduleTypeHolder(Context context, View view) {
        super(context, view);
        typeTv = (TextView) view.findViewById(R.id.item_schedule_type_tv);
    }

}
