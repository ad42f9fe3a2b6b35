/*
 * Runs third-party OAuth login through UMShareAPI and keeps the last profile map for later
 * lookups. startThirdLogin maps the login type to an SDK platform and a server open type, then
 * starts doOauthVerify. On completion, it pulls the open id and access token from the result map
 * and passes them to LoginModule.loginThird. The map is then stored for getOpenId, getName and
 * getIconUrl. Errors and cancels become toasts or EventBus events, and the activity hooks forward
 * results and lifecycle calls to the SDK while swallowing any exception.
 */
package tv.master.user.share2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

import tv.master.R;
import tv.master.biz.TvProperties;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseActivity;
import tv.master.udb.wup.OPENTYPE;
import tv.master.user.LoginModule;
import tv.master.user.login.LoginInterface;

public class ThirdLogin {

    public static final int LOGIN_CODE_A = 0x61;//a,97
    public static final int LOGIN_CODE_B = 0x62;//b 98
    public static final int LOGIN_CODE_C = 0x63;//c 99

    /**
     * Keys looked up in the SDK's auth result map. Platforms name the same value differently, so
     * some values have alternate keys.
     */
    private static String OPENID_KEY = "openid";
    private static String ACCESS_TOKEN_KEY = "accessToken";
    private static String ACCESS_TOKEN_ALT_KEY = "access_token";
    private static String ICON_URL_KEY = "iconurl";
    private static String PROFILE_IMAGE_URL_KEY = "profile_image_url";
    private static String NAME_KEY = "name";
    private static String SCREEN_NAME_KEY = "screen_name";

    /**
     * Holds the map from the last completed login. It stays empty until one completes, so the
     * getters return null before then.
     */
    private static Map<String, String> userInfoMap = new HashMap<>();
    public static void startThirdLogin(BaseActivity activity, LoginInterface.ThirdloginEnum type){
        // openType starts as GG. A type not matched below leaves platform null, and no auth is
        // started.
        SHARE_MEDIA platform = null;
        OPENTYPE openType = OPENTYPE.GG;
        if (activity != null) {

            if (type == LoginInterface.ThirdloginEnum.facebook) {
                platform = SHARE_MEDIA.FACEBOOK;
                openType = OPENTYPE.FB;
            } else if (type == LoginInterface.ThirdloginEnum.google) {
                platform = SHARE_MEDIA.GOOGLEPLUS;
                openType = OPENTYPE.GG;
            } else if (type == LoginInterface.ThirdloginEnum.twitter) {
                platform = SHARE_MEDIA.TWITTER;
                openType = OPENTYPE.TW;
            } else if (type == LoginInterface.ThirdloginEnum.qq) {
                platform = SHARE_MEDIA.QQ;
                openType = OPENTYPE.QQ;
            } else if (type == LoginInterface.ThirdloginEnum.weixin) {
                platform = SHARE_MEDIA.WEIXIN;
                openType = OPENTYPE.WX;
            } else if (type == LoginInterface.ThirdloginEnum.wiebo) {
                platform = SHARE_MEDIA.SINA;
                openType = OPENTYPE.WB;
            }

            UMShareAPI shareAPI = UMShareAPI.get(activity);
            // Copied to a final local so the anonymous listener can read it.
            final OPENTYPE finalOpenType = openType;
            UMAuthListener umAuthListener = new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                    // The open id comes from the first key present among openid, id and uid. If
                    // none is present, it stays an empty string.
                    String openId = "";
                    if (map.containsKey(OPENID_KEY)) {
                        openId = map.get(OPENID_KEY);
                    } else if (map.containsKey("id")) {
                        openId = map.get("id");
                    } else if (map.containsKey("uid")) {
                        openId = map.get("uid");
                    }

                    // The token prefers accessToken and falls back to access_token, which may be
                    // null. Nulls are replaced by empty strings before login.
                    String accessToken = "";
                    if (map.get(ACCESS_TOKEN_KEY) != null) {
                        accessToken = map.get(ACCESS_TOKEN_KEY);
                    } else {
                        accessToken = map.get(ACCESS_TOKEN_ALT_KEY);
                    }

                    final LoginModule loginModule = ArkModuleLocator.getModule(LoginModule.class);
                    // The login is sent and the profile map kept only when the login module is
                    // found. Otherwise the auth result is dropped.
                    if (loginModule != null) {
                        openId = openId == null ? "" : openId;
                        accessToken = accessToken == null ? "" : accessToken;
                        loginModule.loginThird(finalOpenType, openId, accessToken, null);
                        userInfoMap = map;
                    }
                }

                @Override
                public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                    com.logging.core.Logger.debug((Object) ("--onError  media:"+share_media.toString()+" action:"+i));
                    // A message containing "2008" shows a per-platform install prompt, or a failed
                    // toast with code -12 for other platforms. Any other error posts a
                    // LoginResultEvent with -11 and an empty message.
                    if(throwable.getMessage().contains("2008")){
                        if(share_media == SHARE_MEDIA.QQ){
                            ToastUtils.showMessage("未安装QQ客户端，请安装后登陆");
                        }else if(share_media == SHARE_MEDIA.WEIXIN){
                            ToastUtils.showMessage("未安装微信客户端，请安装后登陆");
                        }else if(share_media == SHARE_MEDIA.SINA){
                            ToastUtils.showMessage("未安装新浪微博客户端，请安装后登陆");
                        }else {
                            showLoginResultToast(-12);
                        }
                    }else {
                        EventBus.post(new LoginInterface.LoginResultEvent(-11, ""));
                    }
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media, int i) {
                    com.logging.core.Logger.debug((Object) ("--onCancel  media:"+share_media.toString()+" action:"+i));
                    // A cancel is reported as a ThirdPartyLogin event carrying the platform, not
                    // as a failed login result.
                    EventBus.post(new LoginInterface.ThirdPartyLogin(share_media));
                }
            };

            // platform is null for unmapped types, so no auth starts and no callback fires.
            if (platform != null) {
                shareAPI.doOauthVerify(activity, platform, umAuthListener);
            }

        }
    }

    /**
     * 去掉第三方授权登录
     */
    public static void removeOauth(Activity activity){
        // Maps the stored registration origin to its platform and deletes that platform's
        // authorization. Other origins, or missing login info, do nothing, and deletion errors are
        // printed and ignored.
        if(TvProperties.LOGIN_INFO.get()!=null){
            SHARE_MEDIA platform = null;
            if(TvProperties.LOGIN_INFO.get().regOrigin == LoginInterface.WEIXIN){
                platform = SHARE_MEDIA.WEIXIN;
            }else if(TvProperties.LOGIN_INFO.get().regOrigin == LoginInterface.QQ){
                platform = SHARE_MEDIA.QQ;
            }else if(TvProperties.LOGIN_INFO.get().regOrigin == LoginInterface.WEIBO){
                platform = SHARE_MEDIA.SINA;
            }
            if (platform != null) {
                try {
                    UMShareAPI.get(activity).deleteOauth(activity,platform,null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reads the openid key directly. This can differ from the id sent to login when that id came
     * from the id or uid key.
     */
    public static String getOpenId(){
        return userInfoMap.get(OPENID_KEY);
    }

    public static String getName(){
        return userInfoMap.get(NAME_KEY);
    }

    public static String getIconUrl (){
        return userInfoMap.get(ICON_URL_KEY);
    }

    /**
     * Dismisses the activity's progress indicator, then forwards the result so the SDK can call
     * the auth listener.
     */
    public static void onActivityResult(BaseActivity activity,int requestCode, int resultCode, Intent data){
        try {
            activity.dismissProgress();
            UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void release(AppCompatActivity activity){
        try {
            UMShareAPI.get(activity).release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveInstanceState(AppCompatActivity activity,Bundle outState){
        try {
            UMShareAPI.get(activity).onSaveInstanceState(outState);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 and 1 map to the cancel and success strings. Any other code shows the failed string with
     * the code in parentheses, so -12 gives the failed text followed by "(-12)".
     */
    private static void showLoginResultToast(int code) {
        if (code == 0){
            ToastUtils.showMessage(BaseApp.app.getString(R.string.login_result_cancel));
        }else if(code == 1){
            ToastUtils.showMessage(BaseApp.app.getString(R.string.login_result_success));
        }else{
            ToastUtils.showMessage(BaseApp.app.getString(R.string.login_result_failed)+"("+code+")");
        }
    }
}
