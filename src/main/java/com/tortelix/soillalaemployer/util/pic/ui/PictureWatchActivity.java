package com.tortelix.soillalaemployer.util.pic.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tortelix.soillalaemployer.util.pic.PicturePathBean;

import java.util.ArrayList;

/**
 * 大图查看：extra "bundle" 中的 "im_picture_data"（图片列表）从 "current_picture_index" 开始显示，
 * 左右滑动切换，点击关闭。
 */
public class PictureWatchActivity extends Activity {
    private ArrayList<PicturePathBean> pictures = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int index = 0;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            ArrayList<PicturePathBean> list = bundle.getParcelableArrayList("im_picture_data");
            if (list != null) {
                pictures = list;
            }
            index = bundle.getInt("current_picture_index", 0);
        }
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PictureAdapter());
        if (index >= 0 && index < pictures.size()) {
            viewPager.setCurrentItem(index);
        }
        setContentView(viewPager);
    }

    private class PictureAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PictureWatchActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            Glide.with(PictureWatchActivity.this).load(pictures.get(position).getPath()).into(imageView);
            container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
