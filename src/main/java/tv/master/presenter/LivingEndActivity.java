/*
 * Shows an anchor the results of a live lesson that has just ended and lets them share or copy the
 * lesson link. onCreate inflates the layout, and initView wires the clicks. loadIntent then copies
 * the intent extras into fields and shows placeholder counts, and loadStatistics starts five
 * independent requests. Each reply updates one view, in whatever order the replies arrive. The
 * same loading runs again when a TimeRange event matching liveId and roomId is received. Sharing
 * and link copying both depend on the LessonInfo passed in the intent and build the link from its
 * series and lesson ids.
 */
package tv.master.presenter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.Logger;
import com.duowan.ark.util.NetworkUtil;
import com.duowan.ark.util.TimeUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.activity.ActivityNavigator;
import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.common.ToastUtils;
import tv.master.common.base.BaseThemeActivity;
import tv.master.jce.YaoGuo.GetAttendeeReq;
import tv.master.jce.YaoGuo.GetAttendeeRsp;
import tv.master.jce.YaoGuo.GetLessonInfoByIdReq;
import tv.master.jce.YaoGuo.GetLessonInfoByIdRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.QueryLessonReceivedGiftReq;
import tv.master.jce.YaoGuo.QueryLessonReceivedGiftRsp;
import tv.master.jce.YaoGuo.getDauReq;
import tv.master.jce.YaoGuo.getDauRsp;
import tv.master.jce.YaoGuo.getNewSubscribeReq;
import tv.master.jce.YaoGuo.getNewSubscribeRsp;
import tv.master.presenter.data.TimeRanges;
import tv.master.push.offlinepush.refund.PushActivityTracker;
import tv.master.ui.GlideImageLoader;
import tv.master.user.login.LoginInterface;
import tv.master.user.share2.DefaultShareContent;
import tv.master.user.share2.QqShareContent;
import tv.master.user.share2.QzoneShareContent;
import tv.master.user.share2.ShareAware;
import tv.master.user.share2.ShareContent;
import tv.master.user.share2.ShareHelper;
import tv.master.user.share2.WeiboShareContent;
import tv.master.user.share2.WeixinCircleShareContent;
import tv.master.user.share2.WeixinShareInfo;
import tv.master.util.StringUtil;

/**
 * @Description “直播结束界面”
 */
public class LivingEndActivity extends BaseThemeActivity implements View.OnClickListener,PushActivityTracker.ActivityGate{
    // 传递过来的内容
    public static final String KEY_AVATAR_URL = "avatar_url";                 // 头像Url
    public static final String KEY_LIVE_ID = "liveid";                        // 直播id
    public static final String KEY_ROOM_ID = "roomid";                        // 房间id
    public static final String KEY_LESSON_INFO = "lessoninfo";                // 课程信息
    /**
     * Read as milliseconds and shown through TimeUtils.formatDuration; a server reply may later
     * replace it.
     */
    public static final String KEY_LIVING_TIME = "living_time";                // 直播时长
    private String avatarUrl = ""; // 头像Url
    private Long liveId = 0L; // 直播id
    private Long roomId = 0L; // 房间号id
    private long livingTime = 0L; // 直播时长 (毫秒)
    /**
     * -1 means not yet known, and loadIntent shows "--" for any negative count. Server replies
     * write straight to the views and never update these four fields.
     */
    private int attendeeCount = -1; // 观看总人数
    private int giftCount = -1; // 收到果仁数
    private int newFans = -1; // 新增粉丝数
    private int hasViewed = -1; // 观看过该堂课程的人数
    /**
     * Read by loadStatistics, shareTo and the copy action; each of them skips its work when it is
     * null.
     */
    private LessonInfo lessonInfo; // 课程信息 --> 下面的分享需要
    /**********************View***********************/
    private ImageView avatarView;
    private TextView hasViewedView;
    private TextView attendeeCountView;
    private TextView giftCountView;
    private TextView newFansView;
    private TextView livingTimeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living_end); // 直播结束界面
        // initView also reads the intent and starts the statistics requests, so all first-time
        // loading happens from here.
        initView();
    }

    private void initView() {
        // 头像
        avatarView = (ImageView) findViewById(R.id.avatar);
        // 观看总人数
        attendeeCountView = (TextView) findViewById(R.id.attendee_count);
        // 果仁数
        giftCountView = (TextView) findViewById(R.id.gift_count);
        // 新增粉丝
        newFansView = (TextView) findViewById(R.id.new_fans);
        // 观看过该堂课程的人数
        hasViewedView = (TextView) findViewById(R.id.has_viewed);
        // 直播时长
        livingTimeView = (TextView) findViewById(R.id.living_time);
        TextView btn = (TextView) findViewById(R.id.end_living_btn);
        btn.setOnClickListener(this);
        // setFlags replaces the paint flags with the underline flag alone, which underlines the
        // end button's text.
        btn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        findViewById(R.id.iv_share_wx).setOnClickListener(this);
        findViewById(R.id.iv_share_wb).setOnClickListener(this);
        findViewById(R.id.iv_share_qq).setOnClickListener(this);
        findViewById(R.id.iv_share_wx_circle).setOnClickListener(this);
        findViewById(R.id.iv_share_qzone).setOnClickListener(this);
        findViewById(R.id.iv_share_copy).setOnClickListener(this);
        // The intent has to be read before loadStatistics, because that method checks liveId and
        // lessonInfo and returns early if they are not set.
        loadIntent();
        loadStatistics();
    }

    private void loadIntent() {
        // Absent extras give a null avatarUrl and lessonInfo and 0 for the room id, live id and
        // duration. A live id of 0 later stops loadStatistics.
        if (getIntent() != null) {
            avatarUrl = getIntent().getStringExtra(KEY_AVATAR_URL);
            lessonInfo = (LessonInfo) getIntent().getSerializableExtra(KEY_LESSON_INFO);
            roomId = getIntent().getLongExtra(KEY_ROOM_ID, 0L);
            liveId = getIntent().getLongExtra(KEY_LIVE_ID, 0L);
            livingTime = getIntent().getLongExtra(KEY_LIVING_TIME, 0L);
            GlideImageLoader.displayRoundedImage(avatarUrl, R.drawable.icon_personal_unlogin, avatarView);
            livingTimeView.setText(String.format("直播时长：%s", TimeUtils.formatDuration(livingTime)));
            // All four counts are still -1 at this point, so each of these views shows "--" until
            // its request answers.
            attendeeCountView.setText(attendeeCount < 0 ? "--" : String.valueOf(attendeeCount));
            giftCountView.setText(giftCount < 0 ? "--" : String.valueOf(giftCount));
            newFansView.setText(newFans < 0 ? "--" : String.valueOf(newFans));
            hasViewedView.setText(hasViewed < 0 ? "--" : String.valueOf(hasViewed));

        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.end_living_btn:
                // Opens the anchor lesson list and closes this screen; a plain back press only
                // runs the default handling.
                ActivityNavigator.openAnchorLessonList(this);
                this.finish();
                break;
            case R.id.iv_share_wx: // 微信
                shareTo(LoginInterface.ThirdloginEnum.weixin);
                break;
            case R.id.iv_share_wb: // 微博
                shareTo(LoginInterface.ThirdloginEnum.wiebo);
                break;
            case R.id.iv_share_qq: // QQ
                shareTo(LoginInterface.ThirdloginEnum.qq);
                break;
            case R.id.iv_share_wx_circle: // 微信朋友圈
                shareTo(LoginInterface.ThirdloginEnum.weixin_friend);
                break;
            case R.id.iv_share_qzone: // qq空间
                shareTo(LoginInterface.ThirdloginEnum.qzone);
                break;
            case R.id.iv_share_copy: // 复制链接
                if (lessonInfo != null) {
                    String url;
                    // A lesson in a series (series id above 0) gets a link built from both the
                    // series and lesson ids; any other lesson gets a plain course link.
                    if (lessonInfo.getISeriesID() > 0) {
                        url = ShareHelper.getSeriesLessonUrl((long) lessonInfo.getISeriesID(),
                                (long) lessonInfo.getILessonId());
                    } else {
                        url = ShareHelper.getCourseUrl(lessonInfo.getILessonId());
                    }
                    ClipboardManager cmb = (ClipboardManager) BaseApp.app.getSystemService
                            (Context.CLIPBOARD_SERVICE);
                    // Copies only the link; with no lessonInfo the click does nothing and shows no
                    // message.
                    cmb.setText(url);
                    ToastUtils.showMessage("复制地址成功");
                }
                break;
        }
    }

    // 直播结束后统计数据
    private void loadStatistics() {
        // A liveId of 0 or below skips every request, and so does a missing lessonInfo, because
        // each request reads its lesson id.
        if (liveId <= 0) {
            com.logging.core.Logger.error("Invalid liveid");
            return;
        }
        if (lessonInfo == null) {
            com.logging.core.Logger.error("Invalid lessoninfo");
            return;
        }

        // 观看过该堂课程的人数
        getDauReq req = new getDauReq();
        req.setTId(LoginHelper.buildUserId());
        req.setLLiveId(liveId);
        req.setILessonId(lessonInfo.iLessonId);
        ApiFactory.create(YaoGuoService.class).getDau(req)
                .compose(RxUtil.<getDauRsp>observable_io2main())
                .compose(this.<getDauRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<getDauRsp>() {
                    @Override
                    public void accept(getDauRsp dauRsp) throws Exception {
                        onDauResult(dauRsp);
                    }

                    public void onDauResult(getDauRsp rsp) throws Exception {
                        com.logging.core.Logger.info(rsp);
                        // A reply with a negative count counts as no data and leaves the "--"
                        // placeholder in place; the same rule holds for the fans and attendee
                        // replies below.
                        if (rsp != null && rsp.iDau >= 0) {
                            hasViewedView.setText(String.valueOf(rsp.iDau));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable t) throws Exception {
                        com.logging.core.Logger.error(t);
                    }
                });
        // 新增粉丝数
        getNewSubscribeReq req1 = new getNewSubscribeReq();
        req1.setTId(LoginHelper.buildUserId());
        req1.setLLiveId(liveId);
        req1.setILessonId(lessonInfo.iLessonId);
        ApiFactory.create(YaoGuoService.class).getNewSubscribe(req1)
                .compose(RxUtil.<getNewSubscribeRsp>observable_io2main())
                .compose(this.<getNewSubscribeRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<getNewSubscribeRsp>() {
                    @Override
                    public void accept(getNewSubscribeRsp newSubscribeRsp) throws Exception {
                        onSubscribeResult(newSubscribeRsp);
                    }

                    public void onSubscribeResult(getNewSubscribeRsp rsp) throws Exception {
                        com.logging.core.Logger.info(rsp);
                        // Same rule as the viewers reply: only a non-null reply with a count of
                        // zero or more replaces the placeholder.
                        if (rsp != null && rsp.iSubscribe >= 0) {
                            newFansView.setText(String.valueOf(rsp.iSubscribe));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable t) throws Exception {
                        com.logging.core.Logger.error(t);
                    }
                });

        // 观看总人数
        GetAttendeeReq req2 = new GetAttendeeReq();
        req2.setTId(LoginHelper.buildUserId());
        // The attendee request is the only one here that carries the roomId extra; the type is
        // fixed at 0.
        req2.setIType(0);
        req2.setLRoomId(roomId);
        req2.setLLiveId(liveId);
        req2.setILessonId(lessonInfo.iLessonId);
        ApiFactory.create(YaoGuoService.class).getAttendee(req2)
                .compose(RxUtil.<GetAttendeeRsp>observable_io2main())
                .compose(this.<GetAttendeeRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetAttendeeRsp>() {
                    @Override
                    public void accept(GetAttendeeRsp attendeeRsp) throws Exception {
                        onAttendeeResult(attendeeRsp);
                    }

                    public void onAttendeeResult(GetAttendeeRsp rsp) throws Exception {
                        com.logging.core.Logger.info(rsp);
                        // The attendee view shows the reply's lMaxPcu value, not a running total.
                        if (rsp != null && rsp.lMaxPcu >= 0L) {
                            attendeeCountView.setText(String.valueOf(rsp.lMaxPcu));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable t) throws Exception {
                        com.logging.core.Logger.error(t);
                    }
                });

        // 直播时长
        GetLessonInfoByIdReq req3 = new GetLessonInfoByIdReq();
        req3.setTId(LoginHelper.buildUserId());
        req3.setILessonId(lessonInfo.iLessonId);

        ApiFactory.create(YaoGuoService.class).getLessonInfoById(req3)
                .compose(RxUtil.<GetLessonInfoByIdRsp>observable_io2main())
                .compose(this.<GetLessonInfoByIdRsp>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<GetLessonInfoByIdRsp>() {
                    @Override
                    public void accept(GetLessonInfoByIdRsp lessonInfoRsp) throws Exception {
                        onLessonInfoResult(lessonInfoRsp);
                    }

                    public void onLessonInfoResult(GetLessonInfoByIdRsp infoRsp) throws Exception {
                        // The reply is applied only when it describes the same lesson id as the
                        // intent's LessonInfo, so a reply for another lesson leaves the duration
                        // untouched.
                        LessonInfo lessonInfo = infoRsp.getTInfo();
                        if (lessonInfo != null && lessonInfo.getILessonId() == LivingEndActivity.this.lessonInfo.iLessonId) {
                            // A positive duration in seconds from the server replaces the intent
                            // value in milliseconds; for example, 125 becomes 125000. A value of
                            // zero or less keeps the intent value, which is still redrawn below.
                            if (lessonInfo.getIHadLiveSec() > 0) {
                                livingTime = lessonInfo.getIHadLiveSec() * 1000L;
                            }

                            livingTimeView.setText("直播时长：" + TimeUtils.formatDuration(livingTime));
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable t) throws Exception {
                        // Errors from this request are logged only at debug level, unlike the
                        // other four requests.
                        com.logging.core.Logger.debug(t);
                    }
                });

        // 获取果仁数
        QueryLessonReceivedGiftReq req4 = new QueryLessonReceivedGiftReq();
        // The room id and pid here come from lessonInfo, not from the roomId extra.
        req4.setLessonId(lessonInfo.iLessonId);
        req4.setPid(lessonInfo.lPid);
        req4.setRoomId(lessonInfo.lRoomId);
        req4.setTId(LoginHelper.buildUserId());
        ApiFactory.create(YaoGuoService.class).queryLessonReceivedGift(req4).
                compose(RxUtil.<QueryLessonReceivedGiftRsp>observable_io2main())
                .subscribe(new Consumer<QueryLessonReceivedGiftRsp>() {
                    @Override
                    public void accept(QueryLessonReceivedGiftRsp giftRsp) throws Exception {
                        onGiftResult(giftRsp);
                    }

                    public void onGiftResult(QueryLessonReceivedGiftRsp rsp) throws Exception {
                        com.logging.core.Logger.info(rsp);
                        String total = rsp.getTotalItemCount();
                        // A null or empty total is shown as 0.
                        if (TextUtils.isEmpty(total)) {
                            total = "0";
                        }
                        // 果仁效果
                        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                        stringBuilder.append(total);
                        SpannableString spannableString = new
                                SpannableString("果仁");
                        AbsoluteSizeSpan absoluteSizeSpan = new
                                AbsoluteSizeSpan(12, true);
                        spannableString.setSpan(absoluteSizeSpan, 0, spannableString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        stringBuilder.append(spannableString);

                        giftCountView.setText(stringBuilder);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onError(throwable);
                    }

                    public void onError(Throwable t) throws Exception {
                        com.logging.core.Logger.error(t);
                    }
                });

    }

    @Subscribe
    public void onEndLiveSuccess(TimeRanges.TimeRange range) {
        com.logging.core.Logger.info((Object) "onEndLiveSuccess");
        // Reloads only when the event's end equals liveId and its start equals roomId; any other
        // range is ignored.
        if (range.end == liveId) {
            if (range.start == roomId) {
                loadStatistics();
            }
        }
    }


    @Override
    public boolean canShow() {
        // Returns false on every call to the ActivityGate check.
        return false;
    }


    private void shareTo(LoginInterface.ThirdloginEnum third) {
        // Sharing needs lessonInfo for the link and texts and also needs a network; without
        // either, a short toast is shown and nothing is shared.
        if (lessonInfo == null) {
            ToastUtils.showMessageShort("获取课程信息失败");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(this)) {
            ToastUtils.showMessageShort(this.getResources().getString(R.string.no_network));
            return;
        }

        // DefaultShareContent stays only for an enum value not matched below. Each matched value
        // picks its own content class, which supplies the messages, texts and target platform.
        ShareContent content = new DefaultShareContent();
        if (third == LoginInterface.ThirdloginEnum.qq) {
            content = new QqShareContent();
        } else if (third == LoginInterface.ThirdloginEnum.qzone) {
            content = new QzoneShareContent();
        } else if (third == LoginInterface.ThirdloginEnum.weixin) {
            content = new WeixinShareInfo();
        } else if (third == LoginInterface.ThirdloginEnum.weixin_friend) {
            content = new WeixinCircleShareContent();
        } else if (third == LoginInterface.ThirdloginEnum
                .wiebo) {
            content = new WeiboShareContent();
        }
        final String successMessage = content.getSuccessMessage();
        final String installHint = content.getInstallHint();
        // WeChat and WeChat circle need WeChat installed, QQ and Qzone need QQ, and Weibo needs
        // Sina. A missing app shows the install hint and stops. An exception thrown by these
        // checks is only printed, and sharing goes on.
        try {
            if (third == LoginInterface.ThirdloginEnum.weixin
                    || third == LoginInterface.ThirdloginEnum.weixin_friend) {
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    ToastUtils.showMessageShort(installHint);
                    return;
                }
            } else if (third == LoginInterface.ThirdloginEnum.qq
                    || third == LoginInterface.ThirdloginEnum.qzone) {
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ)) {
                    ToastUtils.showMessageShort(installHint);
                    return;
                }
            } else if (third == LoginInterface.ThirdloginEnum.wiebo) {
                if (!UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.SINA)) {
                    ToastUtils.showMessageShort(installHint);
                    return;
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // The listener closes over successMessage and installHint, which is why they are captured
        // as final locals above.
        UMShareListener umShareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                Logger.info("yaoguo_share", "onResult--" + platform.toString());
                // A completed share is reported with the lesson id, or with 0 if lessonInfo is
                // null by then.
                ShareHelper.reportLessonShare(0, lessonInfo == null
                        ? 0 : lessonInfo.getILessonId());
                ToastUtils.showMessage
                        (successMessage);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Logger.error("yaoguo_share", "onError--" + platform.toString());
                // Only an error whose message contains that code shows the install hint; any other
                // error is just logged.
                if (t.getMessage().contains("2008")) {
                    ToastUtils.showMessageShort(installHint);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Logger.debug("yaoguo_share", "onCancel--" + platform.toString());
            }

        };
        String logoUrl = lessonInfo.getSLessonPicUrl();
        boolean isShareAware = false;
        // True only if this activity is a ShareAware; the flag is passed to the content object
        // when it builds the title and description.
        if (this instanceof ShareAware) {
            isShareAware = true;
        }
        String url;
        if (lessonInfo.getISeriesID() > 0) {
            url = ShareHelper.getSeriesLessonUrl((long) lessonInfo.getISeriesID(), (long) lessonInfo.getILessonId());
        } else {
            url = ShareHelper.getCourseUrl(lessonInfo.getILessonId());
        }
        String title = content.getShareText(true, isShareAware, lessonInfo.getSLessonName());
        String msg = content.getShareDescription(isShareAware, lessonInfo.getSNick(), lessonInfo.getLLiveTime(), lessonInfo.getSIntroduction());
        // For Weibo the roles swap: the lesson name becomes the title and the share text becomes
        // the message.
        if (content instanceof WeiboShareContent) {
            title = lessonInfo.getSLessonName();
            msg = content.getShareText(true, isShareAware, lessonInfo.getSLessonName());
        }

        // A lesson without a picture falls back to the default avatar URL, so the thumbnail always
        // has a source.
        if (StringUtil.isEmpty((CharSequence) logoUrl)) {
            logoUrl = ShareHelper.getDefaultAvatarUrl();
        }
        if (content != null) {
            Logger.debug("yaoguo_share", "title: " + title + " ;msg: " + msg);
            Logger.debug("yaoguo_share", "url: " + url);
            ShareAction action = new ShareAction(this);
            // With a link, a web card with title, description and thumbnail is shared; with an
            // empty link, only the logo image and the message text go out.
            if (!TextUtils.isEmpty(url)) {
                UMWeb web = new UMWeb(url);
                web.setTitle(title);//标题
                web.setDescription(msg);//描述
                UMImage image = new UMImage(this, logoUrl);
                web.setThumb(image);
                action.withMedia(web);
                // The platform comes from the content object chosen above, so the enum value and
                // the content class must match.
                action.setPlatform(content.getSharePlatform())
                        .withText(msg)
                        .setCallback(umShareListener)
                        .share();
            } else {
                UMImage image = new UMImage(this, logoUrl);
                action.withMedia(image);
                action.setPlatform(content.getSharePlatform())
                        .withText(msg)
                        .setCallback(umShareListener)
                        .share();
            }
        }
    }

}
