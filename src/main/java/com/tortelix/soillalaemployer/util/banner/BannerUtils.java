/*
 * Configures a banner carousel with image URLs, optional titles and link URLs. Images are loaded
 * through ViewUtils3.loadImage, and a tapped slide opens its link in a web view titled with that
 * slide's title. The three lists are matched by index, and a missing title or link is tolerated at
 * click time.
 */
package com.tortelix.soillalaemployer.util.banner;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.tortelix.soillalaemployer.util.PhoneUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

/**
 * 轮播图：显示图片与标题，点击打开对应链接
 */
public class BannerUtils {

    /**
     * 三个列表按下标一一对应
     */
    public static void setBanner(final Activity activity, Banner banner, List<String> imageUrls,
                                 final List<String> titles, final List<String> linkUrls) {
        // Only a missing banner or image list stops setup; null titles or links do not.
        if (banner == null || imageUrls == null) {
            return;
        }
        banner.setImages(imageUrls)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        // path is one element of imageUrls, passed on untyped.
                        ViewUtils3.loadImage(imageView, path);
                    }
                })
                .setBannerTitles(titles)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Taps on slides past the end of the links list do nothing; for example,
                        // three images with two links leave the third slide inert.
                        if (linkUrls != null && position < linkUrls.size()) {
                            // A missing title becomes "" for the web view.
                            String title = titles != null && position < titles.size() ? titles.get(position) : "";
                            PhoneUtils.openWebView(activity, title, linkUrls.get(position));
                        }
                    }
                })
                .start();
    }
}
