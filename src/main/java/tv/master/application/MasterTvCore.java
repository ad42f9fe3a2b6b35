/*
 * A process-wide singleton that sets up the app core once. Setup starts every feature module,
 * configures the HTTP client with a CA certificate chain read from assets, installs the request
 * executor for remote function calls, and initializes the media player, with media SDK logs routed
 * to the app logger. Calls to initialize after the first completed one return immediately. The
 * media log bridge batches disk flushes: it keeps flushing while log lines arrive and does a final
 * flush once two seconds have passed since the latest line.
 */
package tv.master.application;

import android.app.Application;
import android.content.Context;

import com.duowan.ark.Ark;
import com.duowan.ark.http.HttpClient;
import com.duowan.ark.http.v2.executor.VolleyRequestExecutor;
import com.duowan.ark.util.L;
import com.duowan.ark.util.LogToES;
import com.dallevex.media.FlvSdk;
import com.dallevex.media.FlvTimer;
import com.dallevex.media.misc.FlvLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.TimerTask;

import dalritro.tv.yystreampusher.channel.yyChannelModule;
import dalritro.tv.yystreampusher.login.yyLoginModule;
import dalritro.tv.yystreampusher.media.YYMediaModule;
import dalritro.tv.yystreampusher.other.YYProtoSdkModule;

import tv.master.living.live.LiveModule;
import tv.master.living.liveroom.AnchorLiveRoomModule;
import tv.master.living.living.LivingLogicModule;
import tv.master.living.yypusher.yyStreamModule;
import tv.master.module.login.LoginModule;
import tv.master.module.room.LiveChannelModule;
import tv.master.module.room.LiveRoomModule;
import tv.master.module.room.setting.TimedOutModule;
import tv.master.module.room.subscribe.SubscribeModule;
import tv.master.module.room.tab.chat.ChatModule;
import tv.master.module.tube.TubeModule;
import tv.master.module.user.UserModule;
import tv.master.player.ClassLoadException;
import tv.master.player.MasterMediaPlayerProxy;
import tv.master.push.ServerPushModule;
import tv.master.wup.MasterWupFunction;

/**
 * 注册/初始化Core对应的Module, Library等
 * <p/>
 */
public class MasterTvCore {

    private static MasterTvCore sMasterTvCore = null;
    /**
     * Set only after all three setup steps in initialize have returned, and checked there to skip
     * repeat calls.
     */
    private boolean mInitialized = false;

    public static MasterTvCore getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists yet, and the
        // second check stops two threads from both creating one.
        if (null == sMasterTvCore) {
            synchronized (MasterTvCore.class) {
                if (null == sMasterTvCore) {
                    sMasterTvCore = new MasterTvCore();
                }
            }
        }
        return sMasterTvCore;
    }

    /**
     * Runs first in initialize, so every module is started before network and media setup.
     */
    private void initModules(Context context) {
        Ark.startModule(TubeModule.class);//视频列表
        Ark.startModule(LoginModule.class);//用户登录
        Ark.startModule(UserModule.class);//用户资料
        Ark.startModule(ServerPushModule.class);//服务器PUSH
        Ark.startModule(LiveRoomModule.class);//直播间基本信息
        Ark.startModule(LiveChannelModule.class);//直播间频道
        Ark.startModule(ChatModule.class);//直播间聊天
        Ark.startModule(SubscribeModule.class);//关注模块
        Ark.startModule(TimedOutModule.class);//关闭时间模块
        Ark.startModule(AnchorLiveRoomModule.class);
        Ark.startModule(yyLoginModule.class);//YY相关
        Ark.startModule(YYProtoSdkModule.class);
        Ark.startModule(yyChannelModule.class);
        Ark.startModule(YYMediaModule.class);
        Ark.startModule(LivingLogicModule.class);//直播逻辑
        Ark.startModule(LiveModule.class);//直播API
        Ark.startModule(yyStreamModule.class);//推流SDK
    }

    private void initHttpChannel(Context context) {
        // The client is initialized before the CA map is set on it further down.
        HttpClient.init(context);

        InputStream in = null;
        ByteArrayOutputStream out = null;
        byte[] caChain = null;
        try {
            in = context.getAssets().open("cacert.crt");
            out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
            }
            caChain = out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // If closing the input throws, the output is not closed, which has no effect for an
            // in-memory ByteArrayOutputStream.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        HashMap<String, byte[]> msMap = new HashMap<String, byte[]>();
        if (null != caChain) {
            // The certificate chain is stored under a single host-name key.
            msMap.put("login.streamapp.example", caChain);
        }
        HttpClient.setMsCAMap(msMap);
    }

    private void initWebSocketChannel() {
        MasterWupFunction.initFunctionExecutors(new VolleyRequestExecutor());
    }

    private void initNetworkChannel(Context context) {
        initHttpChannel(context);
        initWebSocketChannel();
    }

    private void initMediaSdk(Application application) {
        initLog();

        // A class load failure is only printed, so initialize still goes on to set mInitialized.
        try {
            MasterMediaPlayerProxy.init(application);
        } catch (ClassLoadException e) {
            e.printStackTrace();
        }
    }

    private void initLog() {
        FlvSdk.setLogLevel(3);
        FlvLog.registerLogger(new FlvLog.ILog() {
            // Time of the latest log line that asked for a flush; used to compute how much of the
            // quiet period is left.
            private long mTimeStampLastLog = 0;
            private static final int INTERVAL_DELAY = 2000;
            // A non-null value means a flush is already pending, so new log lines only move the
            // timestamp forward.
            private TimerTask mTimerTask;
            private Object mLock = new Object();

            // Example: a line at t=0 schedules a flush for t=2000. A line at t=1500 only updates
            // the timestamp. At t=2000 the flush runs, 500 ms have passed since the last line, so
            // another flush is set for t=3500, where 2000 ms have passed and rescheduling stops.
            private synchronized void delayFlush() {
                synchronized (mLock) {
                    mTimeStampLastLog = System.currentTimeMillis();
                    if (mTimerTask == null) {
                        scheduleDelayFlush(INTERVAL_DELAY);
                    }
                }
            }

            private void scheduleDelayFlush(long delayTime) {
                mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (mLock) {
                            // Cleared under the lock before flushing, so that if no reschedule
                            // follows, the next log line schedules a new flush.
                            mTimerTask = null;
                            LogToES.flushToDisk();
                            // Time elapsed since the last log line. Rescheduling for only the
                            // remaining part of the two seconds places the final flush two seconds
                            // after that line.
                            long delayTime = System.currentTimeMillis() - mTimeStampLastLog;
                            if (delayTime < INTERVAL_DELAY) {
                                scheduleDelayFlush(INTERVAL_DELAY - delayTime);
                            }
                        }
                    }
                };
                FlvTimer.instance().schedule(mTimerTask, delayTime);
            }

            // Verbose lines are logged but never trigger a disk flush; every other level does.
            @Override
            public void verbose(String TAG, String msg) {
                L.verbose(TAG, msg);
            }

            @Override
            public void debug(String TAG, String msg) {
                L.debug(TAG, msg);
                delayFlush();
            }

            @Override
            public void info(String TAG, String msg) {
                L.info(TAG, msg);
                delayFlush();
            }

            @Override
            public void warn(String TAG, String msg) {
                L.warn(TAG, msg);
                delayFlush();
            }

            @Override
            public void error(String TAG, String msg) {
                L.error(TAG, msg);
                delayFlush();
            }

            @Override
            public void error(String TAG, String msg, Throwable tr) {
                L.error(TAG, msg, tr);
                delayFlush();
            }
        });
    }

    /**
     * Runs in a fixed order: modules, then network channels, then the media SDK.
     */
    public void initialize(Application application) {
        if (mInitialized) {
            return;
        }

        initModules(application);
        initNetworkChannel(application);
        initMediaSdk(application);

        mInitialized = true;
    }
}
