/*
 * Shows the logged-in user's name, avatar and a QR code that others can scan to add them as a
 * friend. initView reads the cached profile object, fills the name and both avatar views, builds a
 * JSON payload from the user id and encodes it into a bitmap for the image view. The bitmap is
 * kept in a field so that onDestroy can release it.
 */
package com.tortelix.soillalaemployer.im.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.bean.PersonInfor;
import com.tortelix.soillalaemployer.im.vm.ImViewModel;
import com.tortelix.soillalaemployer.util.CacheHelper;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.tortelix.soillalaemployer.widget.CircleImageView;
import com.tortelix.soillalaemployer.zxing.encode.QrCodeEncoder;
import com.lorvinix.base.AbsLifecycleActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * @description 我的二维码
 */
public class MyQRCodeActivity extends AbsLifecycleActivity<ImViewModel> {


    @BindView(R.id.head_img)
    CircleImageView headImg;
    @BindView(R.id.head_img_code)
    CircleImageView headImgCode;
    @BindView(R.id.hint_tv)
    TextView hintTv;
    @BindView(R.id.qr_code_iv)
    ImageView qrCodeIv;
    @BindView(R.id.name)
    TextView name;

    /**
     * The bitmap is held here only so that onDestroy can recycle it; it stays null when there is
     * no profile or encoding fails.
     */
    private Bitmap qrBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_im_qrcode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleText("我的二维码");
        // When no profile is cached, every bound view keeps its layout defaults, no QR code is
        // made, and only showContent runs.
        PersonInfor.DataEntity entity = (PersonInfor.DataEntity) CacheHelper.getInstance(activity).getObject("person_nforv_user_bean");
        if (entity != null) {
            // An empty or null real name falls back to the phone number.
            if (TextUtils.isEmpty(entity.getRealName())) {
                name.setText(entity.getPhone());
            } else {
                name.setText(entity.getRealName());
            }
            ViewUtils3.loadCircleImage(headImg, entity.getHeadImg());
            ViewUtils3.loadCircleImage(headImgCode, entity.getHeadImg());

            // QR payload: {"type":"addFriends","content":{"userId":...}}
            Map<String, Object> map = new HashMap<>();
            map.put("type","addFriends");
            Map<String, Object> map2 = new HashMap<>();
            map2.put("userId",entity.getUserId());
            map.put("content",map2);
            // Gson writes the nested maps out as nested JSON objects, giving the structure
            // described in the comment above.
            String json = (new Gson()).toJson(map);
            // The encoder may return null, and in that case the image view is left untouched.
            qrBitmap = QrCodeEncoder.encode(json,770);
            if (qrBitmap != null) {
                qrCodeIv.setImageBitmap(qrBitmap);
            }
        }
        // This is called whether or not a profile was found, so the content view is always
        // revealed.
        showContent();
    }

    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycling frees the bitmap's pixel memory. The isRecycled check avoids recycling it
        // twice, and setting the field to null drops the reference.
        if (qrBitmap != null && !qrBitmap.isRecycled()) {
            qrBitmap.recycle();
            qrBitmap = null;
        }
    }
}
