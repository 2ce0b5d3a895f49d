package com.tortelix.soillalaemployer.core.view.fragment.project.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

/**
 * One punch record row (item_punch_record_detail): record text and punch time, filled by the adapter
 * through the public fields.
 */
public class PunchRecordHolder extends RecyclerView.ViewHolder {

    protected Context context;
    public TextView recordTv;
    public TextView timeTv;
    public RelativeLayout recordLayout;

    public PunchRecordHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        recordTv = itemView.findViewById(R.id.punch_record_tv);
        timeTv = itemView.findViewById(R.id.punch_time_tv);
        recordLayout = itemView.findViewById(R.id.punch_record_rl);
    }
}
