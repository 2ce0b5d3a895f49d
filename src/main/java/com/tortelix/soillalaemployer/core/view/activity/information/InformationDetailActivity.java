/*
 * Loads a page from the intent into a WebView and handles three bottom buttons. Two of them flip a
 * selected state and adjust their count text locally, with no network call. The third shares the
 * page link through the system chooser. The url read in initView is reused by the share button.
 */
package com.tortelix.soillalaemployer.core.view.activity.information;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortelix.soillalaemployer.R;
import com.lorvinix.base.AbsLifecycleActivity;

/**
 * 资讯详情：WebView 打开 extra "url"（标题取 extra "title"）。底部点赞、收藏两项点一下选中并计数加一，
 * 再点取消并减一；分享用系统分享发送资讯链接。
 */
public class InformationDetailActivity extends AbsLifecycleActivity {

    WebView webView;
    ImageView informationShapeCountIv;
    TextView informationShapeCountTv;
    RelativeLayout informationShapeCountRl;
    ImageView informationStarCountIv;
    TextView informationStarCountTv;
    RelativeLayout informationStarCountRl;
    ImageView informationShareCountIv;
    TextView informationShareCountTv;
    RelativeLayout informationShareCountRl;
    LinearLayout informationDetailLl;

    /**
     * Read once in initView and reused when sharing. It is null when the extra is absent.
     */
    private String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_information_detail;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // A missing or empty title extra falls back to "资讯详情".
        String title = getIntent().getStringExtra("title");
        setTitleText(TextUtils.isEmpty(title) ? "资讯详情" : title);
        url = getIntent().getStringExtra("url");
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // With no url the WebView stays blank and nothing is loaded.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Dispatches by the tapped view's id. Ids other than the three listed are ignored.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.information_shape_count_rl) {
            toggleCount(informationShapeCountIv, informationShapeCountTv);
        } else if (id == R.id.information_star_count_rl) {
            toggleCount(informationStarCountIv, informationStarCountTv);
        } else if (id == R.id.information_share_count_rl) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // A null url is shared as empty text rather than passing null.
            intent.putExtra(Intent.EXTRA_TEXT, url == null ? "" : url);
            startActivity(Intent.createChooser(intent, "分享"));
        }
    }

    /**
     * Parses the count, flips the icon's selected state, then adds 1 when the icon becomes
     * selected and subtracts 1 when it is cleared. Text that is not a number counts as 0. For
     * example, "12" unselected becomes "13" selected. A selected "0" becomes "0" again, because
     * the result is clamped at zero.
     */
    private void toggleCount(ImageView icon, TextView countTv) {
        int count = 0;
        try {
            count = Integer.parseInt(countTv.getText().toString());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        boolean selected = !icon.isSelected();
        icon.setSelected(selected);
        countTv.setText(String.valueOf(Math.max(0, count + (selected ? 1 : -1))));
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }
}
