package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

/**
 * A punch record row that starts a new day (item_punch_record_date): the record row plus a date
 * header.
 */
public class PunchRecordDateHolder extends PunchRecordHolder {

    public TextView dateTv;

    public PunchRecordDateHolder(Context context, View itemView) {
        super(context, itemView);
        dateTv = itemView.findViewById(R.id.punch_date_tv);
    }
}
