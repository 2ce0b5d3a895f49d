/*
 * Builds a horizontal row of five star images in code. A tap on the nth star lights stars 1 to n
 * through setStar, then reports the total and the new count to the optional listener.
 */
package com.tortelix.soillalaemployer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tortelix.soillalaemployer.R;

/**
 * 五星评分条：点第 n 颗星即选中前 n 颗，并回调总星数和当前星数。
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    /**
     * Number of stars lit, from 0 to STAR_COUNT. It starts at 0 with every star unlit.
     */
    private int currentStars;
    private OnRatingListener onRatingListener;

    public interface OnRatingListener {
        void onRating(int stars, int currentStars);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // The 1-based number this star stands for, captured by its own click handler.
            final int stars = i + 1;
            ImageView star = new ImageView(context);
            star.setImageResource(R.mipmap.icon_star_unselected);
            star.setOnClickListener(v -> {
                setStar(stars, true);
                if (onRatingListener != null) {
                    onRatingListener.onRating(STAR_COUNT, currentStars);
                }
            });
            addView(star, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnRatingListener(OnRatingListener onRatingListener) {
        this.onRatingListener = onRatingListener;
    }

    /**
     * @param animate true 时选中的星做一次缩放动画
     */
    public void setStar(int stars, boolean animate) {
        // Out-of-range values are clamped: 7 lights all five stars and -1 lights none. Calling
        // this from code does not reach the listener.
        currentStars = Math.max(0, Math.min(stars, STAR_COUNT));
        for (int i = 0; i < getChildCount(); i++) {
            // Every child must be an ImageView for this cast, which holds for the five stars added
            // in the constructor.
            ImageView star = (ImageView) getChildAt(i);
            boolean selected = i < currentStars;
            star.setImageResource(selected ? R.mipmap.icon_star_selected : R.mipmap.icon_star_unselected);
            // Only lit stars jump to 1.2x scale and shrink back over 200 ms.
            if (animate && selected) {
                star.setScaleX(1.2f);
                star.setScaleY(1.2f);
                star.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
            }
        }
    }
}
