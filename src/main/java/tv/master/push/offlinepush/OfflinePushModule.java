/*
 * Turns server notices about lessons and refunds into status bar notifications or in-app prompts,
 * and keeps the push service bound to the logged-in user. onStart schedules a delayed bind,
 * registers MessageReceiver for taps forwarded by NotifyReceiver, and subscribes to lesson-begin
 * and refund messages from the WebSocket layer. Each handler first checks the notice setting. It
 * posts through Notifier when another app is on top, and otherwise asks PushActivityTracker for a
 * dialog or message. Login events bind, logout unbinds with the stored uid, and a failed bind
 * result schedules another bind after five seconds.
 */
package tv.master.push.offlinepush;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import com.duowan.ark.ArkEnv;
import com.duowan.ark.EventBus;
import com.duowan.ark.app.ActivityStack;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.signal.Subscribe;
import com.duowan.ark.util.ConfigUtil;
import com.logging.core.Logger;
import com.yy.pushsvc.PushMgr;

import io.reactivex.functions.Consumer;

import tv.master.R;
import tv.master.global.SysMessagesModule;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.Banner;
import tv.master.jce.YaoGuo.LessonBeginNotice;
import tv.master.jce.YaoGuo.LessonRefundNotice;
import tv.master.live.LiveActivity;
import tv.master.presenter.LivingActivity;
import tv.master.push.Notifier;
import tv.master.push.offlinepush.refund.PushActivityTracker;
import tv.master.user.login.LoginInterface;
import tv.master.utils.NoticeSettings;
import tv.master.utils.task.TaskUtil;
import tv.master.websocket.WebSocketFacade;

/**
 * 通知模块，处理上课提醒与课程退款通知；登录成功/退出后，绑定、解绑推送服务；
 * 接收推送服务的绑定结果与推送消息
 */
public class OfflinePushModule extends ArkModule {
    /**
     * Local broadcast action shared with NotifyReceiver, hence package-private.
     */
    static final String ACTION_INTENT = "tv.master.push.offlinepush.OfflinePushModule";
    /**
     * Delay in ms before the first bind in onStart and before each retry after a failed bind.
     */
    private static final int BIND_PUSH_SERVER_TIME = 5 * 1000;

    /**
     * Uid passed to the last appBind call; starts at 0 and is the value logout unbinds.
     */
    private long mBindUid = 0l;
    /**
     * Shows the in-app dialogs, prompts and messages used while this app is in front.
     */
    private PushActivityTracker mNotifyManager;
    private MessageReceiver mMessageReceiver;

    public OfflinePushModule() {
        mNotifyManager = new PushActivityTracker();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (UserHelper.isLoggedIn()) {
            // new Handler() uses the calling thread's Looper, so onStart must run on a thread that
            // has one.
            new Handler().postDelayed(new Runnable() {//已登录则延迟绑定推送服务
                @Override
                public void run() {
                    bind2PushServer();
                }
            }, BIND_PUSH_SERVER_TIME);
        }

        //监听通知点击转发的广播
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_INTENT);
        // onStop unregisters the instance stored in mMessageReceiver, so registration and
        // unregistration must stay paired.
        LocalBroadcastManager.getInstance(BaseApp.app).registerReceiver(mMessageReceiver, filter);

        //开课时间通知
        WebSocketFacade.observeMessages(LessonBeginNotice.class).subscribe(new Consumer<LessonBeginNotice>() {
            @Override
            public void accept(LessonBeginNotice o) throws Exception {
                onMessage(o);
            }

            public void onMessage(LessonBeginNotice lessonBeginNotice) {
                doLessonBeginNotice(lessonBeginNotice);
            }
        });
        //退款信息通知
        WebSocketFacade.observeMessages(LessonRefundNotice.class).subscribe(new Consumer<LessonRefundNotice>() {
            @Override
            public void accept(LessonRefundNotice o) throws Exception {
                onMessage(o);
            }

            public void onMessage(LessonRefundNotice lessonRefundNotice) {
                doLessonRefundNotice(lessonRefundNotice);
            }
        });
    }

    /**
     * 上课时间通知解析
     */
    private void doLessonBeginNotice(LessonBeginNotice lessonBeginNotice) {
        Logger.info("onLessonBeginNotice." + lessonBeginNotice.toString());
        boolean isBackground = TaskUtil.isOtherAppOnTop();
        Logger.info("isBackground:" + isBackground);
        if (!NoticeSettings.isNoticeShown()) {//取消接收消息，直接返回
            Logger.e("setting Page is close notice");
            return;
        }
        if (lessonBeginNotice.getIType() == 1) {
            // 类型1不处理
        } else {
            if (lessonBeginNotice.getIType() == 2) {
                if (!isLiving() && !LivingActivity.isAlive) {
                    // Type 2 builds its title inline from the lesson name and passes false as the
                    // presenter flag. In the dialog, iScreenType == 1 becomes the screen flag.
                    String title = String.format("你报名的《%s》已经开播啦！马上去看吧！", lessonBeginNotice.sLessonName);
                    if (isBackground) {
                        Notifier.showLessonBeginNotification(lessonBeginNotice.lPid, title, lessonBeginNotice.iSeriesID, lessonBeginNotice.iLessonId, false, lessonBeginNotice.iType, lessonBeginNotice.iScreenType);
                    } else {
                        mNotifyManager.showBroadcastDialog(title, false, lessonBeginNotice.getISeriesID(), lessonBeginNotice.getILessonId(), lessonBeginNotice.iScreenType == 1);
                    }
                }
            } else if (lessonBeginNotice.getIType() == 3) {
                //开播推送
                if (!isLiving() && !LivingActivity.isAlive) {
                    onLessonBeginNotice3(isBackground, lessonBeginNotice);
                }
            } else if (lessonBeginNotice.getIType() == 4) {
                //创建课程推送
                if (!isLiving() && !LivingActivity.isAlive) {
                    onLessonBeginNotice4(isBackground, lessonBeginNotice);
                }
            } else if (lessonBeginNotice.getIType() == 5) {
                //即将开课推送
                if (!isLiving() && !LivingActivity.isAlive) {
                    onLessonBeginNotice5(isBackground, lessonBeginNotice);
                }
            }
        }
    }

    /**
     * True when any activity on the app's stack is a LiveActivity.
     */
    private boolean isLiving() {
        return BaseApp.activityStack.find(new ActivityStack.Matcher() {
            @Override
            public boolean isMatch(Activity activity) {
                return activity instanceof LiveActivity;
            }
        }) != null;
    }

    /*
    *课程退款的消息处理
    * */
    private void doLessonRefundNotice(LessonRefundNotice lessonRefundNotice) {
        Logger.info("onLessonRefundNotice." + lessonRefundNotice.toString());
        boolean isBackground = TaskUtil.isOtherAppOnTop();
        boolean isNoticeOpened = NoticeSettings.isNoticeShown();
        Logger.info("isBackground=" + isBackground + " isNoticeOpened=" + isNoticeOpened);
        // Shows the refund text only when notices are on and the reason maps to a message. Reasons
        // other than 1–3 give an empty string, so nothing is shown. Background uses a notification
        // tagged by the notice's IID; foreground uses a plain in-app message.
        if (isNoticeOpened) {
            String msg = getLessonRefundString(lessonRefundNotice.getIRefundReason(), lessonRefundNotice.getSName());
            if (!TextUtils.isEmpty(msg)) {
                if (isBackground) {
                    Notifier.showLessonRefundNotification(msg, lessonRefundNotice.getIID(), lessonRefundNotice.getIRefundReason(), lessonRefundNotice.getSName());
                } else {
                    mNotifyManager.showMessage(msg);
                }
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Must receive the same receiver instance that onStart registered.
        LocalBroadcastManager.getInstance(BaseApp.app).unregisterReceiver(mMessageReceiver);
    }

    @Subscribe
    public void onLoginSuccessEvent(LoginInterface.LoginState flag) {
        Logger.info("onLoginSuccessEvent appBind");
        bind2PushServer();
    }

    @Subscribe
    public void onLogoutSuccessEvent(LoginInterface.LogoutFlag flag) {
        Logger.info("onLogoutSuccessEvent appUnbind");
        // With the initial value 0 the check passes, so a logout before any bind unbinds "0".
        if (mBindUid >= 0) {//登出，解绑定
            PushMgr.getInstance().doAppUnbind(String.valueOf(mBindUid));
        }
    }

    @Subscribe
    public void onAppBindRes(PushEvents.BindResult res) {
        Logger.info("onAppBindRes. success=" + res.success);
        if (!res.success) {//注册失败5秒后重新注册
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    bind2PushServer();
                }
            }, BIND_PUSH_SERVER_TIME);
        }
    }

    @Subscribe
    public void onPushMessageReceived(PushEvents.MessageReceived received) {
        if (TextUtils.isEmpty(received.body)) {//消息体为空，直接返回
            Logger.e(" onPushMessageReceived empty data");
            return;
        }
        // A null parse result is skipped; otherwise the parsed message handles itself.
        PushMessageParser.PushMessage message = PushMessageParser.parse(received.body);
        if (message != null) {
            message.handle();
        }

    }

    //!!!不要改动当前逻辑
    private void onLessonBeginNotice3(boolean isBackground, LessonBeginNotice lessonBeginNotice) {
        if (!(TextUtils.isEmpty(lessonBeginNotice.sNick) || TextUtils.isEmpty(lessonBeginNotice.sLessonName))) {
            String msg = getStartLiveMsg(lessonBeginNotice.sNick, lessonBeginNotice.sLessonName);
            if (isBackground) {
                Notifier.showLessonBeginNotification(lessonBeginNotice.lPid, msg, lessonBeginNotice.iSeriesID, lessonBeginNotice.iLessonId, false, lessonBeginNotice.iType, lessonBeginNotice.iScreenType);
            } else {
                mNotifyManager.showRoomNotice(msg, lessonBeginNotice.getLPid());
            }
            return;
        }
        Logger.e("onLessonBeginNotice3.empty params.");
    }

    /**
     * Course-created notice with the same nick and lesson-name requirement. In the foreground it
     * opens a course dialog for the series and lesson.
     */
    private void onLessonBeginNotice4(boolean isBackground, LessonBeginNotice lessonBeginNotice) {
        if (!(TextUtils.isEmpty(lessonBeginNotice.sNick) || TextUtils.isEmpty(lessonBeginNotice.sLessonName))) {
            String msg = BaseApp.app.getString(R.string.create_course_notify_message, new Object[]{lessonBeginNotice.sNick, lessonBeginNotice.sLessonName});
            if (isBackground) {
                Notifier.showLessonBeginNotification(lessonBeginNotice.lPid, msg, lessonBeginNotice.iSeriesID, lessonBeginNotice.iLessonId, false, lessonBeginNotice.iType, lessonBeginNotice.iScreenType);
            } else {
                mNotifyManager.showCourseDialog(msg, lessonBeginNotice.getISeriesID(), lessonBeginNotice.getILessonId());
            }
            return;
        }
        Logger.e("onLessonBeginNotice4.empty params.");
    }

    //!!!不要改动当前逻辑
    private void onLessonBeginNotice5(boolean isBackground, LessonBeginNotice lessonBeginNotice) {
        if (TextUtils.isEmpty(lessonBeginNotice.sLessonName)) {
            Logger.e("onLessonBeginNotice5.empty params.");
            return;
        }
        String msg = BaseApp.app.getString(R.string.lesson_begin_two_minute_later, new Object[]{lessonBeginNotice.sLessonName});
        if (isBackground) {
            Notifier.showLessonBeginNotification(lessonBeginNotice.lPid, msg, lessonBeginNotice.iSeriesID, lessonBeginNotice.iLessonId, true, lessonBeginNotice.iType, lessonBeginNotice.iScreenType);
        } else {
            mNotifyManager.showBroadcastDialog(msg, true, lessonBeginNotice.getISeriesID(), lessonBeginNotice.getILessonId(),
                    lessonBeginNotice.getIScreenType() == 1 ? true : false);
        }
    }

    /**
     * Cuts text to fit maxEmsWidth ems of 14sp bold type and adds an ellipsis at the end. The
     * width is textSize times maxEmsWidth: where 14sp is 42 px, maxEmsWidth 10 allows 420 px.
     * Returns null only when TextUtils.ellipsize returns null.
     */
    public static String ellipsize(String text, int maxEmsWidth) {
        TextPaint tp = new TextPaint();
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, BaseApp.app.getResources().getDisplayMetrics());
        tp.setTextSize(textSize);
        tp.setTypeface(Typeface.create((String) null, Typeface.BOLD));
        CharSequence newText = TextUtils.ellipsize(text, tp, textSize * (float) maxEmsWidth, TextUtils.TruncateAt.END);
        return newText != null ? newText.toString() : null;
    }

    private static String getStartLiveMsg(String nick, String programName) {
        return BaseApp.app.getString(R.string.begin_live_notify_short_message, new Object[]{nick, programName});
    }

    /*
    * 根据退款原因生成课程退款的通知文本，未知原因返回空串
    * */
    private String getLessonRefundString(int reasonId, String name) {
        String msg = "";
        // Each known reason fills the lesson name into its own string resource and returns at
        // once.
        switch (reasonId) {
            case 1:
                msg = BaseApp.app.getString(R.string.lesson_refund_notify_msg1, new Object[]{name});
                return msg;
            case 2:
                msg = BaseApp.app.getString(R.string.lesson_refund_notify_msg2, new Object[]{name});
                return msg;
            case 3:
                msg = BaseApp.app.getString(R.string.lesson_refund_notify_msg3, new Object[]{name});
                return msg;
            default:
                Logger.e("unknown reason id=" + reasonId);
        }
        return msg;
    }

    /**
     * Binds only when the config value is present and a user is logged in. A missing value is
     * reported to EventBus, and no retry is scheduled from here. mBindUid is set before appBind,
     * so a later logout unbinds this uid even if the bind fails. getBytes uses the platform
     * default charset.
     */
    private void bind2PushServer() {
        Logger.info("bind2PushServer.");
        String uniTicket = ConfigUtil.getString(ArkEnv.context, "PushAuthUniTicket");
        if (TextUtils.isEmpty(uniTicket)) {
            EventBus.report("can not found PushAuthUniTicket.", new Object[0]);
        } else if (UserHelper.isLoggedIn()) {
            Logger.info("bind2PushServer. appBind.");
            mBindUid = UserHelper.getUserId();
            PushMgr.getInstance().appBind(String.valueOf(mBindUid), uniTicket.getBytes());
        } else {
            Logger.e("bind2PushServer isLogined = false");
        }

    }

    /**
     * Handles lesson-begin taps forwarded while the app runs. Type 3 notices open no prompt; other
     * types show a broadcast prompt with the presenter flag and the screen-type flag.
     */
    private void onBeginLessonNotify(Context context, Intent intent) {
        NotifyBase.BeginLessonNotify notify = (NotifyBase.BeginLessonNotify) intent.getSerializableExtra(NotifyReceiver.KEY_NOTIFY_DATA);
        if (notify != null && notify.type != 3) {
            mNotifyManager.showBroadcastPrompt(notify.isPersenter, notify.iSeriesId, notify.lessonid, notify.iScreenType == 1);
        }
    }

    /**
     * Re-shows the refund text as an in-app message when it is not empty.
     */
    private void onLessonRefundNotify(Context context, Intent intent) {
        NotifyBase.LessonRefundNotify notify = (NotifyBase.LessonRefundNotify) intent.getSerializableExtra(NotifyReceiver.KEY_NOTIFY_DATA);
        if (notify != null && !TextUtils.isEmpty(notify.msg)) {
            mNotifyManager.showMessage(notify.msg);
        }
    }

    private void onBannerNotify(Context context, Intent intent) {
        Banner banner = (Banner) intent.getSerializableExtra(NotifyReceiver.KEY_NOTIFY_DATA);
        if (banner != null) {
            // The banner's system message is marked as shown before the banner is displayed.
            SysMessagesModule.setShowedSysMessageById(banner.bannerId);
            mNotifyManager.showBanner(banner);
        }
    }

    /**
     * An inner class, so it can call the module's private tap handlers. Ids other than the three
     * Notifier constants are logged together with the thread name.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), ACTION_INTENT)) {
                int id = intent.getIntExtra(NotifyReceiver.KEY_NOTIFY_ID, -1);
                switch (id) {
                    case Notifier.ID_LESSON_BEGIN:
                        onBeginLessonNotify(context, intent);
                        break;
                    case Notifier.ID_LESSON_REFUND:
                        onLessonRefundNotify(context, intent);
                        break;
                    case Notifier.ID_BANNER:
                        onBannerNotify(context, intent);
                        break;
                    default:
                        Logger.e("unknown id=" + id + "   Thread;" + Thread.currentThread().getName());
                }
            }
        }
    }

}
