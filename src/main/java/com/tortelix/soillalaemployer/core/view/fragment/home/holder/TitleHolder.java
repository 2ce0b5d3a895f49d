/*
 * Holds a title row's text, icon and container for a RecyclerView adapter, finding each by id once
 * in the constructor so binds need no lookups. An absent id leaves its field null, and a widget of
 * another class throws ClassCastException when the holder is built.
 */
package com.tortelix.soillalaemployer.core.view.fragment.home.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;

public class TitleHolder extends RecyclerView.ViewHolder {
    public TextView titleTv;
    public ImageView titleIcon;
    public RelativeLayout titleLayout;

    public TitleHolder(View view) {
        super(view);
        titleTv = (TextView) view.findViewById(R.id.item_information_title_content);
        titleIcon = (ImageView) view.findViewById(R.id.item_information_title_iv);
        titleLayout = (RelativeLayout) view.findViewById(R.id.item_information_title_rl);
    }

}
