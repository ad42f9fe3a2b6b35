/*
 * Runs third-party sharing through the Umeng share SDK. shareLesson and shareCustom both check the
 * network and pick a ShareContent for the chosen platform. If the platform's app is missing, they
 * stop with a delayed toast. Otherwise they build a web card, or a bare image when there is no
 * URL, and pass it to ShareAction with a listener that toasts on success. Only lesson shares also
 * report the success to the server. The onActivityResult, saveInstanceState and release helpers
 * forward host activity events to UMShareAPI so the SDK can finish its callbacks.
 */
package tv.master.user.share2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.UiThreadHelper;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.Map;

import io.reactivex.functions.Consumer;
import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.jce.YaoGuo.BaseExecuteRsp;
import tv.master.jce.YaoGuo.LessonShareReportReq;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.user.login.LoginInterface;

public class ShareHelper {

    /**
     * Chosen once at class load from the test-environment flag, and used as the prefix by every
     * URL builder below. It is public and non-final, so reassigning it changes all later links.
     */
    public static String BASE_URL = ArkModuleLocator.isTestEnv() ? "http://test.m.qinghe.example" : "https://m.qinghe.example";
    private static String SHARE_LOG_TAG = "qinghe_share";

    /**
     * Example: lessonId 42 gives BASE_URL followed by "/course/42".
     */
    public static String getCourseUrl(long lessonId) {
        return BASE_URL + "/course/" + lessonId;
    }

    public static String getUserUrl(long presenterId) {
        return BASE_URL + "/user/" + presenterId;
    }

    /**
     * Series lessons link to the series page and pass the lesson as a query parameter. For
     * example, series 7 and lesson 42 give "/series/7?lessonId=42".
     */
    public static String getSeriesLessonUrl(long seriesId, long lessonId) {
        return BASE_URL + "/series/" + seriesId + "?lessonId=" + lessonId;
    }

    /**
     * Builds the same path as getUserUrl. shareLesson uses this one for presenter home shares.
     */
    public static String getUserHomeUrl(long presenterId) {
        return BASE_URL + "/user/" + presenterId;
    }

    /**
     * Fallback thumbnail when no image is given, chosen by the same test-environment flag as
     * BASE_URL.
     */
    public static String getDefaultAvatarUrl() {
        return ArkModuleLocator.isTestEnv() ? "http://test.image.qinghe.example/cdnimage/avatar/default.png" :
                "http://video.qinghe.example/cdnimage/avatar/default.png";
    }

    /**
     * Shares a lesson when presenterBaseInfo is null, or a presenter's home page when it is set.
     * lessonID and seriesID are final because the success listener reads them later to report the
     * share. beginTime is in seconds and is used only for lesson shares.
     */
    public static void shareLesson(Activity activity, LoginInterface.ThirdloginEnum type, final long lessonID,
                                   final long seriesID, String title, String imgUrl, String presenterName,
                                   long beginTime, boolean living, String showName, PresenterBaseInfo presenterBaseInfo) {
        // With no network, it toasts after a delay and stops before any SDK call.
        if (!NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            showToastDelayed(BaseApp.app.getString(R.string.no_network));
            return;
        }

        // Any type not matched below keeps the default wording.
        ShareContent content = new DefaultShareContent();
        if (type == LoginInterface.ThirdloginEnum.qq) {
            content = new QqShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.qzone) {
            content = new QzoneShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.weixin) {
            content = new WeixinShareInfo();
        } else if (type == LoginInterface.ThirdloginEnum.weixin_friend) {
            content = new WeixinCircleShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.wiebo) {
            content = new WeiboShareContent();
        }
        // Read now into final locals so the anonymous listener can still use them after this
        // method returns.
        final String successMessage = content.getSuccessMessage();
        final String installHint = content.getInstallHint();

        // Each check returns early with the platform's install hint. WeChat moments shares use the
        // WeChat app check, and QQ Zone shares use the QQ check. If a check throws, the exception
        // is printed and sharing carries on as if the app were present.
        try {
            if ((type == LoginInterface.ThirdloginEnum.weixin || type == LoginInterface.ThirdloginEnum.weixin_friend) &&
                    !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                showToastDelayed(installHint);
                return;
            }

            if ((type == LoginInterface.ThirdloginEnum.qq || type == LoginInterface.ThirdloginEnum.qzone) &&
                    !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                showToastDelayed(installHint);
                return;
            }

            if (type == LoginInterface.ThirdloginEnum.wiebo &&
                    !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                showToastDelayed(installHint);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The SDK calls these after its share UI returns. onStart does nothing.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Logger.debug(SHARE_LOG_TAG, "onResult--" + share_media.toString());
                ToastUtils.showMessage(successMessage);
                // The long ids are narrowed to int before reporting. A standalone lesson with
                // seriesID 0 still reports, because only the case where both ids are zero is
                // skipped.
                reportLessonShare((int) seriesID, (int) lessonID);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Logger.error(SHARE_LOG_TAG, "onError--" + share_media.toString());
                // Only an error whose message contains "2008" shows the install hint. Other errors
                // are only logged.
                if (throwable.getMessage().contains("2008")) {
                    showToastDelayed(installHint);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logger.info(SHARE_LOG_TAG, "onCancel--" + share_media.toString());
            }
        };

        String url = "";
        String msg = "";
        // For a lesson share, the URL goes to the series page when seriesID is positive and to the
        // course page otherwise. isAware is true when the hosting activity implements ShareAware.
        if(presenterBaseInfo ==null) {
            boolean isAware = activity instanceof ShareAware;
            if (seriesID > 0) {
                url = getSeriesLessonUrl(seriesID, lessonID);
            } else {
                url = getCourseUrl(lessonID);
            }
            String _title = content.getShareText(living, isAware, title);
            msg = content.getShareDescription(isAware, presenterName, beginTime, showName);
            // For every platform except Weibo, the generated text becomes the card title and the
            // description is the presenter and time line. For Weibo, the title stays as the
            // caller's lesson name, and the generated text replaces the description, which Weibo's
            // getShareDescription leaves empty.
            if (!(content instanceof WeiboShareContent)) {
                title = _title;
            } else {
                msg = content.getShareText(living, isAware, title);
            }
        }else{
            // A presenter share always links to the presenter home page and uses the avatar as the
            // thumbnail. The title and message wording depend on the platform.
            url = getUserHomeUrl(presenterBaseInfo.getLPid());
            imgUrl = presenterBaseInfo.getSAvatar();
            if(type == LoginInterface.ThirdloginEnum.qq || type == LoginInterface.ThirdloginEnum.qzone
                    || type == LoginInterface.ThirdloginEnum.weixin){
                title = String.format("%s的青禾课堂主页", presenterBaseInfo.getSNick());
                msg = String.format("%s \r\n 在青禾课堂开了直播课程, 一起学习吧", presenterBaseInfo.getSBrief());
            }else if(type == LoginInterface.ThirdloginEnum.weixin_friend){
                title = String.format("%s - %s , 在青禾课堂开了直播课程, 一起学习吧", presenterBaseInfo.getSNick(), presenterBaseInfo.getSBrief());
            }else if(type == LoginInterface.ThirdloginEnum.wiebo){
                title = "";
                msg = String.format("%s - %s , 在青禾课堂开了直播课程, 一起学习吧", presenterBaseInfo.getSNick(), presenterBaseInfo.getSBrief());
            }else {
                title = String.format("%s - %s , 在青禾课堂开了直播课程, 一起学习吧", presenterBaseInfo.getSNick(), presenterBaseInfo.getSBrief());
            }
        }
        // A null or empty image URL, including an empty avatar, falls back to the default avatar.
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = getDefaultAvatarUrl();
        }
        if (content != null) {
            Logger.info(SHARE_LOG_TAG, "title: " + title + " ;msg: " + msg);
            Logger.info(SHARE_LOG_TAG, "url: " + url);

            ShareAction action = new ShareAction(activity);
            // With a URL, the share is a web card with a title, description and thumbnail, plus
            // msg as its text. Without a URL, only the image and msg are sent.
            if (!TextUtils.isEmpty(url)) {
                UMWeb umWeb = new UMWeb(url);
                umWeb.setTitle(title);
                umWeb.setDescription(msg);
                umWeb.setThumb(new UMImage(activity, imgUrl));

                action.withMedia(umWeb);

                action.setPlatform(content.getSharePlatform()).withText(msg)
                        .setCallback(listener)
                        .share();
            } else {

                action.withMedia(new UMImage(activity, imgUrl));
                action.setPlatform(content.getSharePlatform()).withText(msg)
                        .setCallback(listener)
                        .share();
            }
        }
    }

    /**
     * Forwards the activity result so the SDK can deliver the share callback. Call it from the
     * host activity's onActivityResult.
     */
    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Releases the SDK resources held for this activity.
     */
    public static void release(AppCompatActivity activity) {
        UMShareAPI.get(activity).release();
    }

    /**
     * Saves the SDK's pending state into the bundle across activity recreation. fetchAuthResult
     * reads it back.
     */
    public static void saveInstanceState(AppCompatActivity activity, Bundle outState) {
        UMShareAPI.get(activity).onSaveInstanceState(outState);
    }

    /**
     * Restores an auth result from the saved bundle. Every listener method is empty, so the
     * outcome is not acted on here.
     */
    public static void fetchAuthResult(AppCompatActivity activity, Bundle outState) {
        UMShareAPI.get(activity).fetchAuthResultWithBundle(activity, outState, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    /**
     * Posts the toast to the UI thread one second later. Every early exit and every install-hint
     * message goes through it.
     */
    private static void showToastDelayed(final String msg) {
        UiThreadHelper.postDelayed(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showMessage(msg);
            }
        }, 1000L);
    }

    /**
     * 自定义分享--
     *
     * @param activity activity
     * @param type     分享类型
     * @param title    标题
     * @param txt      内容
     * @param url      web地址
     * @param imgUrl   图片地址
     */
    public static void shareCustom(Activity activity, LoginInterface.ThirdloginEnum type, String title, String txt, String url, String imgUrl) {
        if (!NetworkUtil.isNetworkAvailable(BaseApp.app)) {
            showToastDelayed(BaseApp.app.getString(R.string.no_network));
            return;
        }

        // Uses the same platform mapping, install checks and listener as shareLesson. The
        // difference is that the caller's title, text and URL are used as given, and success is
        // not reported to the server.
        ShareContent content = new DefaultShareContent();
        if (type == LoginInterface.ThirdloginEnum.qq) {
            content = new QqShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.qzone) {
            content = new QzoneShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.weixin) {
            content = new WeixinShareInfo();
        } else if (type == LoginInterface.ThirdloginEnum.weixin_friend) {
            content = new WeixinCircleShareContent();
        } else if (type == LoginInterface.ThirdloginEnum.wiebo) {
            content = new WeiboShareContent();
        }
        final String successMessage = content.getSuccessMessage();
        final String installHint = content.getInstallHint();

        try {
            if ((type == LoginInterface.ThirdloginEnum.weixin || type == LoginInterface.ThirdloginEnum.weixin_friend)
                    && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                showToastDelayed(installHint);
                return;
            }

            if ((type == LoginInterface.ThirdloginEnum.qq || type == LoginInterface.ThirdloginEnum.qzone)
                    && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.QQ)) {
                showToastDelayed(installHint);
                return;
            }

            if (type == LoginInterface.ThirdloginEnum.wiebo && !UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.SINA)) {
                showToastDelayed(installHint);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Logger.debug(SHARE_LOG_TAG, "onResult--" + share_media.toString());
                ToastUtils.showMessage(successMessage);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Logger.error(SHARE_LOG_TAG, "onError--" + share_media.toString());
                if (throwable.getMessage().contains("2008")) {
                    showToastDelayed(installHint);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Logger.info(SHARE_LOG_TAG, "onCancel--" + share_media.toString());
            }
        };

        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = getDefaultAvatarUrl();
        }
        if (content != null) {
            Logger.info(SHARE_LOG_TAG, "title: " + title + " ;msg: " + txt);
            Logger.info(SHARE_LOG_TAG, "url: " + url);

            ShareAction action = new ShareAction(activity);
            if (!TextUtils.isEmpty(url)) {
                UMWeb umWeb = new UMWeb(url);
                umWeb.setTitle(title);
                umWeb.setDescription(txt);
                umWeb.setThumb(new UMImage(activity, imgUrl));

                action.withMedia(umWeb);
            } else {
                action.withMedia(new UMImage(activity, imgUrl));
            }
            // Unlike shareLesson, the platform, text and callback are set once, after either media
            // choice.
            action.setPlatform(content.getSharePlatform()).withText(txt)
                    .setCallback(listener)
                    .share();
        }
    }

    /**
     * Sends a share report tagged with the current user id, unless both ids are zero. The response
     * and any error are only logged, and nothing is retried.
     */
    public static void reportLessonShare(final int seriesId, final int lessonId) {
        if (!(seriesId == 0 && lessonId == 0)) {
            LessonShareReportReq req = new LessonShareReportReq();
            req.setTId(LoginHelper.buildUserId());
            req.setLessonId(lessonId);
            req.setSeriesId(seriesId);
            ApiFactory.create(YaoGuoService.class).lessonShareReport(req)
                    .compose(RxUtil.<BaseExecuteRsp>observable_io2main())
                    .subscribe(new Consumer<BaseExecuteRsp>(){
                        @Override
                        public void accept(BaseExecuteRsp baseExecuteRsp) throws Exception {
                            com.logging.core.Logger.info(baseExecuteRsp);
                        }
                    }, new Consumer<Throwable>(){
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            com.logging.core.Logger.error(throwable);
                        }
                    });
        }
    }
}
