/*
 * Sets up the app process when it starts. Config loading, framework launch, statistics, image
 * loader, APIs, routes and logging run in every process. Push registration is skipped in the push
 * service process. Database, native security init, module registration and the managers run only
 * when the process name equals mainProcessName. Some setup is posted to the UI thread, so it runs
 * after onCreate returns. Static members expose the application, a lazily started player looper,
 * the leak watcher and an exit handler that finishes all tracked activities. The memory callbacks
 * pass cache trimming on to Glide.
 */
package tv.master.application;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.HandlerThread;
import android.os.Looper;
import android.support.multidex.MultiDex;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;
import com.duowan.ark.ArkLauncher;
import com.duowan.ark.ArkModuleLocator;
import com.duowan.ark.annotation.ConfigParser;
import com.duowan.ark.http.v2.executor.VolleyRequestExecutor;
import com.duowan.ark.app.AppConfig;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.AppUtils;
import com.duowan.ark.util.UiThreadHelper;
import com.dallevex.statistics.LiveStatistics;
import com.dallevex.statistics.model.SdkConfig;
import com.logging.core.Logger;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;
import com.umeng.analytics.MobclickAgent;
import com.yy.hiidostatis.api.HiidoSDK;
import com.yy.hiidostatis.api.OnStatisListener;
import com.yy.pushsvc.PushMgr;

import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayList;
import java.util.List;

import tv.master.R;
import tv.master.api.ApiFactory;
import tv.master.wup.MasterWupFunction;
import tv.master.banner.BannerManager;
import tv.master.biz.LoginHelper;
import tv.master.biz.StatReporter;
import tv.master.biz.TvProperties;
import tv.master.course.CourseActivity;
import tv.master.data.AppDatabase;
import tv.master.debug.BuglyHelper;
import tv.master.download.DownloadManager;
import tv.master.global.UserHelper;
import tv.master.live.module.LessonRecommendManager;
import tv.master.main.HomePageActivity;
import tv.master.module.user.setting.SettingsActivity;
import tv.master.main.practise.CheckinStateHolder;
import tv.master.network.NetworkStateMonitor;
import tv.master.push.offlinepush.PushReceiver;
import tv.master.training.detail.TrainingDetailActivity;
import tv.master.training.list.TrainingListActivity;
import tv.master.tts.BaiduTtsController;
import tv.master.umeng.ShareConfig;
import tv.master.user.PresenterManager;
import tv.master.user.userinfo.PersonalPageActivity2;
import tv.master.util.ChannelUtils;
import tv.master.util.LogHelper;
import tv.master.utils.AppStartHelper;
import tv.master.utils.NativeHelper;
import tv.master.utils.TrainingFiles;
import tv.master.webview.MasterWebActivity;

public class MasterTVApplication extends BaseApp {

    /**
     * Compared with the current process name. If it does not match the package's process name
     * exactly, none of the main-process setup runs.
     */
    private static final String mainProcessName = "com.dallevex.yaoguo";

    public static boolean isBroadcasting = false;
    /**
     * Set at the very start of onCreate; it reads 0 before that.
     */
    public static long startTimeMillis = 0;

    /** Run by UserHelper.exitApp before the process exits: closes every open screen. */
    public interface ExitHandler {
        void onExit();
    }

    /**
     * The predicate accepts every activity, so all entries in activityStack are finished. Because
     * this is a public static field, the behaviour can be replaced at runtime.
     */
    public static ExitHandler exitHandler = () -> activityStack.finishMatching(activity -> true);

    /**
     * Returns the static app set in onCreate; it is null before onCreate runs.
     */
    public static Application getApp() {
        return app;
    }

    private static RefWatcher refWatcher;
    private static HandlerThread playerThread;

    /** The leak watcher that initLeakCanary installed; null before. */
    public static RefWatcher getRefWatcher(Context context) {
        return refWatcher;
    }

    /** The looper of the player's work thread, started at the first call. */
    public static synchronized Looper getPlayerLooper() {
        // Synchronized so that concurrent first calls cannot start two threads. The thread is
        // never quit here, so its looper lives as long as the process. HandlerThread.getLooper
        // waits until the looper exists.
        if (playerThread == null) {
            playerThread = new HandlerThread("PlayerWorkThread");
            playerThread.start();
        }
        return playerThread.getLooper();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so that classes in secondary dex files can be loaded
        // before onCreate touches them.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        startTimeMillis = System.currentTimeMillis();
        // Set before any other init, so getApp and code that reads the static app during later
        // steps see this instance.
        app = this;
        ChannelUtils.init(app, R.string.channel_name);

        // Loading property file.
        loadConfig();

        // app baseapp 初始化
        ArkLauncher.init(this);

        LogHelper.init(ArkModuleLocator.isDebugMode());
        // BaseApp.onCreate runs only after the config, the framework and the log helper are set
        // up, not first.
        super.onCreate();

        //初始化所有统计系统
        initStatistics();

        // Empty when the ActivityManager gives no answer, which makes both main-process checks
        // fail.
        String processName = getCurrentProcessName();
        if (processName.equals(mainProcessName)) {
            AppDatabase.init(this);
            Logger.debug((Object) "DbManager!!!");
            NativeHelper.getInstance();
            // getVersionCode returns 0 if the package lookup fails. A nonzero result is only
            // logged, and startup continues.
            int code = NativeHelper.nativeSecMidInit(this, getVersionCode(this));
            if (code != 0) {
                Logger.error("result:" + code);
            }
        }

        // These steps run later on the UI thread, in this order, so TvProperties.IS_INIT_END
        // becomes true only after share config, debug tools and the download manager are set up,
        // and AppStartHelper runs last. They are posted in every process.
        UiThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                ShareConfig.init(MasterTVApplication.this);
                initDebugTools();
                DownloadManager.init(MasterTVApplication.this);
                TvProperties.IS_INIT_END.set(true);
                AppStartHelper.init(MasterTVApplication.this);
            }
        });

        // The image loader that the older screens show their pictures with.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        // 初始化接口
        ApiFactory.init(this);
        // Wup calls are routed through a Volley-based executor; this is set right after
        // ApiFactory.init.
        MasterWupFunction.initFunctionExecutors(new VolleyRequestExecutor());

        ApiFactory.setDebug(ArkModuleLocator.isDebugMode());

        initRoutes();
        initLogging();
        // 如果当前进程被占用为Push的Service所在的进程，则不启动初始化。
        if (!PushMgr.isPushServiceProcess(this)) {
            registerPush();

            // The remaining managers and modules start only in the main process, and in the order
            // written.
            if (processName.equals(mainProcessName)) {
                //创建文件夹
                TrainingFiles.ensureDirs();
                //初始化
                ModuleRegistry.getInstance().init(this);

                // 初始化网络监控
                NetworkStateMonitor.getInstance().register();

                PresenterManager.getInstance().register();

                CheckinStateHolder.observeLoginStatus();

                StatReporter.init();

                LessonRecommendManager.getInstance().init(this);

                // TTS初始化
                BaiduTtsController.getInstance();

                // release builds only print uncaught Rx errors
                if (!ArkModuleLocator.debug) {
                    // The raw Consumer type forces a cast to Throwable in accept. Once a handler
                    // is installed, RxJava hands undeliverable errors to it instead of its default
                    // handling, so they are only printed.
                    RxJavaPlugins.setErrorHandler(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handleError((Throwable) o);
                        }

                        public void handleError(Throwable e) throws Exception {
                            e.printStackTrace();
                        }
                    });
                }

                //leakCanaryInstall
                if (ArkModuleLocator.isDebugMode()) {
                    initLeakCanary();
                }
                onAppInit(this);

                // Builds the Glide singleton now. A RuntimeException is printed so that startup
                // continues without it.
                try {
                    Glide.get(getApp());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                // Glide requires the tag id to be set before any ViewTarget is created, so this
                // stays early in startup.
                ViewTarget.setTagId(R.id.glide_tag);

                Logger.debug(Long.valueOf(LoginHelper.getUid()));
            }

        }
    }

    /**
     * 获取应用程序versionCode
     */
    public static int getVersionCode(Context context) {
        // Falls back to 0 when the package is not found.
        int versionCode = 0;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        return versionCode;
    }

    private void registerPush() {
        // The receiver component is added before PushMgr.init.
        PushMgr.getInstance().addAppReceiver(
                new ComponentName(BaseApp.app.getPackageName(), PushReceiver.class.getName()));
        PushMgr.getInstance().init(getApplicationContext(), false);
    }

    private void initDebugTools() {
        List<Class<? extends android.app.Activity>> aClass = new ArrayList<>();
        aClass.add(HomePageActivity.class);
        aClass.add(SettingsActivity.class);


        // Runs inside the posted runnable, so the user id is read at that later moment. The two
        // activity classes in the list are passed to BuglyHelper together with the channel and the
        // debug flag.
        BuglyHelper.init(this, LoginHelper.buildUserId().getLUid(), getString(R.string.channel_name), ArkModuleLocator.isDebugMode(),
                aClass);
    }


    private void initRoutes() {
        // Each add returns the manager, which lets the five activity classes be registered in one
        // chain.
        BannerManager.getInstance()
        .add(CourseActivity.class)
        .add(MasterWebActivity.class)
        .add(TrainingDetailActivity.class)
        .add(PersonalPageActivity2.class)
        .add(TrainingListActivity.class);
    }

    private boolean initLeakCanary() {
        boolean inited = false;
        // LeakCanary runs its analysis in a separate process; installing is skipped there, so
        // refWatcher stays null in that process.
        if (!LeakCanary.isInAnalyzerProcess((Context) this)) {
            refWatcher = LeakCanary.install(this);
            inited = true;
        }
        return inited;
    }


    private void loadConfig() {
        String config = AppUtils.readAsset(this,"ark.config");
        try {
            // If parsing throws, the error is logged and BaseApp.config keeps its previous value.
            BaseApp.config = ConfigParser.parse(AppConfig.class, config);
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * Package-private. Returns an empty string when the ActivityManager or its process list is
     * null, or when no entry has this pid. The process list is fetched twice: once for the null
     * check and once for the loop.
     */
    String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (mActivityManager == null || mActivityManager.getRunningAppProcesses() == null) {
            return "";
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }


    private void initStatistics() {
        //hiido sdk 配置
        HiidoSDK.Options op = new HiidoSDK.Options();
        // Logging off and a send threshold of 0 are the only options set. The listener returns
        // UserHelper.getUserId whenever the SDK asks, so the current uid is used at report time.
        op.isLogOn = false;
        op.behaviorSendThreshold = 0;
        //初始化hiido sdk
        HiidoSDK.instance().setOptions(op);
        HiidoSDK.instance().appStartLaunchWithAppKey(this
            , getString(R.string.hdstatis_appkey)
            , ""
            , ChannelUtils.channel,new OnStatisListener() {
                @Override
                public long getCurrentUid() {
                    return UserHelper.getUserId();
                }
            });

        MobclickAgent.UMAnalyticsConfig config = new MobclickAgent.UMAnalyticsConfig(this
            , ChannelUtils.getStringResource(R.string.umeng_appkey)
            , ChannelUtils.channel);
        MobclickAgent.startWithConfigure(config);
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);
        if (ArkModuleLocator.debug) {
            MobclickAgent.setDebugMode(true);
        }

        try {
            String appKeyLive;
            // The test key is chosen when either debug flag is true. Any exception from the live
            // statistics setup is logged and does not stop startup.
            if (ArkModuleLocator.isDebugMode() || ArkModuleLocator.debug)
                appKeyLive = "yaoguo_android_test";
            else
                appKeyLive = "yaoguo_android";
            String channelLive = ChannelUtils.channel;
            SdkConfig liveSdkConfig = new SdkConfig(appKeyLive, channelLive, String.valueOf(getVersionCode(this)), "yglive");
            LiveStatistics.init(this, liveSdkConfig);
            LiveStatistics.registerLifecycle();
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    private void initLogging() {
        // The debug flag is set first, and then the logger is disabled.
        Logger.getInstance().setDebug(ArkModuleLocator.debug).setEnabled(false);
    }

    /**
     * App 初始化完毕后一些特殊的处理
     */
    public static void onAppInit(Context context) {
    }


    /**
     * 内存泄露 OOM 优化
     *
     * @param level 内存等级
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);

        // At TRIM_MEMORY_UI_HIDDEN the memory cache is cleared and then also trimmed; other levels
        // are only trimmed.
        if (level == TRIM_MEMORY_UI_HIDDEN)
            Glide.get(this).clearMemory();

        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }
}
