/*
 * Starts a third-party OAuth login through the Umeng UMShareAPI and turns its callbacks into app
 * events posted with ArkUtils.send. login maps the app's platform enum to an SDK platform and a
 * server OPENTYPE. On success it extracts an openid and token from the result map and posts
 * LoginViaThirdToken, keeping the map so getUmUserinfo can later post the nickname and avatar. The
 * hosting activity forwards onActivityResult, onSaveInstanceState and onDestroy here so the SDK
 * receives the platform's reply and releases its resources. Logout revokes the stored
 * authorization for the platform the current login came from.
 */
package tv.master.user.share.ThirdUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.L;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import tv.master.biz.TvProperties;
import tv.master.common.base.BaseActivity;
import tv.master.common.ToastUtils;
import tv.master.udb.wup.OPENTYPE;
import tv.master.user.R;
import tv.master.user.login.LoginInterface;

public class LoginUtil {

    public static final int RESULT_CODE_GOOGLE_SIGN_IN = 97;
    public static final int RESULT_CODE_GOOGLE_SHARE = 98;
    public static final int TWEET_COMPOSER_REQUEST_CODE = 99;

    private static String TAG = "LoginUtil";
    /**
     * Keys read from the SDK's result map; the token is looked up under either of its two
     * spellings.
     */
    private static String UM_USER_UID = "openid";
    private static String UM_USER_TOKEN = "accessToken";
    private static String UM_USER_TOKEN_2 = "access_token";
    private static String UM_USER_ICON = "iconurl";
    private static String UM_USER_ICON_2 = "profile_image_url";
    private static String UM_USER_NICK = "name";
    private static String UM_USER_NICK_2 = "screen_name";

    /**
     * Result map of the last successful authorization, replaced on each onComplete and read by
     * getUmUserinfo; being static, it is shared by every login call.
     */
    private static Map<String, String> umMap = new HashMap<>();

    /**
     * 第三方登陆
     */
    public static void login(final BaseActivity activity, LoginInterface.ThirdloginEnum type) {
        if (activity != null) {
            SHARE_MEDIA share_media = null;
            // authType needs a starting value, but for a type matching no branch share_media stays
            // null and the verify call below is skipped.
            OPENTYPE authType = OPENTYPE.GG;
            if (type == LoginInterface.ThirdloginEnum.facebook) {
                share_media = SHARE_MEDIA.FACEBOOK;
                authType = OPENTYPE.FB;
            } else if (type == LoginInterface.ThirdloginEnum.google) {
                share_media = SHARE_MEDIA.GOOGLEPLUS;
                authType = OPENTYPE.GG;
            } else if (type == LoginInterface.ThirdloginEnum.twitter) {
                share_media = SHARE_MEDIA.TWITTER;
                authType = OPENTYPE.TW;
            } else if (type == LoginInterface.ThirdloginEnum.qq) {
                share_media = SHARE_MEDIA.QQ;
                authType = OPENTYPE.QQ;
            } else if (type == LoginInterface.ThirdloginEnum.weixin) {
                share_media = SHARE_MEDIA.WEIXIN;
                authType = OPENTYPE.WX;
            } else if (type == LoginInterface.ThirdloginEnum.wiebo) {
                share_media = SHARE_MEDIA.SINA;
                authType = OPENTYPE.WB;
            }

            UMShareAPI umShareAPI = UMShareAPI.get(activity);
            // Effectively final copy so the anonymous listener can capture the type chosen by the
            // branches above.
            OPENTYPE finalAuthType = authType;
            UMAuthListener umAuthListener = new UMAuthListener() {

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                    L.debug(TAG, share_media.toString() + "--onComplete map: " + map.toString());
                    showToast(1);
                    // openid falls back through three key names: a map holding only "uid" yields
                    // that value, and a map with none of them sends the empty string.
                    String openid = "";
                    if (map.containsKey(UM_USER_UID)) {
                        openid = map.get(UM_USER_UID);
                    } else if (map.containsKey("id")) {
                        openid = map.get("id");
                    } else if (map.containsKey("uid")) {
                        openid = map.get("uid");
                    }
                    // Prefers accessToken and falls back to access_token; if neither key exists
                    // the token sent is null.
                    String token = "";
                    if (map.get(UM_USER_TOKEN) != null)
                        token = map.get(UM_USER_TOKEN);
                    else {
                        token = map.get(UM_USER_TOKEN_2);
                    }
                    ArkUtils.send(new LoginInterface.LoginViaThirdToken(finalAuthType, openid, token, null));
                    // Kept so getUmUserinfo can report the profile of this login afterwards.
                    umMap = map;
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    L.debug(TAG, share_media.toString() + "--onError");
                    // When the message contains this code, QQ, WeChat and Weibo each get their own
                    // install prompt; other platforms and all other errors get the generic failure
                    // toast, and the failure event is posted in every case.
                    if (throwable.getMessage().contains("2008")) {
                        if (share_media == SHARE_MEDIA.QQ) {
                            ToastUtils.showMessage("未安装QQ客户端，请安装后登陆");
                        } else if (share_media == SHARE_MEDIA.WEIXIN) {
                            ToastUtils.showMessage("未安装微信客户端，请安装后登陆");
                        } else if (share_media == SHARE_MEDIA.SINA) {
                            ToastUtils.showMessage("未安装新浪微博客户端，请安装后登陆");
                        } else {
                            showToast(2);
                        }
                    } else {
                        showToast(2);
                    }
                    ArkUtils.send(new LoginInterface.LoginFailedEvent(0, ""));
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    L.debug(TAG, share_media.toString() + "--onCancel");
                    // A cancel posts the same failure event as an error but shows no toast.
                    ArkUtils.send(new LoginInterface.LoginFailedEvent(0, ""));
                }
            };
            if (share_media != null) {
                umShareAPI.doOauthVerify(activity, share_media, umAuthListener);
            }
        }
    }

    /**
     * Only WeChat, QQ and Weibo origins have their authorization deleted; other origins, or no
     * stored login, do nothing, and the null listener means no result is reported.
     */
    public static void Logout(Activity activity) {
        if (TvProperties.LOGIN_INFO.get() != null) {
            SHARE_MEDIA share_media = null;
            if (TvProperties.LOGIN_INFO.get().regOrigin == LoginInterface.WEIXIN) {
                share_media = SHARE_MEDIA.WEIXIN;
            } else if (TvProperties.LOGIN_INFO.get().regOrigin == LoginInterface.QQ) {
                share_media = SHARE_MEDIA.QQ;
            } else if (TvProperties.LOGIN_INFO.get().regOrigin == LoginInterface.WEIBO) {
                share_media = SHARE_MEDIA.SINA;
            }
            if (share_media != null) {
                UMShareAPI.get(activity).deleteOauth(activity, share_media, null);
            }
        }
    }

    /**
     * Posts openid, name and iconurl from the last stored map; a missing key gives null in the
     * event, and before any login the initial map is empty, so all three are null.
     */
    public static void getUmUserinfo() {
        if (umMap != null) {
            ArkUtils.send(new LoginInterface.On3rduserInfoGetEvent(
                    umMap.get(UM_USER_UID),
                    umMap.get(UM_USER_NICK),
                    umMap.get(UM_USER_ICON)
            ));
        }
    }

    /**
     * Hides the progress indicator first, then hands the result to the SDK so it can call the
     * listener registered by login.
     */
    public static void onActivityResult(BaseActivity activity, int requestCode, int resultCode, Intent data) {
        activity.dismissProgress();
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Frees the SDK resources bound to this activity; call from the activity's onDestroy.
     */
    public static void onDestroy(AppCompatActivity activity) {
        UMShareAPI.get(activity).release();
    }

    /**
     * Lets the SDK save a pending authorization so it survives activity recreation.
     */
    public static void onSaveInstanceState(AppCompatActivity activity, Bundle outState) {
        UMShareAPI.get(activity).onSaveInstanceState(outState);
    }

    /**
     * 0, 1 and 2 select the cancel, success and failure strings; any other value shows nothing.
     */
    private static void showToast(int result) {
        if (result == 0) {
            ToastUtils.showMessage(BaseApp.gContext.getString(R.string.login_result_cancel));
        } else if (result == 1) {
            ToastUtils.showMessage(BaseApp.gContext.getString(R.string.login_result_success));
        } else if (result == 2) {
            ToastUtils.showMessage(BaseApp.gContext.getString(R.string.login_result_failed));
        }
    }
}
