// Stand-in for the banner library's (1.x) click listener: gets the index of the tapped image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
