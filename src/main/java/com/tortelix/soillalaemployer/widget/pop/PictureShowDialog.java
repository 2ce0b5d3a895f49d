/*
 * Shows one image from a URL in a dialog that opens as soon as it is constructed and closes when
 * the image is tapped.
 */
package com.tortelix.soillalaemployer.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.base.BaseDialog;
import com.tortelix.soillalaemployer.util.ViewUtils3;

/**
 * 查看图片（证件照、用地许可等）：创建即显示，点图片关闭。
 */
public class PictureShowDialog extends BaseDialog {

    private final String imageUrl;

    public PictureShowDialog(@NonNull Context context, String imageUrl) {
        super(context);
        this.imageUrl = imageUrl;
        show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_picture_show;
    }

    @Override
    protected void initViews() {
        ImageView pictureIv = findViewById(R.id.iv_picture);
        // Loading is handed to ViewUtils3; imageUrl is final, so showing a different picture needs
        // a new dialog.
        ViewUtils3.loadImageUrl(pictureIv, imageUrl);
        pictureIv.setOnClickListener(v -> dismiss());
    }
}
