package com.tortelix.soillalaemployer.util.pic.gallery.choose_pics.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.util.ScreenUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;

import java.util.List;

/**
 * 照片网格：照片格右上角有删除按钮，"添加"格只显示图标
 */
public class ImageAdapter<T extends PhotoItem> extends BaseAdapter {
    private final Context context;
    private final List<T> items;
    private OnClickCloseListener onClickCloseListener;

    public ImageAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnClickCloseListener(OnClickCloseListener listener) {
        this.onClickCloseListener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            int size = ScreenUtils.dp2px(context, 100);
            FrameLayout layout = new FrameLayout(context);
            layout.setLayoutParams(new AbsListView.LayoutParams(size, size));
            holder = new ViewHolder();
            holder.imageView = new ImageView(context);
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            layout.addView(holder.imageView, new FrameLayout.LayoutParams(size, size));
            holder.closeView = new ImageView(context);
            holder.closeView.setImageResource(R.mipmap.member_delete);
            int closeSize = ScreenUtils.dp2px(context, 20);
            layout.addView(holder.closeView, new FrameLayout.LayoutParams(closeSize, closeSize, Gravity.TOP | Gravity.END));
            convertView = layout;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        T item = items.get(position);
        if (item.isPhoto()) {
            ViewUtils3.loadImage(holder.imageView, item.getPath());
            holder.closeView.setVisibility(View.VISIBLE);
            holder.closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCloseListener != null) {
                        onClickCloseListener.onClose(position);
                    }
                }
            });
        } else {
            holder.imageView.setImageResource(item.getResId());
            holder.closeView.setVisibility(View.GONE);
            holder.closeView.setOnClickListener(null);
        }
        return convertView;
    }

    static class ViewHolder {
        ImageView imageView;
        ImageView closeView;
    }

    public interface OnClickCloseListener {
        void onClose(int position);
    }
}
