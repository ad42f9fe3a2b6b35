/*
 * Shows a menu of share platforms for a live lesson, a presenter or caller-supplied custom
 * content, and either passes the chosen platform to ShareHelper or copies a link to the clipboard.
 * Each of the three constructors fills a different set of fields and then calls initViews, which
 * sets the layout and binds the buttons. The click handlers read those fields when clicked, not
 * when bound. Which content is used depends on which fields are set: share gives customContent
 * precedence, while the copy button checks presenterInfo first, then customContent, then the
 * lesson ids. Only the lesson constructor registers with EventBus; dismiss unregisters.
 */
package tv.master.user.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.duowan.ark.EventBus;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.Logger;

import tv.master.R;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.ui.dialog.PopMenuDialog;
import tv.master.common.ui.widget.LoadingDialog;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.user.login.LoginInterface;
import tv.master.user.share2.ShareHelper;
import tv.master.utils.report.StatisticsEvent;

/**
 * 分享dialog
 */
public class LiveShareDialog extends PopMenuDialog {

    boolean fullScreen = false;
    long liveId;
    long hostUid;
    long subChannelId;
    String anchorName;
    String anchorAvatar;
    String shareDesc;
    long presenterId;
    /**
     * True only when the lesson's host uid equals the logged-in user's uid; passed to
     * ShareHelper.shareLesson.
     */
    boolean isSelf = false;
    private LoadingDialog loadingDialog;
    public static int defaultType = 99;
    PresenterBaseInfo presenterInfo;
    CustomShareContent customContent; // 分享自定义的内容
    String extraInfo;
    private Activity activity;

    /**
     * Presenter form: liveId and subChannelId stay 0 and customContent null, so the copy button
     * uses the presenter's user page.
     */
    public LiveShareDialog(Activity activity, PresenterBaseInfo presenterBaseInfo, boolean fullScreen) {
        super(activity);
        this.presenterInfo = presenterBaseInfo;
        this.fullScreen = fullScreen;
        this.activity =  activity;
        initViews();
    }

    /**
     * Custom form: presenterInfo stays null, so both sharing and copying use the caller's
     * targetUrl.
     */
    public LiveShareDialog(Activity activity, boolean fullScreen, String title, String content, String shareIconUrl, String targetUrl) {
        super(activity);
        this.activity =  activity;
        customContent = new CustomShareContent();
        customContent.title = title;
        customContent.content = content;
        customContent.imageUrl = shareIconUrl;
        customContent.targetUrl = targetUrl;
        this.fullScreen = fullScreen;
        initViews();
    }

    public LiveShareDialog(Activity activity, long hostUid, long liveId, long subChannelId, String livePic, String lessonName, String lessonDesc, long userId, boolean fullScreen, String from) {
        super(activity);
        this.activity = activity;
        this.liveId = liveId;
        this.hostUid = hostUid;
        this.subChannelId = subChannelId;
        this.anchorName = livePic;
        this.anchorAvatar = lessonName;
        this.shareDesc = lessonDesc;
        this.presenterId = userId;
        // Registration happens only in this constructor; dismiss undoes it.
        EventBus.register(this);
        this.fullScreen = fullScreen;
        extraInfo = from;
        if (hostUid == LoginHelper.buildUserId().lUid) {
            isSelf = true;
        }
        // presenterInfo is cleared so the copy button falls through to the lesson-URL branch.
        presenterInfo = null;
        initViews();
    }

    private void initViews() {
        // Android requires window features to be requested before setContentView, so this block
        // must stay above the layout call.
        if(fullScreen) {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.dialog_share_live_room);

        View weixinShareView = findViewById(R.id.weixin_share_img);
        View qqShareView = findViewById(R.id.qq_share_img);
        View weiboShareView = findViewById(R.id.weibo_share_img);
        View weixinCircleShareView = findViewById(R.id.weixin_circle_share_img);
        View qzoneShareView = findViewById(R.id.qzon_share_img);
        View copy = findViewById(R.id.copy_share_img);

        weixinShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields passed here are read at click time, so values assigned after
                // construction are still used.
                share(LoginInterface.ThirdloginEnum.weixin, liveId, subChannelId, anchorName, anchorAvatar, shareDesc, presenterId, extraInfo);
            }
        });

        weiboShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(LoginInterface.ThirdloginEnum.wiebo, liveId, subChannelId, anchorName, anchorAvatar, shareDesc, presenterId, extraInfo);
            }
        });

        qqShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(LoginInterface.ThirdloginEnum.qq, liveId, subChannelId, anchorName, anchorAvatar, shareDesc, presenterId, extraInfo);
            }
        });
        weixinCircleShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(LoginInterface.ThirdloginEnum.weixin_friend, liveId, subChannelId, anchorName, anchorAvatar, shareDesc, presenterId, extraInfo);
            }
        });

        qzoneShareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(LoginInterface.ThirdloginEnum.qzone, liveId, subChannelId, anchorName, anchorAvatar, shareDesc, presenterId, extraInfo);
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) BaseApp.app.getSystemService(Context.CLIPBOARD_SERVICE);
                String url;
                // Example: with no presenter or custom content, subChannelId 5 and liveId 42 copy
                // the series-lesson URL for (5, 42); subChannelId 0 copies the course URL for 42.
                if(presenterInfo != null){
                    url = ShareHelper.getUserUrl(presenterInfo.getLPid());
                }else if(customContent != null){
                    url = customContent.targetUrl;
                }else{
                    url = subChannelId > 0 ? ShareHelper.getSeriesLessonUrl(subChannelId, liveId) : ShareHelper.getCourseUrl(liveId);
                }
                clipboardManager.setText(url);
                ToastUtils.showMessage("复制地址成功");
                // Goes through the overridden dismiss, so the EventBus unregistration also runs on
                // copy.
                dismiss();
            }
        });

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    /**
     * When customContent is set, the lesson arguments are ignored. The dialog is closed before the
     * statistics event is reported, whatever the share outcome.
     */
    private void share(LoginInterface.ThirdloginEnum loginType, long liveId, long subChannelId, String anchorName, String anchorAvatar, String shareDesc, long presenterId, String extraInfo) {
        Logger.debug("share", loginType.toString() + " ; " + anchorName);
        if(customContent != null){
            ShareHelper.shareCustom(activity, loginType, customContent.title, customContent.content, customContent.imageUrl, customContent.targetUrl);
        }else{
            ShareHelper.shareLesson(activity, loginType, liveId, subChannelId, anchorName, anchorAvatar, shareDesc, presenterId, isSelf, extraInfo, presenterInfo);
        }
        dismissDialog();
        StatisticsEvent.LIVE_HOST_SHARE.report();
    }

    /**
     * 设置内容区域背景
     * @param bgRes
     */
    public void setBackgroundRes( int bgRes) {
        // Relies on the layout already being set, which each constructor does through initViews.
        findViewById(R.id.share_dialog_content_ll).setBackgroundResource(bgRes);
    }

    /**
     * Creates the loading dialog on first use and reuses it afterwards; any exception from
     * creating or showing it is logged instead of propagating.
     */
    private void showLoading() {
        try {
            if(loadingDialog == null) {
                loadingDialog = new LoadingDialog(getContext());
                loadingDialog.setCanceledOnTouchOutside(false);
                loadingDialog.setMessage("Loading...");
            }
            loadingDialog.show();
        }catch (Exception e) {
            Logger.debug("", e);
        }
    }

    private void hideLoading() {
        if(loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * The superclass dismiss runs first, then the EventBus unregistration that pairs with the
     * lesson constructor's registration.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBus.unregister(this);
    }

    /**
     * Holds the four strings passed to the custom constructor; the presence of an instance is what
     * selects the custom path in share and copy.
     */
    private class CustomShareContent {
        private String title;
        private String content;
        private String imageUrl;
        private String targetUrl;
    }

}
