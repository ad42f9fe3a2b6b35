/*
 * Shares a live room to a third-party platform through the Umeng ShareAction, after checking the
 * network and that the needed client app is installed. share picks the SDK platform and builds the
 * text, title and link for that platform from the room name, id and whether the room is live. A
 * listener reports outcomes as toasts. The lifecycle methods forward activity results, saved state
 * and destruction to the same UMShareAPI instance, and fetchAuthResultWithBundle restores a
 * pending authorization after the activity is recreated. Warnings go through a delayed main-thread
 * toast.
 */
package tv.master.user.share.ThirdUtil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.ThreadUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.Map;

import tv.master.common.ToastUtils;
import tv.master.user.R;
import tv.master.user.login.LoginInterface;

public class ShareUtil {

    /**
     * Base address for room links; getShareRoomUrl appends a slash and the room id.
     */
    public static String YaoGuoUrl = "http://m.liveapp.example";

    private static String sTitle = "#腰果直播#";
    private static String sMsg = "过有品质的生活,看有品质的直播";

    /**
     * Joins sTitle and the room name with no separator.
     */
    public static String getShareMsg(String roomName){
        return sTitle + roomName;
    }

    /**
     * A room id of 42 gives the base address followed by "/42".
     */
    public static String getShareRoomUrl(long roomid){
        return YaoGuoUrl + "/" + roomid ;
    }

    /**
     * 分享
     */
    public static void share(AppCompatActivity activity, LoginInterface.ThirdloginEnum type, long roomid, String roomName, String imgUrl, boolean isLiving) {
        // On Android 6.0 and later, asks for these permissions with request code 123; the request
        // is asynchronous, so the share below goes ahead without waiting for the user's answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] mPermissionList = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.CALL_PHONE, Manifest.permission.READ_LOGS, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.SET_DEBUG_APP,
                    Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.GET_ACCOUNTS, Manifest.permission.WRITE_APN_SETTINGS};
            ActivityCompat.requestPermissions(activity,mPermissionList,123);
        }

        // Checks run in order: network, then the WeChat client for weixin and weixin_friend, the
        // QQ client for qq and qzone, and the Weibo client for wiebo. The first failing check
        // shows its toast and nothing is shared; other types pass every install check.
        if (!NetworkUtil.isNetworkAvailable(BaseApp.gContext)) {
            showToast(BaseApp.gContext.getString(R.string.no_network));
        } else if ((type != LoginInterface.ThirdloginEnum.weixin &&
                type != LoginInterface.ThirdloginEnum.weixin_friend) || UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {

            if ((type != LoginInterface.ThirdloginEnum.qq &&
                    type != LoginInterface.ThirdloginEnum.qzone) || UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {

                if (type == LoginInterface.ThirdloginEnum.wiebo && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                    showToast("未安装新浪微博客户端，请安装后分享");
                } else {
                    // The listener only shows toasts; cancellations, and errors whose message
                    // lacks the install code, are just logged.
                    UMShareListener umShareListener = new UMShareListener() {
                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            L.debug("master_share", "onResult--" + share_media.toString());
                            if (share_media == SHARE_MEDIA.QQ) {
                                ToastUtils.showMessage("分享到QQ成功");
                            } else if (share_media == SHARE_MEDIA.WEIXIN) {
                                ToastUtils.showMessage("分享到微信成功");
                            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                ToastUtils.showMessage("分享到朋友圈成功");
                            } else if (share_media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                                ToastUtils.showMessage("分享到微信收藏成功");
                            } else if (share_media == SHARE_MEDIA.SINA) {
                                ToastUtils.showMessage("分享到微博成功");
                            } else {
                                ToastUtils.showMessage("分享成功");
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            L.error("master_share", "onError--" + share_media.toString());
                            // This code in the message gets a platform-specific install prompt;
                            // every WeChat target shares one prompt.
                            if (throwable.getMessage().contains("2008")) {
                                if (share_media == SHARE_MEDIA.QQ) {
                                    ToastUtils.showMessage("未安装QQ客户端，请安装后分享");
                                } else if (share_media == SHARE_MEDIA.WEIXIN || share_media == SHARE_MEDIA.WEIXIN_CIRCLE || share_media == SHARE_MEDIA.WEIXIN_FAVORITE) {
                                    ToastUtils.showMessage("未安装微信客户端，请安装后分享");
                                } else if (share_media == SHARE_MEDIA.SINA) {
                                    ToastUtils.showMessage("未安装新浪微博客户端，请安装后分享");
                                }
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            L.info("master_share", "onCancel--" + share_media.toString());
                        }
                    };

                    // Body and title for WeChat moments when the room is live; the Weibo branch
                    // replaces it with its own wording.
                    String livingMsg = "我正在#腰果直播#" + roomName + ",和我一起玩有品质的直播";

                    // Defaults are an empty title, the room link as target and the hashtag plus
                    // room name as text; Facebook, Google and Twitter keep these, while the other
                    // branches override some of them.
                    String roomUrl = getShareRoomUrl(roomid);
                    String title = "";
                    String targetUrl = roomUrl;
                    String msg = getShareMsg(roomName);

                    SHARE_MEDIA share_media = null;
                    if (type == LoginInterface.ThirdloginEnum.facebook) {
                        share_media = SHARE_MEDIA.FACEBOOK;
                    } else if (type == LoginInterface.ThirdloginEnum.google) {
                        share_media = SHARE_MEDIA.GOOGLEPLUS;
                    } else if (type == LoginInterface.ThirdloginEnum.twitter) {
                        share_media = SHARE_MEDIA.TWITTER;
                    } else if (type == LoginInterface.ThirdloginEnum.qq) {
                        share_media = SHARE_MEDIA.QQ;
                        // QQ, Qzone and WeChat use the fixed slogan as body, and only the title
                        // depends on isLiving.
                        msg = sMsg;
                        if (isLiving) {
                            title = "我正在#腰果直播#" + roomName;
                        } else {
                            title = getShareMsg(roomName);
                        }
                    } else if (type == LoginInterface.ThirdloginEnum.qzone) {
                        share_media = SHARE_MEDIA.QZONE;
                        msg = sMsg;
                        if (isLiving) {
                            title = "我正在#腰果直播#" + roomName;
                        } else {
                            title = getShareMsg(roomName);
                        }
                    } else if (type == LoginInterface.ThirdloginEnum.weixin) {
                        share_media = SHARE_MEDIA.WEIXIN;
                        msg = sMsg;
                        if (isLiving) {
                            title = "我正在#腰果直播#" + roomName;
                        } else {
                            title = getShareMsg(roomName);
                        }
                    } else if (type == LoginInterface.ThirdloginEnum.weixin_friend) {
                        // Moments when live uses livingMsg for both title and text; otherwise the
                        // text keeps the default.
                        share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                        if (isLiving) {
                            title = livingMsg;
                            msg = livingMsg;
                        } else {
                            title = getShareMsg(roomName);
                        }
                    } else if (type == LoginInterface.ThirdloginEnum.wiebo) {
                        share_media = SHARE_MEDIA.SINA;
                        livingMsg = "我正在@腰果直播," + roomName + ",和我一起玩有品质的直播";
                        if (isLiving) {
                            msg = livingMsg;
                        } else {
                            // Weibo when not live clears the target link and embeds the room link
                            // in the text instead.
                            targetUrl = "";
                            msg = sMsg + "。我正在观看" + roomName + "( 分享自@腰果直播," + roomUrl + " )";
                        }
                    }
                    // Unmatched types leave share_media null and nothing is sent; otherwise the
                    // share carries text, an image loaded from imgUrl, the link and the title.
                    if (share_media != null) {
                        new ShareAction(activity).setPlatform(share_media).withText(msg)
                                .withMedia(new UMImage(activity, imgUrl))
                                .withTargetUrl(targetUrl).withTitle(title).setCallback(umShareListener).share();
                    }
                }
            } else {
                showToast("未安装QQ客户端，请安装后分享");
            }
        } else {
            showToast("未安装微信客户端，请安装后分享");
        }
    }

    /**
     * Must be forwarded from the activity so the SDK can deliver the client app's reply to the
     * share listener.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    public static void onDestroy(AppCompatActivity activity) {
        UMShareAPI.get(activity).release();
    }

    public static void onSaveInstanceState(AppCompatActivity activity, Bundle outState) {
        UMShareAPI.get(activity).onSaveInstanceState(outState);
    }

    /**
     * Restores an authorization result saved before the activity was recreated; the listener
     * ignores every outcome.
     */
    public static void fetchAuthResultWithBundle(AppCompatActivity activity, Bundle savedInstanceState) {
        UMShareAPI.get(activity).fetchAuthResultWithBundle(activity, savedInstanceState, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }
        });
    }

    /**
     * Posts the toast to the main thread after a 1000 ms delay, so it can be called from any
     * thread.
     */
    private static void showToast(final String msg){
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showMessage(msg);
            }
        }, 1000);
    }
}
