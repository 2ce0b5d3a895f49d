/*
 * Shares a web link through the Umeng share SDK and reports what happens. share2 builds a UMWeb
 * with a fixed title, the app icon as thumbnail and a description, then fires a ShareAction wired
 * to one static listener. On start the listener reports share statistics through
 * AccountRepository2 with the cached session value. On success it posts an EventBus EventMessage
 * with code 113 for other components. Errors are only logged and cancels ignored. shareIfInstalled
 * checks the target app through UMShareAPI before sharing and otherwise shows a toast chosen by
 * platform group.
 */
package com.tortelix.soillalaemployer.util;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.tortelix.soillalaemployer.R;
import com.tortelix.soillalaemployer.core.data.api.AccountRepository2;
import com.tortelix.soillalaemployer.session.AppSession;
import com.lorvinix.event.EventMessage;
import com.lorvinix.util.ClickUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {
    private static String TAG = "ShareUtils";

    static void postShareResult(SHARE_MEDIA medias) {
        postShareEvent(medias);
    }

    private static void postShareEvent(SHARE_MEDIA medias) {
        // The event carries only code 113, so subscribers learn that a share succeeded but not the
        // platform.
        EventMessage eventMessage = new EventMessage(113);
        org.greenrobot.eventbus.EventBus.getDefault().post(eventMessage);
    }

    //返回分享的监听 -- 分享结果回调
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

            Log.e(TAG + "_begin", "platform" + platform);
            // Statistics are sent when a share starts, before its outcome is known, so cancelled
            // and failed shares are counted too.
            AccountRepository2 mAccountRepository2 = new AccountRepository2();
            mAccountRepository2.reportShareStatistics(AppSession.getCachedValue());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e(TAG + "_plat", "platform" + platform);
            // Only this success callback posts the share event.
            postShareResult(platform);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

            if (t != null) {
                Log.e(TAG + "_throw", "throw:" + t.getMessage());
            }

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * 分享，可以选择分享平台
     *
     * @param activity
     * @param title       分享的网页链接
     * @param mediaType   分享的平台类型
     * @param description 描述
     */
    public static void share2(Activity activity, String title, SHARE_MEDIA mediaType, String description) {
        // The title argument is used as the link URL; the visible title is the fixed string set
        // next.
        UMWeb web = new UMWeb(title);
        web.setTitle("土拉拉雇主版");//标题
        web.setThumb(new UMImage(activity, R.mipmap.app_new_log));  //缩略图
        // An empty or null description is replaced by a default invitation text.
        if (TextUtils.isEmpty(description)) {
            web.setDescription("您的好友邀请您加入土拉拉");//描述
        } else {
            web.setDescription(description);
        }

        new ShareAction(activity)
                .withMedia(web)
                .setPlatform(mediaType)
                .setCallback(shareListener)
                .share();
    }

    /*判断是有安装*/
    public static boolean isInstalled(Activity cx, SHARE_MEDIA platform) {
        return UMShareAPI.get(cx).isInstall(cx, platform);
    }

    /**
     * 判断如果已安装则调用分享，未安装（QQ、微信、新浪）则给出提示
     *
     * @param activity
     * @param title       分享的网页链接
     * @param mediaType   分享的平台类型
     * @param description 描述
     */
    public static void shareIfInstalled(Activity activity, String title, SHARE_MEDIA mediaType, String description) {
        // For a platform outside these three groups, a missing app produces no toast and no share.
        if (!isInstalled(activity, mediaType)) {
            if (mediaType == SHARE_MEDIA.QQ || mediaType == SHARE_MEDIA.QZONE) {
                ClickUtils.showToast(activity, "");
            } else if (mediaType == SHARE_MEDIA.WEIXIN || mediaType == SHARE_MEDIA.WEIXIN_CIRCLE) {
                ClickUtils.showToast(activity, "");
            } else if (mediaType == SHARE_MEDIA.SINA) {
                ClickUtils.showToast(activity, "");
            }
        } else {
            share2(activity, title, mediaType, description);
        }
    }

}
