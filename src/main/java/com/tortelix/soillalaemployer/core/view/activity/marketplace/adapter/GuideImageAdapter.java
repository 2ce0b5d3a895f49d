/*
 * Feeds an AdapterView one image row per URL string: getView gets a row for the guide_item layout
 * through AdapterViewHolder, finds its item_iv ImageView and has ViewUtils3 load the URL at that
 * position into it.
 */
package com.tortelix.soillalaemployer.core.view.activity.marketplace.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.util.AdapterViewHolder;

import java.util.List;

public class GuideImageAdapter extends BaseAdapter {

    private Context context;
    private List<String> imageUrls;

    public GuideImageAdapter(Context context, List<String> imageUrls) {
        this.context = context;
        this.imageUrls = imageUrls;
    }
    public int getCount() {
        // A null list gives zero rows rather than failing.
        return imageUrls == null ? 0 : imageUrls.size();
    }

    public Object getItem(int arg0) {
        return imageUrls.get(arg0);
    }

    public long getItemId(int arg0) {
        return arg0;
    }


    public View getView(int position, View view, ViewGroup arg2) {
        AdapterViewHolder h = AdapterViewHolder.get(view, arg2.getContext(), R.layout.guide_item);
        // The GuideViewHolder is built on every call and is not kept with the row, so each bind
        // looks item_iv up again.
        GuideViewHolder holder = new GuideViewHolder();
        holder.imageView = h.findView(R.id.item_iv, ImageView.class);
        ViewUtils3.loadImageUrl(holder.imageView, imageUrls.get(position));
        return h.convertView;
    }

    static class GuideViewHolder {
        ImageView imageView;
    }

}
