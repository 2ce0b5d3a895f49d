/*
 * Uploads one image file as a multipart part named "file" through EmployerApi.uploadFile, sending
 * AppSession.getCachedValue() with it. Results are delivered through MainThreadScheduler's
 * schedulers to UploadCallback. A missing file returns "" before any request is made. No network,
 * failure, and an empty or null response all become "". Success passes on the first URL in the
 * response data.
 */
package com.tortelix.soillalaemployer.util;

import com.tortelix.soillalaemployer.core.data.bean.FileResponseBean;
import com.tortelix.soillalaemployer.exception.EmployerApi;
import com.tortelix.soillalaemployer.session.AppSession;
import com.tortelix.soillalaemployer.subscriber.ResultSubscriber;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.MainThreadScheduler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 图片上传（common/oss/upload），回调上传后的地址；失败或无网络时回调 ""。
 */
public class FileUploader {

    /**
     * The wildcard image media type is used for every upload, whatever the file's real extension
     * is.
     */
    private static final MediaType IMAGE = MediaType.parse("image/*");

    /**
     * callback must not be null: it is called on every path, including the early return for a
     * missing file.
     */
    public static void upload(File file, final UploadCallback callback) {
        if (file == null || !file.exists()) {
            callback.onUploaded("");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("file", file.getName(), RequestBody.create(IMAGE, file)));
        HttpHelper.getInstance().create(EmployerApi.class)
                .uploadFile(AppSession.getCachedValue(), parts)
                .compose(MainThreadScheduler.<FileResponseBean>applySchedulers())
                .subscribe(new ResultSubscriber<FileResponseBean>() {
                    @Override
                    protected void onNoNetwork() {
                        // The super call runs the base subscriber's own no-network handling before
                        // the caller is handed "".
                        super.onNoNetwork();
                        callback.onUploaded("");
                    }

                    @Override
                    public void onSuccess(FileResponseBean bean) {
                        List<String> urls = bean.getData();
                        // Only the first entry is used. A null list, an empty list or a null first
                        // element all map to "", so the caller sees the same value as for a
                        // failure.
                        callback.onUploaded(urls == null || urls.isEmpty() || urls.get(0) == null ? "" : urls.get(0));
                    }

                    @Override
                    public void onFailure(String msg) {
                        callback.onUploaded("");
                    }
                });
    }

    public interface UploadCallback {
        /**
         * @param url 上传后的地址，失败时为 ""
         */
        void onUploaded(String url);
    }
}
