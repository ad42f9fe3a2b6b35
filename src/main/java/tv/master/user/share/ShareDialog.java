/*
 * Offers a menu of share platforms for a title, text, optional link and image, and hands the
 * chosen platform to the share SDK's ShareAction. Every constructor leads to the five-argument
 * one, which stores the fields, sets the layout and binds the buttons. The overloads that take a
 * StatisticsEvent set it afterwards, and each platform click reports it with a platform tag.
 * doShare picks a ShareContent for the platform, which supplies the SDK platform, the success
 * toast and the install hint. It then builds a web-link share when targetUrl is set, or a
 * text-and-image share otherwise. The copy button stays hidden until setShareUrl receives a
 * non-empty URL.
 */
package tv.master.user.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.app.BaseApp;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import tv.master.R;
import tv.master.common.ToastUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.user.login.LoginInterface;
import tv.master.user.share.ThirdUtil.ShareUtil;
import tv.master.user.share2.DefaultShareContent;
import tv.master.user.share2.QqShareContent;
import tv.master.user.share2.QzoneShareContent;
import tv.master.user.share2.ShareContent;
import tv.master.user.share2.WeiboShareContent;
import tv.master.user.share2.WeixinCircleShareContent;
import tv.master.user.share2.WeixinShareInfo;
import tv.master.utils.report.StatisticsEvent;

public class ShareDialog extends PopMenuDialog {

    private Activity activity;
    private String title;
    private String content;
    private String targetUrl;
    private UMImage image;
    private String shareUrl;
    private LoginInterface.ThirdloginEnum loginType;
    public static final int SHARE_REQUEST_CODE = 123;
    /**
     * Null unless an overload supplies it; every click handler checks for null before reporting.
     */
    private StatisticsEvent statisticsEvent;

    /**
     * Empty title, content and targetUrl send doShare to the non-link branch, so only the bitmap
     * is shared.
     */
    public ShareDialog(Activity activity, Bitmap imageBitmap) {
        this(activity, "", "", "", new UMImage(activity, imageBitmap));
    }

    public ShareDialog(Activity activity, Bitmap imageBitmap, StatisticsEvent statisticsEvent) {
        this(activity, "", "", "", new UMImage(activity, imageBitmap));
        this.statisticsEvent = statisticsEvent;
    }

    public ShareDialog(Activity activity, String title, Bitmap imageBitmap) {
        this(activity, title, "", "", new UMImage(activity, imageBitmap));
    }

    public ShareDialog(Activity activity, String title, Bitmap imageBitmap, StatisticsEvent statisticsEvent) {
        this(activity, title, "", "", new UMImage(activity, imageBitmap));
        this.statisticsEvent = statisticsEvent;
    }

    public ShareDialog(Activity activity, String title, String content, Bitmap imageBitmap) {
        this(activity, title, content, "", new UMImage(activity, imageBitmap));
    }

    public ShareDialog(Activity activity, String title, String content, Bitmap imageBitmap, StatisticsEvent statisticsEvent) {
        this(activity, title, content, "", new UMImage(activity, imageBitmap));
        this.statisticsEvent = statisticsEvent;
    }

    /**
     * The null image is replaced with the default avatar image when doShare runs.
     */
    public ShareDialog(Activity activity, String title, String content, String targetUrl) {
        this(activity, title, content, targetUrl, (UMImage)null);
    }

    public ShareDialog(Activity activity, String title, String content, String targetUrl, StatisticsEvent statisticsEvent) {
        this(activity, title, content, targetUrl, (UMImage)null);
        this.statisticsEvent = statisticsEvent;
    }

    /**
     * The imageUrl argument comes before targetUrl here, but it is wrapped as a UMImage and passed
     * last to the primary constructor.
     */
    public ShareDialog(Activity activity, String title, String content, String imageUrl, String targetUrl) {
        this(activity, title, content, targetUrl, new UMImage(activity, imageUrl));
    }


    public ShareDialog(Activity activity, String title, String content, String imageUrl, String targetUrl, StatisticsEvent statisticsEvent) {
        this(activity, title, content, targetUrl, new UMImage(activity, imageUrl));
        this.statisticsEvent = statisticsEvent;
    }


    /**
     * The older live room's form: shares the room's page, titled with the room's name, with the
     * room's picture.
     */
    public ShareDialog(Activity activity, long roomId, String roomName, String imageUrl) {
        this(activity, roomName, ShareUtil.getShareMsg(roomName), imageUrl, ShareUtil.getShareRoomUrl(roomId));
    }

    /**
     * setContentView must come before initViews, since initViews looks up its views by id in this
     * layout.
     */
    public ShareDialog(Activity activity, String title, String content, String targetUrl, UMImage image) {
        super(activity);
        this.activity = activity;
        this.title = title;
        this.content = content;
        this.targetUrl = targetUrl;
        this.image = image;
        setContentView(R.layout.dialog_share_live_room);
        initViews();
    }

    /**
     * Only a non-empty URL makes the copy button visible; a later empty or null value leaves the
     * visibility as it was.
     */
    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        if (!TextUtils.isEmpty(shareUrl)) {
            findViewById(R.id.copy_share_img).setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        TextView joinUs = (TextView) findViewById(R.id.join_us);
        // The layout may have no join_us view, hence the null check.
        if (joinUs != null) {
            joinUs.setText(R.string.dialog_share_msg);
        }
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
        View weixinShareView = findViewById(R.id.weixin_share_img);
        View qqShareView = findViewById(R.id.qq_share_img);
        View weiboShareView = findViewById(R.id.weibo_share_img);
        View weixinCircleShareView = findViewById(R.id.weixin_circle_share_img);
        View qzoneShareView = findViewById(R.id.qzon_share_img);
        View copy = findViewById(R.id.copy_share_img);

        // Hidden by default; setShareUrl is the only place shown here that reveals it.
        copy.setVisibility(View.INVISIBLE);

        weixinShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share runs before the statistics report; each platform reports its own fixed
                // shareType string.
                shareByPlatform(LoginInterface.ThirdloginEnum.weixin);
                if (statisticsEvent != null) {
                    statisticsEvent.report("shareType", "weiXin");
                }
            }
        });

        weiboShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareByPlatform(LoginInterface.ThirdloginEnum.wiebo);
                if (statisticsEvent != null) {
                    statisticsEvent.report("shareType", "wieBo");
                }
            }
        });

        qqShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareByPlatform(LoginInterface.ThirdloginEnum.qq);
                if (statisticsEvent != null) {
                    statisticsEvent.report("shareType", "qq");
                }
            }
        });
        weixinCircleShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareByPlatform(LoginInterface.ThirdloginEnum.weixin_friend);
                if (statisticsEvent != null) {
                    statisticsEvent.report("shareType", "weiXin_friend");
                }
            }
        });

        qzoneShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareByPlatform(LoginInterface.ThirdloginEnum.qzone);
                if (statisticsEvent != null) {
                    statisticsEvent.report("shareType", "qZone");
                }
            }
        });
        // Copies shareUrl but leaves the dialog open, unlike the cancel and platform buttons.
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) BaseApp.app.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboardManager.setText(shareUrl);
                ToastUtils.showMessage("复制地址成功");
            }
        });
    }

    private void shareByPlatform(LoginInterface.ThirdloginEnum type) {
        doShare(type);
    }

    private void doShare(LoginInterface.ThirdloginEnum type) {
        // Covers any platform type not matched by the branches below.
        ShareContent shareContent = new DefaultShareContent();
        if(type == LoginInterface.ThirdloginEnum.qq) {
            shareContent = new QqShareContent();

        }else if(type == LoginInterface.ThirdloginEnum.qzone) {
            shareContent = new QzoneShareContent();

        }else if(type == LoginInterface.ThirdloginEnum.weixin) {
            shareContent = new WeixinShareInfo();

        }else if(type == LoginInterface.ThirdloginEnum.weixin_friend) {
            shareContent = new WeixinCircleShareContent();

        }else if(type == LoginInterface.ThirdloginEnum.wiebo) {
            shareContent = new WeiboShareContent();
            // Appends to the content field itself, not a local copy, so the suffix is also present
            // for any later share from this same dialog.
            content+= "@示例账号";
        }

        // Read into final locals so the anonymous listener can use them when the SDK calls back
        // after the dialog is gone.
        final String successMessage = shareContent.getSuccessMessage();
        final String installHint = shareContent.getInstallHint();

        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                com.logging.core.Logger.debug((Object) ("app_share--" + share_media.toString()));
                ToastUtils.showMessage(successMessage);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                com.logging.core.Logger.error("app_share onError--" + share_media.toString());
                com.logging.core.Logger.error(throwable);
                // The install hint is shown only when the error message contains "2008"; every
                // other error is only logged.
                if(throwable.getMessage().contains("2008"))
                ToastUtils.showMessage(installHint);
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                com.logging.core.Logger.info((Object) ("app_share onCancel--" + (share_media.toString())));
            }
        };

        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(shareContent.getSharePlatform());

        String defaultImageUrl = null;
        // The default image is stored in the image field, so later shares from this dialog reuse
        // it instead of fetching the URL again.
        if(image == null){
            defaultImageUrl = getDefaultImageUrl();
            image = new UMImage(activity, defaultImageUrl);
        }

        // 微信朋友圈
        if(type == LoginInterface.ThirdloginEnum.weixin_friend && TextUtils.isEmpty(this.title)) {
            title = content;
            content = "";
        }

        // Link share: the title, description and thumbnail go inside the web object instead of
        // being separate text.
        if(!TextUtils.isEmpty(targetUrl)) { // 分享链接
            UMWeb web = new UMWeb(targetUrl);
            web.setTitle(title);
            web.setThumb(image);
            web.setDescription(content);
            shareAction.withMedia(web);

        }else { // 分享文字或图片
            // Content wins over title: title "A" with content "B" shares "B"; title "A" with empty
            // content shares "A"; if both are empty, no text is added.
            if(!TextUtils.isEmpty(content)) { // 分享文字
                shareAction.withText(content);

            }else if(!TextUtils.isEmpty(title)){ // 只有标题的时候
                shareAction.withText(title);
            }

            // The image was filled in above if it was null, so every non-link share carries an
            // image here.
            if(image != null) { // 分享图片
                shareAction.withMedia(image);
            }
        }

        shareAction.setCallback(listener);
        shareAction.share();
        // The dialog closes right after the share starts; the success or error toast comes later
        // from the listener.
        dismissDialog();
    }

    /**
     * Picks the test-environment or production host for the default avatar image, based on
     * ArkModuleLocator.isTestEnv.
     */
    private static String getDefaultImageUrl() {
        String defaultImageUrl;
        if(ArkModuleLocator.isTestEnv())
            defaultImageUrl = "http://test.image.example/cdnimage/avatar/default.png";
        else
            defaultImageUrl = "http://video.example/cdnimage/avatar/default.png";
        return defaultImageUrl;
    }

}
