/*
 * Recognises ID cards, business licences and licence plates with the Baidu OCR SDK, and shows each
 * result in a dialog and in a text view. initView wires the buttons and starts initOcrSdk, which
 * fetches an access token asynchronously and then initialises the native camera helper with it.
 * Gallery buttons pick an image after a storage permission check. Camera buttons launch
 * CameraActivity to write to the file from FileUtils.getSaveFile. onActivityResult routes by
 * request code and reads camera shots back from that same file. Every outcome ends in
 * showResultDialog, which reuses the AlertDialog.Builder created in initView.
 */
package com.tortelix.soillalaemployer.core.view.activity.baidu_ocr;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.baidu.ocr.ui.camera.CameraNativeHelper;
import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.vm.CommonModel;
import com.tortelix.constants.AppConstants;
import com.tortelix.soillalaemployer.util.FileUtils;
import com.tortelix.soillalaemployer.util.ViewUtils3;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.util.ClickUtils;

import java.io.File;

public class IDCardActivity extends AbsLifecycleActivity<CommonModel> {

    /**
     * The request codes all differ, so at most one branch of onActivityResult matches a result.
     * The four ID card camera buttons share REQUEST_CAMERA and are told apart by the content type
     * read from the returned Intent.
     */
    private static final int REQUEST_PICK_FRONT = 201;
    private static final int REQUEST_PICK_BACK = 202;
    private static final int REQUEST_CAMERA = 102;
    private static final int REQUEST_BUSINESS_LICENSE = 123;
    public static final int REQUEST_LICENSE_PLATE = 122;
    @BindView(R.id.gallery_button_front)
    Button galleryButtonFront;
    @BindView(R.id.gallery_button_back)
    Button galleryButtonBack;
    @BindView(R.id.id_card_front_button)
    Button idCardFrontButton;
    @BindView(R.id.id_card_front_button_native)
    Button idCardFrontButtonNative;
    @BindView(R.id.id_card_back_button)
    Button idCardBackButton;
    @BindView(R.id.id_card_back_button_native)
    Button idCardBackButtonNative;
    @BindView(R.id.business_license_button)
    Button businessLicenseButton;
    /**
     * Created once in initView and reused for every result dialog, so initView must run before any
     * result arrives.
     */
    private AlertDialog.Builder dialogBuilder;
    @BindView(R.id.activity_idcard)
    LinearLayout activityIdCard;
    @BindView(R.id.pic_iv)
    ImageView picIv;

    /**
     * Returns true only when READ_EXTERNAL_STORAGE is already granted. Otherwise it requests the
     * permission with code 1000 and returns false. The tap that triggered the request opens no
     * picker, so the user must tap again once the permission is granted.
     */
    private boolean checkStoragePermission() {
        if ((ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE))
                != PackageManager.PERMISSION_GRANTED) {
            // 请求权限
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, 1000);
            return false;
        } else {
            return true;
        }
    }
    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        initTitleBar();
        ViewUtils3.setupToolbar(this, toolbar, "身份证识别测试类", false);
        dialogBuilder = new AlertDialog.Builder(this);
        infoTextView = findViewById(R.id.info_text_view);
        // The token request completes asynchronously, so buttons can be tapped before accessToken
        // is set.
        initOcrSdk();

        findViewById(R.id.gallery_button_front).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 权限判断
                if (checkStoragePermission()) {
                    // ACTION_PICK with an image type asks a gallery app for a picture. The picked
                    // Uri comes back in onActivityResult, where getPathFromUri turns it into a
                    // file path.
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICK_FRONT);
                }
            }
        });

        findViewById(R.id.gallery_button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 权限判断
                if (checkStoragePermission()) {
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQUEST_PICK_BACK);
                }
            }
        });

        findViewById(R.id.id_card_front_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each camera button passes the same getSaveFile path as KEY_OUTPUT_FILE_PATH.
                // onActivityResult recomputes that path instead of reading one from the result
                // Intent.
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtils.getSaveFile(IDCardActivity.this.getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });
        findViewById(R.id.id_card_front_button_native).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtils.getSaveFile(IDCardActivity.this.getApplication()).getAbsolutePath());
                // This front variant passes KEY_NATIVE_ENABLE false with KEY_NATIVE_MANUAL true.
                // The native back button passes true for both.
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                        false);
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                        true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_FRONT);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });

        findViewById(R.id.id_card_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtils.getSaveFile(IDCardActivity.this.getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });
        findViewById(R.id.id_card_back_button_native).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtils.getSaveFile(IDCardActivity.this.getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_NATIVE_ENABLE,
                        true);
                intent.putExtra(CameraActivity.KEY_NATIVE_MANUAL,
                        true);
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_ID_CARD_BACK);
                startActivityForResult(intent, REQUEST_CAMERA);
            }
        });
        findViewById(R.id.business_license_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button waits for the token. Without one it shows a toast and starts
                // nothing.
                if (!checkAccessToken()) {
                    return;
                }
                Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                        FileUtils.getSaveFile(IDCardActivity.this.getApplication()).getAbsolutePath());
                intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                        CameraActivity.CONTENT_TYPE_GENERAL);
                startActivityForResult(intent, REQUEST_BUSINESS_LICENSE);
            }
        });
        // Wired by id alone with no bound field, and it starts the camera without the token check
        // the business licence button makes.
        findViewById(R.id.license_plate_button).setOnClickListener(v -> {
            Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
            intent.putExtra(CameraActivity.KEY_OUTPUT_FILE_PATH,
                    FileUtils.getSaveFile(IDCardActivity.this.getApplication()).getAbsolutePath());
            intent.putExtra(CameraActivity.KEY_CONTENT_TYPE,
                    CameraActivity.CONTENT_TYPE_GENERAL);
            startActivityForResult(intent, REQUEST_LICENSE_PLATE);
        });
    }

    /**
     * An empty or null accessToken means initOcrSdk has not delivered a token yet, or its request
     * failed.
     */
    private boolean checkAccessToken() {
        if (TextUtils.isEmpty(accessToken)) {
            ViewUtils3.showToast(this, "token还未成功获取");
            return false;
        }
        return true;
    }


    /**
     * Builds the request from the image file and the card side, previews the image in picIv, then
     * sends it. Both the result's toString and an error message end in showResultDialog with an
     * empty title.
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);
        ViewUtils3.loadImageUrl(picIv,filePath);
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A null result is dropped, so no dialog appears.
                if (result != null) {
                    showResultDialog("", result.toString());
                }
            }
            @Override
            public void onError(OCRError error) {
                showResultDialog("", error.getMessage());
            }
        });
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery results carry the picked image as the Intent's data Uri, which is converted to a
        // path before recognition.
        if (requestCode == REQUEST_PICK_FRONT && resultCode == Activity.RESULT_OK) {
            recognizeIdCard(IDCardParams.ID_CARD_SIDE_FRONT, getPathFromUri(data.getData()));
        }
        if (requestCode == REQUEST_PICK_BACK && resultCode == Activity.RESULT_OK) {
            recognizeIdCard(IDCardParams.ID_CARD_SIDE_BACK, getPathFromUri(data.getData()));
        }
        // The camera branch needs data to be non-null because it reads the content type extra from
        // it.
        if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK && data != null) {
            String contentType = data.getStringExtra(CameraActivity.KEY_CONTENT_TYPE);
            String filePath = FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath();
            // Content types other than the two ID card sides are ignored here. The general type
            // arrives under its own request codes.
            if (!TextUtils.isEmpty(contentType)) {
                if (CameraActivity.CONTENT_TYPE_ID_CARD_FRONT.equals(contentType)) {
                    recognizeIdCard(IDCardParams.ID_CARD_SIDE_FRONT, filePath);
                } else if (CameraActivity.CONTENT_TYPE_ID_CARD_BACK.equals(contentType)) {
                    recognizeIdCard(IDCardParams.ID_CARD_SIDE_BACK, filePath);
                }
            }
        }
        if (requestCode == REQUEST_BUSINESS_LICENSE && resultCode == Activity.RESULT_OK) {
            // Business licence and licence plate shots go to BankCardOcr with the same saved file,
            // and their string results pass through showResult.
            BankCardOcr.recognizeBusinessLicense(this, FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath(), new BankCardOcr.ResultCallback() {
                @Override
                public void onResult(String result) {
                    showResult(result);
                }
            });
        }
        if (requestCode == REQUEST_LICENSE_PLATE && resultCode == Activity.RESULT_OK) {
            BankCardOcr.recognizeLicensePlate(this, FileUtils.getSaveFile(getApplicationContext()).getAbsolutePath(), new BankCardOcr.ResultCallback() {
                @Override
                public void onResult(String result) {
                    showResult(result);
                }
            });

        }

    }

    private void showResult(String result) {
        String title = "";
        String msg = result;
        showResultDialog(title, msg);
    }

    private void showResultDialog(String title,String msg){
        // runOnUiThread runs the block at once on the main thread or posts it there, so SDK
        // callbacks on any thread can call this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call sets a new title and message on the shared builder and shows a fresh
                // dialog.
                dialogBuilder.setTitle(title)
                        .setMessage(msg)
                        .setPositiveButton("确定",null)
                        .show();
                infoTextView.setText(""+ msg);
            }
        });
        // Logging runs on the calling thread, so it can happen before the dialog appears.
        ViewUtils3.logDebug("ocr_result",msg);
    }

    /**
     * Falls back to the URI's own path when the resolver gives no cursor, no DATA column or no
     * row. Otherwise it reads the MediaStore DATA column of the first row.
     */
    private String getPathFromUri(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        }
        String path = null;
        int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (cursor.moveToFirst() && index >= 0) {
            path = cursor.getString(index);
        }
        // Closed once the path string has been copied out, since the result no longer depends on
        // the cursor.
        cursor.close();
        return path != null ? path : uri.getPath();
    }

    @Override
    protected void onDestroy() {
        // Pairs with CameraNativeHelper.init in initOcrSdk.
        CameraNativeHelper.release();
        super.onDestroy();
    }

    @BindView(R.id.info_text_view)
    TextView infoTextView;
    /**
     * Set only from SDK token callbacks. It stays null until a token arrives and is read by
     * checkAccessToken.
     */
    private String accessToken;
    private void initAccessToken2() {
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                IDCardActivity.this.accessToken = accessToken.getAccessToken();
            }

            @Override
            public void onError(OCRError error) {
            }
        }, getApplicationContext());
    }


    private String apiKey = AppConstants.appKey;
    private String secretKey = AppConstants.appSecret;

    /**
     * Requests a token with the key and secret from AppConstants. CameraNativeHelper is
     * initialised inside the success callback because its init needs that token.
     */
    private void initOcrSdk() {
        // 使用ak, sk初始化
        OCR.getInstance(this).initAccessTokenWithAkSk(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken result) {
                accessToken = result.getAccessToken();

                // An empty token falls back to the SDK's getLicense value, and the result passes
                // through ClickUtils.nullToEmpty before CameraNativeHelper.init.
                if(TextUtils.isEmpty(accessToken)) {
                    accessToken = OCR.getInstance(IDCardActivity.this).getLicense();
                }
                accessToken = ClickUtils.nullToEmpty(accessToken);
                CameraNativeHelper.init(IDCardActivity.this, accessToken,
                        new CameraNativeHelper.CameraNativeInitCallback() {
                            @Override
                            public void onError(int errorCode, Throwable e) {
                                String msg;
                                // Codes 10, 11 and 12 get fixed messages about loading the UI
                                // native libraries, the local quality-control token and local
                                // quality control. Any other code is shown as its number, so 7
                                // becomes "7".
                                switch (errorCode) {
                                    case 10:
                                        msg = "加载so失败，请确保apk中存在ui部分的so";
                                        break;
                                    case 11:
                                        msg = "授权本地质量控制token获取失败";
                                        break;
                                    case 12:
                                        msg = "本地质量控制";
                                        break;
                                    default:
                                        msg = String.valueOf(errorCode);

                                }

                                // The message is set on the UI thread, and an exception from
                                // posting it is only logged.
                                try {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            infoTextView.setText("本地质量控制初始化错误，错误原因： " + msg);
                                        }
                                    });
                                } catch (Exception e1) {
                                    ViewUtils3.logDebug("infoTextView",e1.toString());
                                }
                            }
                        });
            }
            @Override
            public void onError(OCRError error) {
                ViewUtils3.logDebug("OCRError",error.toString());
            }
        }, getApplicationContext(), apiKey, secretKey);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idcard;
    }
}
