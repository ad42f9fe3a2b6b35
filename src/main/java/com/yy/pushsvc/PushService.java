/*
 * Keeps a push connection alive inside an Android service: onCreate loads the native library,
 * opens the database and starts periodic timer tasks, and the first onStartCommand resolves the
 * push channel, builds the sender and keepalive manager, registers device data with the native
 * layer and connects when the network is up. Binder calls, receivers and worker threads post
 * numbered events through sendEvent to a main-thread Handler. sendEventToService handles some
 * events itself and passes the rest to the current PushState, which setState replaces.
 * handlePushMessage deduplicates server messages and shows notifications or forwards payloads to
 * apps.
 */
package com.yy.pushsvc;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.Log;

import com.yy.pushsvc.message.AppRegisterPacket;
import com.yy.pushsvc.message.EmptyRequestType2;
import com.yy.pushsvc.message.EmptyRequestType302;
import com.yy.pushsvc.message.EmptyRequestType301;
import com.yy.pushsvc.message.SingleIntRequest;
import com.yy.pushsvc.message.PushReqUploadTypeStates;
import com.yy.pushsvc.message.FlagStringListRequest;
import com.yy.pushsvc.message.StringListRequest;
import com.yy.pushsvc.message.RegistrationRequest;
import com.yy.pushsvc.message.NotificationRequest;
import com.yy.pushsvc.message.ShortNotificationRequest;
import com.yy.pushsvc.message.NotificationSettingsMessage;
import com.yy.pushsvc.message.PushMessage;
import com.yy.pushsvc.message.RawBytesMsg;
import com.yy.pushsvc.message.StringIntResponse;
import com.yy.pushsvc.state.ConnectedState;
import com.yy.pushsvc.state.PushState;
import com.yy.pushsvc.state.StateConnecting;
import com.yy.pushsvc.state.StateConnectionBroken;
import com.yy.pushsvc.state.StateInit;
import com.yy.pushsvc.timer.PushAppBindTimerTask;
import com.yy.pushsvc.timer.PushAppUnbindTimerTask;
import com.yy.pushsvc.timer.PushCheckNetAccessTimerTask;
import com.yy.pushsvc.timer.PushLinkKeepAliveTimerTask;
import com.yy.pushsvc.timer.PushLinkMonitorTimerTask;
import com.yy.pushsvc.timer.PushNetStateTimerTask;
import com.yy.pushsvc.timer.PushReloginTimerTask;
import com.yy.pushsvc.timer.PushStateCollectionTimerTask;
import com.yy.pushsvc.timer.PushTimerWorker;
import com.yy.pushsvc.timer.PushUploadCollectedStatesTask;
import com.yy.pushsvc.timer.PushUploadLogTask;
import com.yy.pushsvc.jni.PushNativeEventHandler;
import com.yy.pushsvc.jni.nativeHelper;
import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.TimeUtil;
import com.yy.sdk.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Push service.
 * This service gets messages from the push server and provides the push service for the apps.
 */
public class PushService extends Service
{
	private static final String SIM_STATE_ACTION = "android.intent.action.SIM_STATE_CHANGED";
    private static final String LOG_TAG = "PushService";
    /**
     * Message type that handlePushMessage always forwards to the target app, even while a
     * third-party channel is active and allowed; every other app-targeted type is dropped in that
     * case.
     */
    private static final int PUSH_MSG_TYPE_DEFAULT = 300;
    /**
     * Passed to nativeHelper.setCrashInfo in onCreate together with CRASH_REPORT_MODE and the path
     * of PushLogger's info file.
     */
    private static final int CRASH_INFO_TYPE = 300;
    private static final int DEFAULT_RETRY_COUNT = 30;
    private static final int CRASH_REPORT_MODE = 2;
    /**
     * Sliding window used by checkShouldExit: a start counts toward the limit only when it comes
     * within 60 seconds (60 × 1000 ms) of the previously recorded start, otherwise the count goes
     * back to 1.
     */
    private static final long RESTART_WINDOW_SEC = 60;
    /**
     * A start that raises the in-window count to this value, the fifth quick start in a row, makes
     * onCreate stop the service, and onDestroy then ends the whole process.
     */
    private static final int MAX_RESTART_TIMES = 5;
    /**
     * Bit masks tested against msgType of broadcast messages (appKey 0). The simple bit is checked
     * first, so a type of 3, carrying both bits, takes the simple-notification path and the URL
     * bit is never looked at.
     */
    private static int SIMPLE_PUSH_FLAG = 1;
    private static int URL_PUSH_FLAG = 2;

    /**
     * Published in onCreate only after the restart check passes, so it stays null when the library
     * fails to load or the service exits early; the static onAppReceiveMsg checks for that before
     * touching the database.
     */
    private static PushService instance = null;
    /**
     * Keepalive manager and app message sender are both created in the first onStartCommand; until
     * then they are null, and the helpers that send results to apps depend on the sender being
     * set.
     */
    private PushKeepaliveMgr pushManager = null;
    private Push2AppMsgSender push2AppSender = null;
    /**
     * Only assigned by its initializer, so it is 0 here; setPushInfo2JNI copies it into the kind
     * field of the registration request.
     */
    private static byte protocolType = 0;
    /**
     * Built at field initialization with Handler's no-argument constructor, so it is bound to the
     * Looper of the thread that creates the service, which for an Android service is the main
     * thread; every sendEvent call is delivered there in posting order.
     */
    private ServiceHandler messageHandler = new ServiceHandler(this);
    /**
     * Created in the first onStartCommand around a nativeHelper with a PushNativeEventHandler for
     * this service; setState, sendStartPacket, sendStopPacket and the state upload all send
     * through it.
     */
    private RequestSender messageSender = null;
    /**
     * App key to ticket registrations, filled by onAppRegister and cleared per key by
     * onAppDeregister. A TreeMap keeps the keys sorted, and registering the same key again keeps
     * only its latest ticket.
     */
    private Map<Integer, byte[]> appRegisterMap = new TreeMap<Integer, byte[]>();
    private PushServiceBroadcastReceiver serviceReceiver;
    private PushNetworkChangeReceiver networkChangeReceiver;
    /**
     * Process id returned by nativeHelper.startJNIWatcher; it stays -1 until a watcher starts. A
     * positive pid is also saved in the database so the next service instance can stop the old
     * watcher before starting its own.
     */
    private int jniWatcherPid = -1;
    private int jniWatcherFlag = 1;
    /**
     * Device id and MAC bytes set by setPushInfo2JNI, either from stored account data or read from
     * the device with fake or random fallbacks, and set back to null by resetPushDeviceInfo2DB.
     */
    private byte[] deviceId = null;
    private byte[] mac = null;
    /**
     * Guards the one-time setup block of onStartCommand; later start commands skip it and only
     * handle app registration and the screen receiver.
     */
    private boolean started = false;
    /**
     * Current connection state; null until the first onStartCommand picks StateInit or
     * StateConnecting. Every event that sendEventToService does not finish itself is handed to it.
     */
    private PushState state;
    /**
     * Cached push token, filled lazily by getTokenId from stored device info or directly by
     * setPushInfo2JNI, and cleared by resetPushDeviceInfo2DB.
     */
    private String token;

    /**
     * Built and checked in onCreate before the restart check, because checkShouldExit reads its
     * start bookkeeping from it; it stays null when the native library failed to load.
     */
    private PushDBHelper database = null;
    private boolean libLoaded = false;
    /**
     * Set when the restart limit is hit in onCreate or when event 205 arrives; onStartCommand then
     * refuses further starts and onDestroy calls System.exit(0) at its end.
     */
    private boolean shouldExit = false;
    /**
     * Same object as this, stored in onCreate; the tag methods of the binder use it to look up the
     * app key.
     */
    private PushService serviceContext = null;
    private NetUtil.ENetworkState networkState = null;

    private boolean busyFlag = false;
    /**
     * Connection and relogin counters. setState resets the connect count and then increments it,
     * so it reads 1 right after every switch to a connected state.
     */
    private Integer connectCount = 0;
    private Integer reloginCount = 0;
    private PushTimerWorker timerWorker = null;
    private boolean restartRequested = false;
    /**
     * Seconds since boot taken in onCreate (elapsedRealtime / 1000), and the wall-clock start in
     * milliseconds that seeds the running-time and status tables in the database.
     */
    private long bootTimeSec = -1L;
    private long startTimeMillis = -1;
    private boolean sentAppState = false;
    private boolean ready = true;
    private boolean logUploadPending = false;
    /**
     * Wall-clock seconds of the last onTrimMemory callback; -1 means none yet.
     * uploadPushStatesToServer only logs it when it lies at most 15 minutes back.
     */
    private long trimMemoryTime = -1L;
    /**
     * Channel name turned into the registration flags by setPushInfo2JNI; it starts as the
     * built-in channel and is replaced by a third-party type taken from the start intent or from
     * the database.
     */
    private String channelName = "yypush";
    /**
     * Token from the third-party channel, sent as extra in registration, bind and unbind requests.
     * While it is null, a token broadcast from another channel makes the service ask the app to
     * unregister that channel.
     */
    private byte[] thirdPartyToken = null;
    PushScreenChangedReceiver screenReceiver = null;
    /**
     * Set by initRestartTimer to the PendingIntent behind the 30-second restart alarm.
     */
    private PendingIntent restartIntent = null;
    /**
     * Running latency totals fed by recordLatency; latencyStartTime marks the first sample after a
     * reset and becomes the start of the type 6 range added to the uploaded states.
     */
    private long latencySum = 0L;
    private long latencyCount = 0L;
    private long latencyStartTime = 0L;
    /**
     * Counter kept by incrementRestartCount; setState sets it back to 0 when a connected state is
     * entered.
     */
    private int restartCount = 0;
    /**
     * Relogin delays in milliseconds, chosen by reloginIndex on each relogin failure (event 32):
     * 30 s, 60 s, 120 s, 240 s, then 480 s for every further failure. setState resets the index
     * when the link connects.
     */
    private long[] reloginBackoffMs = new long[] { 30000L, 60000L, 120000L, 240000L, 480000L };
    private int reloginIndex = 0;
    /**
     * Packets still waiting after uploadPushStatesToServer sent the first one; takeUploadPackage
     * drains them one at a time, oldest first.
     */
    ArrayList<PushReqUploadTypeStates> uploadPackages = null;
    private int counter = 0;


    public enum PushChannelType
    {
    	E_PUSH_CHANNEL_YY,
    	E_PUSH_CHANNEL_XIAOMI,
    	E_PUSH_CHANNEL_HUAWEI;
    	
    	private PushChannelType()
    	{
    	}
    }
    

   
    /***
     * Return instance of this service
     * @return
     */
    public static PushService getInstance()
    {
        return instance;
    }
    
    /**
     * Static entry that records message state 2, the same value as markMsgReceived and the
     * binder's setInterval write, for msgID. It silently does nothing before onCreate has
     * published the instance and created the database.
     */
    public static void onAppReceiveMsg(long msgID)
    {
    	Logger.getInstance().debug("PushService.onAppReceiveMsg try msgID=" + msgID);
    	if (instance != null && instance.database != null)
    	{
    		Logger.getInstance().debug("PushService.onAppReceiveMsg do save to db");
    		instance.database.addMsgState(msgID, 2L);
    	}
    }
    

    /**
     * Callback for service bound
     *
     * @param intent
     * @return Stub of IPushSvc, or null when the library is not loaded
     */
    @Override
    public IBinder onBind(Intent intent)
    {
        Logger.getInstance().debug("PushService.onBind onBinder");
        // Without the native library no binder is handed out, so a client binding to the service
        // gets no interface to call.
        if (!this.libLoaded)
        {
            return null;
        }
        return binder;
    }
    
    /**
     * Callback for service unbound
     * @param intent
     * @return
     */
    @Override
    public boolean onUnbind(Intent intent)
    {
    	// A client that unbinds with its AppID is deregistered through event 201, which
    	// onAppDeregister applies later on the main thread.
    	if (intent != null && intent.hasExtra("AppID"))
    	{
    		this.sendEvent(201, Integer.valueOf(intent.getIntExtra("AppID", 0)));
    	}
    	Logger.getInstance().debug("PushService.onUnbind");
    	// Returning true asks Android to call onRebind instead of onBind when a client binds to
    	// the service again.
    	return true;
    }
    
    @Override
    public void onLowMemory()
    {
    	Logger.getInstance().debug("PushService.onLowMemory");
    	super.onLowMemory();
    }
    
    @SuppressLint("NewApi")
    @TargetApi(16)
    @Override
    public void onTrimMemory(int level)
    {
    	Logger.getInstance().debug("PushService.onTrimMemory level=" + level);
    	super.onTrimMemory(level);
    	// Only the timestamp is kept; uploadPushStatesToServer compares it with the current time
    	// to log recent memory pressure.
    	this.trimMemoryTime = TimeUtil.currentTimeSec();
    }
    
    @Override
    public void onRebind(Intent intent)
    {
    	Logger.getInstance().debug("PushService.onRebind");
    	super.onRebind(intent);
    }
    
    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
    	Logger.getInstance().debug("PushService.onTaskRemoved");
    	super.onTaskRemoved(rootIntent);
    }
    

    /**
     * Callback when service created.
     * When service created, messages of necessary permissions should be registered for communication between push service and apps.
     */
    @Override
    public final void onCreate()
    {
        Logger.getInstance().debug("PushService.onCreate enter");
        //  get the time since boot
        this.bootTimeSec = SystemClock.elapsedRealtime() / 1000L;
        this.startTimeMillis = TimeUtil.currentTimeMillis();
        PushPingMgr.getInstance().setPushService(this);
        
        // Crash reporting is set up unless the manifest meta-data YYPushTest is true; the callback
        // logs the error and records in PushLogger whether the crash was native or Java.
        if (!this.isPushTest())
        {
            Log.i(LOG_TAG, "PushService.onCreate use crash report");
            //  crash report
            CrashReport.init(this.getApplicationContext(), PushConstants.getYYPushServiceName(), "official");
            CrashReport.setAppVersion(String.valueOf(PushConstants.getVersionCode()));
            CrashReport.setCrashCallback(new CrashReport.CrashCallback() {
                public void a(String errMsg, boolean isNativeError, String stackInfo) {
                    Logger.getInstance().debug("PushService.onCreate error " + errMsg + " - " + isNativeError + " - " + stackInfo);
                    PushLogger.getInstance().logError(isNativeError ? "native" : "java");
                }
            });
        }
        else
        {
            Log.i(LOG_TAG, "PushService.onCreate do not use crash report");
        }
     
        //  push context init
        PushConfig.getInstance().setContext(this.getApplicationContext());
        PushLogger.getInstance().init(this);
        PushLogger.getInstance().logStart();
        
        // Runs before the app list and the device summary are logged, so that Logger can take its
        // path from the log path file first.
        loadLogPath();
        // Reads the YYPushRestart meta-data, true when absent, into PushConstants; onStartCommand
        // checks it later before starting the watcher process.
        PushConstants.setRestartEnabled(this.isRestartEnabled());
        this.printAppListToLog();
        Logger.getInstance().debug("PushService.onCreate ver=" + PushConstants.getVersionCode() + ", manufacturer=" + Build.MANUFACTURER + ", sys ver=" + Build.VERSION.RELEASE +
        		", available internal sotrage size=" + Formatter.formatFileSize(this.getBaseContext(), this.getAvailableInternalStorage()) +
        		", available memory=" + Formatter.formatFileSize(this.getBaseContext(), this.getAvailableMemory()));
        
        //  load the push library
        for (int i = 0; i < 3; ++i)
        {
            // Up to three loading attempts. Success sets libLoaded and leaves the loop; only a
            // failure on the third attempt (i == 2) takes the upload-and-exit path below.
            try
            {
                System.loadLibrary("yypushsvc");
                this.libLoaded = true;
                break;
            }
            catch (Throwable e)
            {
                Logger.getInstance().debug("load lib error at create:" + e.getMessage());
                if (2 == i)
                {
                    //  when the last load failed, upload some basic info to the server for tracing.
                    Runnable task = new Runnable() {
                        @Override
                        public void run()
                        {
                            try
                            {
                                TreeMap<String, String> params = new TreeMap<String, String>();
                                params.put("UploadReason", "LoadLibFailed");
                                params.put("mac", AppUtil.getMac(PushService.this.getApplicationContext()));
                                params.put("imei", AppUtil.getImei(PushService.this.getApplicationContext()));
                                params.put("push_sdk_ver", String.valueOf(PushConstants.getVersionCode()));
                                params.put("brand", Build.BRAND);
                                params.put("model", Build.MODEL);
                                params.put("SDKVer", Build.VERSION.SDK);
                                params.put("SysVer", Build.VERSION.RELEASE);
                                params.put("PushSDKType", "0");
                                params.put("AppPkgName", PushService.this.getApplicationContext().getPackageName());
                                params.put("AppID", String.valueOf(AppUtil.getAppKey(PushService.this.getApplicationContext())));
                                //  up to three upload attempts
                                for (int attempt = 1; !HttpHelper.postStatistics(PushService.this.getApplicationContext(), params) && attempt < 3; ++attempt)
                                {
                                }
                                // Event 205 is sent whether or not an upload succeeded; only an
                                // exception thrown while gathering or posting the details skips
                                // it.
                                PushService.this.sendEvent(205, null);
                            }
                            catch (Exception e)
                            {
                            	Logger.getInstance().debug("PushService.onCreate in thread to upload info, upload failed: " + ExceptionUtil.getStackTrace(e));
                            }
                        }
                    };
                    Thread thread = new Thread(task);
                    thread.start();
                    // Returning here leaves the database, serviceReceiver, instance and
                    // timerWorker unset; onDestroy checks the worker and each receiver for null
                    // before using them.
                    return;
                }
            }
        }
        
        //  register local receiver for broadcasts sent by other apps that use third party push service
        IntentFilter localFilter = new IntentFilter();
        // The action name is built from this app's key, so each host app listens on its own action
        // for broadcasts from third-party channels; msgReceiver is defined further below, next to
        // the binder.
        localFilter.addAction(PushConstants.buildActionName(AppUtil.getAppKey(this.getApplicationContext())));
        this.registerReceiver(msgReceiver, localFilter);
        
        //  get the network state
        this.networkState = NetUtil.getNetworkState(this);
        
        //  start work in native lib
        nativeHelper.nativeStart();

        //test receiver register
        try
        {
            // Diagnostic only: lists the manifest receivers that answer the same app-key action.
            // Any failure is logged and setup continues.
            PackageManager pkgManager = this.getPackageManager();
            Intent immediateIntent = new Intent(PushConstants.buildActionName(AppUtil.getAppKey(this.getApplicationContext())));
            List<ResolveInfo> list = pkgManager.queryBroadcastReceivers(immediateIntent, 0);
            if (list != null && list.size() > 0)
            {
                for (ResolveInfo info : list)
                {
                    ComponentName cn = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
                    Logger.getInstance().debug("PushService.onCreate get static receiver: " + (cn != null ? cn.toString() : "null"));
                }
            }
            else
            {
                Logger.getInstance().debug("PushService.onCreate get no static receiver");
            }
        }
        catch (Exception e)
        {
            Logger.getInstance().debug("PushService.onCreate get static receiver has error");
        }
        
        //  construct the db
        this.database = new PushDBHelper(this);
        // Checked and rebuilt if needed before checkShouldExit reads start bookkeeping from it and
        // before the tables below get their first records.
        this.database.checkAndRebuild();
        
        // check auto-restart duty
        if (this.checkShouldExit())
        {
        	// Marking shouldExit makes onDestroy end the process after stopSelf; no receiver or
        	// timer has been registered on this path.
        	this.shouldExit = true;
        	this.stopSelf();
        }
        else
        {
        	// add to db
            database.addPushSvcRunningTime(startTimeMillis, startTimeMillis);
            // Each time table starts with a zero-length record at startTimeMillis that later
            // updates extend. The TCP table starts as disconnected, so setState sees the first
            // connect as a change from 0 to 1.
            NetUtil.ENetworkState thisState = NetUtil.getNetworkState(this);
            database.addNetworkStatusToTimeTable(thisState.ordinal(), startTimeMillis, startTimeMillis);
            database.addTcpStatusToTimetable(false, startTimeMillis, startTimeMillis);
            database.addAppRunningStatus(AppUtil.getAppRunningStatus(this), startTimeMillis, startTimeMillis);
            
            //set the path to jni log lib
            if (PushConstants.getLogDirName() != null && Logger.getInstance().getLogPath() != null)
            {
                Logger.getInstance().debug("PushService.onCreate get jni log path normally");
                nativeHelper.setJNILogInfo(PushConstants.getLogDirName().getBytes(), Logger.getInstance().getLogPath().getBytes());
            }
            else
            {
                //  init jni log failed, use default to continue
                Logger.getInstance().debug("PushService.onCreate get jni log path failed, used other");
                // Fallback log target on external storage under the service name and this package,
                // used when either the configured directory name or Logger's path is missing.
                String jniLogDir = "push_jni_log";
                String jniLogPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + 
                					PushConstants.getYYPushServiceName() + "/log/" +  this.getApplicationContext().getPackageName();
                nativeHelper.setJNILogInfo(jniLogDir.getBytes(), jniLogPath.getBytes());
            }
            
            // Hands the native side the crash info type, the report mode and the path of
            // PushLogger's info file.
            nativeHelper.setCrashInfo(CRASH_INFO_TYPE, CRASH_REPORT_MODE, PushLogger.getInstance().getInfoFile().getBytes());
            
            //  register the broadcast message
            this.serviceReceiver = new PushServiceBroadcastReceiver();
            this.serviceReceiver.setPushService(this);
            IntentFilter localMsgFilter = new IntentFilter();
            // The action is keyed by this app's key as well, so broadcasts aimed at another app's
            // push service id are not delivered to this receiver.
            localMsgFilter.addAction(PushConstants.getPushServiceNameForId(AppUtil.getAppKey(this)));
            this.registerReceiver(serviceReceiver, localMsgFilter);
            
            //  keep the instance
            this.instance = this;
            this.serviceContext = this;
            // Periodic tasks: network state and state collection every 60000 ms, keepalive every
            // 1000 ms, collected-state upload every 5000 ms, net access check and link monitoring
            // every 1800000 ms (30 minutes); all six are created with the flag true.
            this.timerWorker = new PushTimerWorker(this);
            this.timerWorker.addTask(new PushNetStateTimerTask(60000L, true));
            this.timerWorker.addTask(new PushStateCollectionTimerTask(60000L, true));
            this.timerWorker.addTask(new PushLinkKeepAliveTimerTask(1000L, true));
            this.timerWorker.addTask(new PushUploadCollectedStatesTask(5000L, true));
            this.timerWorker.addTask(new PushCheckNetAccessTimerTask(1800000L, true));
            this.timerWorker.addTask(new PushLinkMonitorTimerTask(1800000L, true));
            // Started last, after the instance and serviceContext fields are set; the worker was
            // built with this service.
            this.timerWorker.start();
        }
    }

    /**
     * Standard callback when service destroyed
     */
    @Override
    public final void onDestroy()
    {
        Logger.getInstance().debug("PushService.onDestroy service on destroy");
    	
    	//  stop jni watcher
    	if (this.libLoaded)
    	{
    		// Teardown runs in this order: watcher, keepalive manager, timer worker, native
    		// service, then receivers; the native calls are made only when the library had loaded.
    		nativeHelper.stopJNIWatcher(this.jniWatcherPid);
    	}
    	PushLogger.getInstance().logEnd();
    	
        //  stop the keepalive manager
        if (this.libLoaded && getPushManager() != null)
        {
            Logger.getInstance().debug("PushService.onDestroy begin destroy keepalive manager");
            getPushManager().stopKeepalive();
            Logger.getInstance().debug("PushService.onDestroy end destroy keepalive manager");
        }
        
        //  stop timer worker
        try
        {
        	if (this.timerWorker != null)
        	{
        		// Errors from stopping the worker are logged so the rest of the teardown still
        		// runs.
        		this.timerWorker.stop();
        	}
        }
        catch (Exception e)
        {
        	Logger.getInstance().debug("PushService.onDestroy stop timer worker error: " + ExceptionUtil.getStackTrace(e));
        }
        
        //  stop the service native
        if (this.libLoaded)
        {
            try
            {
                Logger.getInstance().debug("PushService.onDestroy begin stop service");
                nativeHelper.stopService();
                Logger.getInstance().debug("PushService.onDestroy end stop service");
            }
            catch (Exception e)
            {
                Logger.getInstance().debug("PushService.onDestroy nativeHelper lib error at destory");
            }
            
        }
        
        //  unregister the network receiver
        if (this.libLoaded && networkChangeReceiver != null)
        {
            Logger.getInstance().debug("PushService.onDestroy begin unregister receiver");
            // networkChangeReceiver only exists after the first onStartCommand has run, hence the
            // null check before unregistering.
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
            Logger.getInstance().debug("PushService.onDestroy end unregister receiver");
        }
        
        //  stop receivers
        try
        {
        	// All three unregister calls share one try block, so an exception from the first one
        	// skips the ones after it.
        	if (this.serviceReceiver != null)
        	{
        		unregisterReceiver(this.serviceReceiver);
        		this.serviceReceiver = null;
        	}
        	if (this.screenReceiver != null)
        	{
        		unregisterReceiver(this.screenReceiver);
        		this.screenReceiver = null;
        	}
        	if (this.msgReceiver != null)
        	{
        		unregisterReceiver(this.msgReceiver);
        		this.msgReceiver = null;
        	}
        }
        catch (Exception e)
        {
        	Logger.getInstance().debug("PushService.onDestroy unregisterReceiver mSvcBroadcastReceiver error: " + ExceptionUtil.getStackTrace(e));
        }
        
        // System.exit comes after super.onDestroy, so the lifecycle callback completes before the
        // process ends when the restart limit or event 205 asked for it.
        super.onDestroy();
        
        Logger.getInstance().debug("PushService.onDestroy service destroy ok");
        
        if (this.shouldExit)
        {
        	System.exit(0);
        }
    }

    /**
     * Standard callback when service started
     *
     * @param intent
     * @param flags default values
     * @return flags
     */
    @SuppressLint("SimpleDateFormat")
    @Override
	public final int onStartCommand(Intent intent, int flags, int startId)
    {
    	Logger.getInstance().debug("PushService.onStartCommand package name " + this.getApplicationContext().getPackageName() + 
    			", intent=" + (intent == null ? "null" : "not null"));
        
        //  check start id
    	if (intent != null && intent.hasExtra("StarterIdenfication"))
    	{
    		// StarterIdenfication is only logged; initRestartTimer sets it to Alarm on the intent
    		// its alarm sends.
    		String starter = intent.getStringExtra("StarterIdenfication");
    		Logger.getInstance().debug("PushService.onStartCommand start id=" + starter);
    	}

        //  check whether should exit
    	if (this.shouldExit)
    	{
    		Logger.getInstance().debug("PushService.onStartCommand should exit");
    		// START_NOT_STICKY tells Android not to recreate the service after its process is
    		// killed.
    		return Service.START_NOT_STICKY;
    	}
        
        //  register in start command
        if (!started)
        {
            started = true;
            
            //  get third party push config
            PushConstants.setThirdPartyPushName("yypush");
            // A server setting of exactly false, stored by onReceivedCtlMsg, forces the built-in
            // channel; an absent or any other value lets the intent or the database choose a
            // third-party channel.
            String dbThirdPartyPushConfig = this.database.getStrVal("DBKeyUseThirdPartyPushFromSrvConfig");
            if (dbThirdPartyPushConfig == null || !dbThirdPartyPushConfig.equals("false"))
            {
                try
                {
                    // Case one: the app passed both PushType and ThirdPartyToken. They become the
                    // active channel and token and are stored, so a later start without these
                    // extras can restore them.
                    if (intent != null && intent.hasExtra("PushType") && intent.hasExtra("ThirdPartyToken"))
                    {
                        PushConstants.setThirdPartyPushName(intent.getStringExtra("PushType"));
                        this.channelName = PushConstants.getThirdPartyPushName();
                        this.thirdPartyToken = intent.getByteArrayExtra("ThirdPartyToken");
                        Logger.getInstance().debug("PushService.onStartCommand use third party push, manufacturer=" + this.channelName + 
                        		", token=" + (this.thirdPartyToken == null ? "null" : new String(this.thirdPartyToken)));
                        this.database.setStrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        this.database.setStrVal("DBKeyThirdPartyPushType", intent.getStringExtra("PushType"));
                        if (this.thirdPartyToken != null)
                        {
                            this.database.setStrVal("DBKeyThirdPartyPushToken", new String(this.thirdPartyToken));
                        }
                        else
                        {
                            Logger.getInstance().debug("PushService.onStartCommand use third party push, mThirdPartyPushToken is null");
                        }
                    }
                    else if (intent != null && intent.hasExtra("PushType"))
                    {
                        String pushType = intent.getStringExtra("PushType");
                        if (pushType == null || pushType.equals("yypush"))
                        {
                            Logger.getInstance().debug("PushService.onStartCommand use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                        }
                        else
                        {
                        	//  app tried register third party push failed
                        	String dbThirdPartyToken = this.database.getStrVal("DBKeyThirdPartyPushToken");
                        	Logger.getInstance().debug("PushService.onStartCommand app register third party push failed, third party token from db=" + dbThirdPartyToken);
                        	if (dbThirdPartyToken != null)
                        	{
                        		this.thirdPartyToken = dbThirdPartyToken.getBytes();
                        	}
                        	if (pushType != null && this.thirdPartyToken != null)
                        	{
                        		Logger.getInstance().debug("PushService.onStartCommand use third party push=" + pushType);
                        		this.channelName = pushType;
                        		PushConstants.setThirdPartyPushName(pushType);
                        		this.database.setStrVal("DBKeyUseThirdPartyPushFromAPPConfig", "true");
                        		this.database.setStrVal("DBKeyThirdPartyPushType", pushType);
                        	}
                        	else
                        	{
                        		Logger.getInstance().debug("PushService.onStartCommand can't get third party token from db, use yy push, manufacturer=" + intent.getStringExtra("PushType"));
                        		this.database.setStrVal("DBKeyUseThirdPartyPushFromAPPConfig", "false");
                        		this.database.setStrVal("DBKeyThirdPartyPushType", "yypush");
                        		
                        		//  app must unregister the third party push
        						Intent localIntent = new Intent(PushConstants.getMsgFromServiceReceiverAction());
        						// The broadcast is limited to this package by setPackage and
        						// carries the channel type the app should drop.
        						localIntent.putExtra("UnregThirdPartyPush", pushType);
        						localIntent.setPackage(this.getPackageName());
        						sendBroadcast(localIntent);
                            }
                        }
                    }
                    else
                    {
                    	// Case three: no PushType extra. The stored third-party setup is used only
                    	// when the stored flag is true and both the type and the token are stored.
                    	String dbThirdPartyToken = this.database.getStrVal("DBKeyThirdPartyPushToken");
                    	String dbThirdPartyPush = this.database.getStrVal("DBKeyUseThirdPartyPushFromAPPConfig");
                    	String dbThirdPartyPushType = this.database.getStrVal("DBKeyThirdPartyPushType");
                    	if (dbThirdPartyPush != null && dbThirdPartyPush.equals("true") && dbThirdPartyPushType != null && dbThirdPartyToken != null)
                    	{
                        	Logger.getInstance().debug("PushService.onStartCommand use third party push, config from db: third push config=" + dbThirdPartyPush + ", third push type=" + dbThirdPartyPushType + ", third push token=" + new String(dbThirdPartyToken));
                        	this.thirdPartyToken = dbThirdPartyToken.getBytes();
                        	PushConstants.setThirdPartyPushName(dbThirdPartyPushType);
                        	this.channelName = PushConstants.getThirdPartyPushName();
                    	}
                    	else
                    	{
                        	Logger.getInstance().debug("PushService.onStartCommand not use third party push, config from db: third push config=" + dbThirdPartyPush + ", third push type=" + dbThirdPartyPushType);
                    	}
                    }
                }
                catch (Exception e)
                {
                	Logger.getInstance().debug("PushService.onStartCommand in third party push config error: " + ExceptionUtil.getStackTrace(e));
                }
            }
            else
            {
            	Logger.getInstance().debug("PushService.onStartCommand get in db, not use third party push=" + dbThirdPartyPushConfig);
            	PushConstants.setThirdPartyPushName("yypush");
            	this.channelName = PushConstants.getThirdPartyPushName();
            }

            WakeUpHelper.getInstance().markInitialized();

            // The repeating wake-up alarm is set up even when the native library failed, since it
            // comes before the libLoaded check.
            setWakeUpBroadcastReceiver();
            if (!this.libLoaded)
            {
                Logger.getInstance().debug("PushService.onStartCommand load library failed");
                return Service.START_NOT_STICKY;
            }
            
            // A config file whose content is a valid IP address turns on debug mode here and is
            // later sent to the native layer as the access point address.
            String config = ConfigFileReader.loadConfigFile();
            boolean bHasConfigIP = false;
            if (config != null && ExceptionUtil.isValidIp(config))
            {
                bHasConfigIP = true;
            }
            if ((intent != null && intent.hasExtra("TestFlag") && intent.getBooleanExtra("TestFlag", false)) || bHasConfigIP)
            {
            	Logger.getInstance().debug("PushService.onStartCommand bHasConfigIP=" + bHasConfigIP + ", test");
                PushConstants.setDebugMode(true);
            }

            // Compares with the debug flag saved by the previous start; a switch between test and
            // normal mode resets the max broadcast id that goes into the registration request.
            boolean lastLoginIsTest = this.database.readTestFlag();
            if (lastLoginIsTest != PushConstants.isDebugMode())
            {
            	Logger.getInstance().debug("PushService.onStartCommand lastLoginIsTest=" + lastLoginIsTest + 
            					", thisLoginIsTest=" + PushConstants.isDebugMode() + ", should reset max broad id");
            	PushConfig.getInstance().resetMaxBroad();
            }
            
            // Created before the keepalive manager and before any state is set, because setState,
            // sendStartPacket and the state upload all send through this sender.
            this.messageSender = new RequestSender(new nativeHelper(this.getApplicationContext(), new PushNativeEventHandler(this)));
            //  must prepare the manager first
            setPushManager(new PushKeepaliveMgr(this));
            
            //  start keepalive
            this.pushManager.startKeepalive();
            // Built after keepalive starts; setPush2AppSender also switches on safe sending when
            // the manifest meta-data asks for it.
            setPush2AppSender(new Push2AppMsgSender(this));
            //  add app receiver in the new push 2 app sender
            if (intent != null && intent.hasExtra("AppReceiverList") && this.push2AppSender != null)
            {
                Logger.getInstance().debug("PushService.onStartCommand get app receiver list");
                ArrayList<ComponentName> appNames = intent.getParcelableArrayListExtra("AppReceiverList");
                if (appNames != null)
                {
                    Logger.getInstance().debug("PushService.onStartCommand get app receiver list successfully");
                    this.push2AppSender.addComponents(appNames);
                    if (appNames.size() > 0)
                    {
                        this.database.clearAllReceivers();
                        for (ComponentName name : appNames)
                        {
                            this.database.addReceiver(name.getPackageName(), name.getClassName());
                        }
                    }
                    else
                    {
                    	Logger.getInstance().debug("PushService.onStartCommand get app receiver list.size=0");
                        this.loadAppReceiversFromDb();
                    }
                }
            }
            else
            {
            	Logger.getInstance().debug("PushService.onStartCommand get app receivers failed, try get receivers from db");
                this.loadAppReceiversFromDb();
            }
            
            // Registered here rather than in onCreate, so connectivity changes are only observed
            // once the sender and manager exist.
            this.networkChangeReceiver = new PushNetworkChangeReceiver(this);
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            registerReceiver(this.networkChangeReceiver, filter);
            // Fills token, deviceId and mac and sends the registration data to the native layer;
            // it has to run before the HTTP app name below, which reads mac and deviceId.
            setPushInfo2JNI();
            //  get app name for http task
            if (HttpTaskManager.getInstance().getAppName() == null && this.mac != null && this.deviceId != null)
            {
            	HttpTaskManager.getInstance().setAppName("Mac-" + new String(this.mac) + "-DeviceID-" + new String(this.deviceId));
            }
            Logger.getInstance().debug("PushService.onStartCommand my deviceid is " + this.deviceId);
            Logger.getInstance().debug("PushService.onStartCommand my maxbroad is " + PushConfig.getInstance().getMaxBroad());
            Logger.getInstance().debug("PushService.onStartCommand my token is " + this.token);
            
            //  notify network type to the native
            SingleIntRequest intRequest = new SingleIntRequest();
            // Tells the native layer the current network type as the ordinal of the network state
            // enum.
            intRequest.value = NetUtil.getNetworkState(this).ordinal();
            nativeHelper.sendRequest(intRequest.getType(), intRequest.marshall());
            
            //  start watcher
            if (PushConstants.isRestartEnabled() && isRestartSupported())
            {
            	Logger.getInstance().debug("PushService.onStartCommand set service restart");
            	int oldJNIWatcherPID = this.database.readJNIWatcherPid();
            	Logger.getInstance().debug("PushService.onStartCommand JNIWatcher get pid from db, old jniwatcher pid=" + oldJNIWatcherPID);
            	if (oldJNIWatcherPID > 0)
            	{
            		nativeHelper.stopJNIWatcher(oldJNIWatcherPID);
            	}
                
                try
                {
                	if (this.getApplicationContext() != null &&
                		this.getApplicationContext().getPackageName() != null &&
                		this.getApplicationContext().getPackageName().getBytes() != null)
                	{
                        this.jniWatcherPid = nativeHelper.startJNIWatcher(this.getApplicationContext().getPackageName().getBytes(), this.getClass().getName().getBytes(), AppUtil.getProcessName(this).getBytes(),
                        								PushConstants.getJniWatcherName().getBytes(), this.jniWatcherFlag);
                        // A non-positive pid means the start failed; the native error message is
                        // logged and no pid is saved.
                        if (this.jniWatcherPid > 0)
                        {
                        	Logger.getInstance().debug("PushService.onStartCommand start jni watcher");
                        	this.database.saveJNIWatcherPid(this.jniWatcherPid);
                        }
                        else
                        {
                            String errMsg = new String(nativeHelper.getPushNativeErrorMsg());
                            Logger.getInstance().debug("PushService.onStartCommand start jni watcher error: " + errMsg);
                        }
                	}
                	else
                	{
                		Logger.getInstance().debug("PushService.onStartCommand getApplicationContext().getPackageName().getBytes() failed");
                	}
                }
                catch (Exception e)
                {
                    //  start jni watcher failed, we can do nothing
                	Logger.getInstance().debug("PushService.onStartCommand start jni watcher failed: " + ExceptionUtil.getStackTrace(e));
                }
            }
            else
            {
            	Logger.getInstance().debug("PushService.onStartCommand set service not restart");
            }
            
            Logger.getInstance().debug("PushService.onStartCommand push service class name=" + this.getClass().getName() +
            					", process name=" + AppUtil.getProcessName(this));
            
            //  use config file with local api ip
            //  also use it for test
            if (bHasConfigIP)
            {
            	Logger.getInstance().debug("PushService.onStartCommand onStartCommand use config ip");
                // A config IP takes precedence over the test flag; both paths end in debug mode,
                // which saveTestFlag then records for the next start's comparison.
                nativeHelper.setAPIP(config.getBytes());
                PushConstants.setDebugMode(true);
            }
            else if (PushConstants.isDebugMode())
            {
            	Logger.getInstance().debug("PushService.onStartCommand onStartCommand use test flag");
                nativeHelper.setTestFlag();
            }
            this.database.saveTestFlag(PushConstants.isDebugMode());
            
            // Without a token, or when the test mode differs from the stored one, stored device
            // info and the token are wiped and the state machine begins at StateInit; otherwise it
            // resumes in StateConnecting.
            if (this.getTokenId() == null || PushConstants.isDebugMode() != this.database.readTestFlag())
            {
                this.database.removePushDeviceInfo();
                this.database.clearToken();
                this.state = new StateInit();
            }
            else
            {
                this.state = new StateConnecting();
            }

            // Connects only when the network is up, setting the link flag and starting the native
            // service the same way setConnectivity(true) does.
            if (this.networkChangeReceiver.isNetworkConnected())
            {
            	LinkStatus.getInstance().setLinkFlag(true);
                nativeHelper.startService();
            }
        }

        // Reached with libLoaded false only on later start commands, since the first one already
        // returned when loading failed; the process then ends.
        if (!this.libLoaded)
        {
            Logger.getInstance().debug("PushService.onStartCommand load library failed 2");
            //  exit when load library failed
            System.exit(0);
        }
        
        // A null intent is what Android passes when it restarts a sticky service by itself.
        if (intent == null)
        {
            Logger.getInstance().debug("PushService.onStartCommand intent == null");
            WakeUpHelper.getInstance().updateServiceAutoStart();
        }
        
        //  app register
        if (intent != null && intent.hasExtra("AppID"))
        {
            // Every start intent with AppID registers that app, with the AppTicket bytes when
            // given and null otherwise; getIntExtra yields 0 when the value is missing.
            if (intent.hasExtra("AppTicket"))
            {
                byte[] ticket = intent.getByteArrayExtra("AppTicket");
                if (ticket != null)
                {
                	Logger.getInstance().debug("PushServiceon.StartCommand ticket.size=" + ticket.length);
                }
                else
                {
                	Logger.getInstance().debug("PushService.onStartCommand ticket=null");
                }
                this.onAppRegister(intent.getIntExtra("AppID", 0), ticket);
            }
            else
            {
                this.onAppRegister(intent.getIntExtra("AppID", 0), null);
            }
        }
        
        //  register receiver for screen on/off
        if (this.screenReceiver == null)
        {
            // Registered once, on the first start command that gets this far; onDestroy
            // unregisters it.
            this.screenReceiver = new PushScreenChangedReceiver();
            this.screenReceiver.setPushService(this);
            this.registerReceiver(screenReceiver, PushScreenChangedReceiver.getIntentFilter());
        }
        
        // START_STICKY asks Android to restart the service after its process is killed, passing a
        // null intent.
        return START_STICKY;
    }

    /**
     * Get the instance of push keepalive manager
     * @return PushManager
     */
    public PushKeepaliveMgr getPushManager()
    {
        return pushManager;
    }

    /**
     * Set push keepalive manager
     * @param pushManager: PushManager
     */
    public void setPushManager(PushKeepaliveMgr pushManager)
    {
        this.pushManager = pushManager;
    }
    
    /**
     * Get the push to app message sender
     * @return Push2AppMsgSender
     */
    public Push2AppMsgSender getPush2AppSender()
    {
        return this.push2AppSender;
    }
    
    /**
     * Set the push to app message sender
     * @param sender
     */
    public void setPush2AppSender(Push2AppMsgSender sender)
    {
        this.push2AppSender = sender;
        
        //  check whether meta data "SendMsgSavely" is set to true
        if (this.push2AppSender != null && this.isSendMsgSafely())
        {
        	Logger.getInstance().debug("PushService.setPush2AppSender true");
        	this.push2AppSender.enableSafeSend();
        }
        else
        {
        	Logger.getInstance().debug("PushService.setPush2AppSender false");
        }
    }

    /**
     * Get the current token id
     *
     * @return String tokenid
     */
    public String getTokenId()
    {
        // Loaded from the database on first use and cached in the field afterwards; the result is
        // null when no device info is stored.
        if (this.token == null)
        {
        	PushDBHelper.AccountInfo2 deviceInfo = this.database.getPushDeviceInfo();
        	if (deviceInfo != null)
        	{
        		this.token = deviceInfo.key;
        	}
        	else
        	{
        		Logger.getInstance().debug("PushService.getTokenID, get token failed");
        	}
        }
        return this.token;
    }

    /**
     * Send stringIntSet to app 
     * @param returnCode
     * @param stringResult
     * @param integerResult
     */
    public void sendStringToApp(int returnCode, String stringResult, int integerResult)
    {
        // These four helpers use push2AppSender, which the first onStartCommand sets; calling them
        // before that throws NullPointerException.
        this.push2AppSender.sendRegPushAppRes(returnCode, stringResult, integerResult);
    }
    
    /**
     * Send stringIntSet to app, for unregister
     * @param returnCode
     * @param stringResult
     * @param integerResult
     */
    public void sendStringToAppAlt(int returnCode, String stringResult, int integerResult)
    {
        this.push2AppSender.sendUnregPushAppRes(returnCode, stringResult, integerResult);
    }
    
    /**
     * Send intIntSet to app
     * @param returnCode
     * @param result
     */
    public void sendIntToApp(int returnCode, int result)
    {
        this.push2AppSender.sendSetTagRes(returnCode, result);
    }
    
    /**
     * Send intIntSet to app
     * @param returnCode
     * @param result
     */
    public void sendIntToAppAlt(int returnCode, int result)
    {
        this.push2AppSender.sendDelTagRes(returnCode, result);
    }
    
    /**
     * Load the log path from the first line of the log path file
     */
    private void loadLogPath()
    {
    	try
    	{
    		// Only the first line of the file is used as the log path. Logger is initialised and
    		// tagged only when the file exists, and any exception here is ignored.
    		String path = PushLogger.getInstance().getLogPathFile();
        	Log.i(LOG_TAG, "log path=" + path);
            File file = new File(path);
            if (file.exists())
            {
                BufferedReader bufReader = new BufferedReader(new FileReader(file));
                String logPath = bufReader.readLine();
                if (logPath != null)
                {
                    Logger.getInstance().setLogPath(logPath);
                }
                Logger.getInstance().init(this.getApplicationContext());
                Logger.getInstance().setTag("PushSvc");
            }
        }
    	catch (Exception e)
    	{
        }
    }

    /**
     * Handle push message and do different actions according to the message type.
     *
     * @param msg
     */
    public void handlePushMessage(PushMessage msg)
    {
        Logger.getInstance().debug("PushService.handlePushMessage received msg, id = "
                                   + msg.msgId + ",appKey = " + msg.appKey +
                                   ",msgType = " + msg.msgType + ",uid = " + msg.uid);
        // Message ids already seen are dropped first, before any parsing, so a repeated delivery
        // of the same message has no effect.
        if (!this.database.isNewMsg(msg.msgId))
        {
            Logger.getInstance().debug("PushService.handlePushMessage pushservice " + msg.msgId + " is not valid");
            return ;
        }

        if(null == msg.body)
        {
            Logger.getInstance().debug("PushService.handlePushMessage pushservice msgbody is null");
            return;
        }
        
        //  handle the special push message
        if (this.handleSpecialPushMsg(msg))
        {
        	return;
        }
        
        // Special types handled above return before this point and are not recorded here; every
        // other message is recorded before its body is parsed.
        this.database.recordMsg(msg);

        NotificationSettingsMessage nsMsg = new NotificationSettingsMessage();
        nsMsg.unmarshall(msg.body);
        
        // appKey 0 marks a broadcast: flag bit 1 shows a plain notification from the first two
        // texts, and flag bit 2 is only logged. For example, msgType 3 takes the simple path
        // because that bit is tested first.
        if (0 == msg.appKey)
        {
            Logger.getInstance().debug("PushService.handlePushMessage this is a broadcast msg");
            if ((msg.msgType & SIMPLE_PUSH_FLAG) != 0)
            {
                Logger.getInstance().debug("PushService.handlePushMessage this is a simple push msg");
                this.push2AppSender.showNotification(nsMsg.firstText.getBytes(), nsMsg.secondText.getBytes());
            }
            else if ((msg.msgType & URL_PUSH_FLAG) != 0)
            {
                Logger.getInstance().debug("PushService.handlePushMessage this is a push msg with an url");
            }
        }
        else
        {
        	//  this is a msg type that only can be handled by yy push service
            if (msg.msgType != PushService.PUSH_MSG_TYPE_DEFAULT && PushConstants.isServiceEnabled() && !PushConstants.getThirdPartyPushName().equals("yypush"))
            {
                // Dropped here: a non-default type while a third-party channel is active and
                // allowed. Type 300, or any type on the built-in channel, is forwarded with
                // appKey, uid, msgId and the extra payload.
                Logger.getInstance().debug("PushService.handlePushMessage use third party push, msg type=" + msg.msgType +", third party push=" + PushConstants.isServiceEnabled() + ", push type="+ PushConstants.getThirdPartyPushName());
            }
            else
            {
                Logger.getInstance().debug("PushService.handlePushMessage send msg, msg type=" + msg.msgType +", third party push=" + PushConstants.isServiceEnabled() + ", push type="+ PushConstants.getThirdPartyPushName());
                this.push2AppSender.sendCustomMsg(msg.appKey, msg.uid, msg.msgId, nsMsg.extra);
            }
        }
    }
    
    private boolean canShowNotification(NotificationSettingsMessage msg)
    {
    	// Returns false for a missing message or control map, or when a control flag forbids
    	// showing right now: flag zero when the app is on top, flag one when its process state is
    	// 2, flag two when the app is not alive; otherwise true.
    	if (msg == null || msg.ctrlMap == null)
    	{
    		return false;
    	}
    	if (msg.isCtrlZero() && AppUtil.isAppOnTop(this, this.getPackageName()))
    	{
    		return false;
    	}
    	if (msg.isCtrlOne() && AppUtil.getProcessState(this, this.getPackageName()) == 2)
    	{
    		return false;
    	}
    	if (msg.isCtrlTwo() && !AppUtil.isAppAlive(this, this.getPackageName()))
    	{
    		return false;
    	}
    	return true;
    }

    
    /**
     * Handle special push message by the push service
     */
    private boolean handleSpecialPushMsg(PushMessage msg)
    {
    	
    	// Returns true for types 10000 and 100 to 103 even when nothing is shown, so
    	// handlePushMessage stops for them and does not record them; any other type returns false.
    	boolean isHandled = false;
    	Logger.getInstance().debug("PushService.handleSpecialPushMsg appid=" + msg.appKey + 
    			", uid=" + msg.uid + ", msgID=" + msg.msgId);
    	
    	switch (msg.msgType)
    	{
    	 //  http message
        case 10000:
        	// HTTP tasks are always queued, but processed at once only when the network receiver
        	// says HTTP tasks can run.
        	HttpTaskManager.getInstance().addTask(msg);
        	if (this.networkChangeReceiver.canProcessHttpTasks())
        	{
        		HttpTaskManager.getInstance().processTasks();
        	}
        	isHandled = true;
        	break;
        //  normal notification only
        case 100:
            // Types 100 to 103 are left to the third-party channel when it is allowed and active;
            // otherwise the body is parsed and a notification command is sent to RemoteService in
            // this package.
            if (PushConstants.isServiceEnabled() && !PushConstants.getThirdPartyPushName().equals("yypush"))
            {
                Logger.getInstance().debug("PushService.handleSpecialPushMsg, push service to send notificaion only, use third party push");
            }
            else
            {
            	Logger.getInstance().debug("PushService.handleSpecialPushMsg push service to send notificaion only");
            	NotificationSettingsMessage nsMsg = new NotificationSettingsMessage();
            	nsMsg.unmarshall(msg.body);
            	// A control map, a title and a passing canShowNotification are all required; the
            	// ticker text comes from the control map.
            	if (nsMsg.ctrlMap != null && nsMsg.firstText != null && this.canShowNotification(nsMsg))
            	{
            		Intent intent = new Intent();
            		intent.setComponent(new ComponentName(this.getPackageName(), RemoteService.class.getName()));
            		intent.putExtra("PushNotificationCmdType", "PushNotificationCmdOnly");
            		intent.putExtra("PushNotificationArgTicker", nsMsg.ctrlMap.get("ticker"));
            		intent.putExtra("PushNotificationArgTitle", nsMsg.firstText);
            		intent.putExtra("PushNotificationArgText", nsMsg.secondText);
            		intent.putExtra("PushNotificationMsgID", msg.msgId);
            		intent.putExtra("PushNotificationArgPayload", nsMsg.extra);
            		// The nested intent carries the message id, app key and service package name
            		// along to RemoteService.
            		Intent extraIntent = new Intent();
            		extraIntent.putExtra("PushNotificationMsgID", msg.msgId);
            		extraIntent.putExtra("AppKey", AppUtil.getAppKey(this.getApplicationContext()));
            		extraIntent.putExtra("PushNotificationPushSvcPkgName", this.getApplicationContext().getPackageName());
            		intent.putExtra("PushNotificationExtraIntent", extraIntent);
            		this.startService(intent);
            	}
            	else
            	{
            		Logger.getInstance().debug("PushService.handleSpecialPushMsg Notification test invalid args to notify only");
            	}
            }
            isHandled = true;
            break;
        //  notification to open url
        case 101:
            if (PushConstants.isServiceEnabled() && !PushConstants.getThirdPartyPushName().equals("yypush"))
            {
                Logger.getInstance().debug("PushService.handleSpecialPushMsg, push service to send notificaion to open url, use third party push");
            }
            else
            {
            	Logger.getInstance().debug("PushService.handleSpecialPushMsg push service to send notificaion to open url");
            	NotificationSettingsMessage nsMsg = new NotificationSettingsMessage();
            	nsMsg.unmarshall(msg.body);
            	if (nsMsg.ctrlMap != null && nsMsg.firstText != null && this.canShowNotification(nsMsg))
            	{
            		Intent intent = new Intent();
            		intent.setComponent(new ComponentName(this.getPackageName(), RemoteService.class.getName()));
            		intent.putExtra("PushNotificationCmdType", "PushNotificationCmdOpenURL");
            		intent.putExtra("PushNotificationArgTicker", nsMsg.ctrlMap.get("ticker"));
            		intent.putExtra("PushNotificationArgTitle", nsMsg.firstText);
            		intent.putExtra("PushNotificationArgText", nsMsg.secondText);
            		// The URL to open is taken from the third text field of the settings message.
            		intent.putExtra("PushNotificationArgURL", nsMsg.thirdText);
            		intent.putExtra("PushNotificationMsgID", msg.msgId);
                    intent.putExtra("PushNotificationArgPayload", nsMsg.extra);
            		Intent extraIntent = new Intent();
            		extraIntent.putExtra("PushNotificationMsgID", msg.msgId);
            		extraIntent.putExtra("AppKey", AppUtil.getAppKey(this.getApplicationContext()));
            		extraIntent.putExtra("PushNotificationPushSvcPkgName", this.getApplicationContext().getPackageName());
            		intent.putExtra("PushNotificationExtraIntent", extraIntent);
            		this.startService(intent);
            	}
            	else
            	{
            		Logger.getInstance().debug("PushService.handleSpecialPushMsg Notification test invalid args to open url");
            	}
            }
            isHandled = true;
            break;
        //  notification to open app
        case 102:
            if (PushConstants.isServiceEnabled() && !PushConstants.getThirdPartyPushName().equals("yypush"))
            {
                Logger.getInstance().debug("PushService.handleSpecialPushMsg, push service to send notificaion to open app, use third party push");
            }
            else
            {
            	Logger.getInstance().debug("PushService.handleSpecialPushMsg push service to send notificaion to open app");
            	NotificationSettingsMessage nsMsg = new NotificationSettingsMessage();
            	nsMsg.unmarshall(msg.body);
            	if (nsMsg.ctrlMap != null && nsMsg.firstText != null && this.canShowNotification(nsMsg))
            	{
            		Intent intent = new Intent();
            		intent.setComponent(new ComponentName(this.getPackageName(), RemoteService.class.getName()));
            		intent.putExtra("PushNotificationCmdType", "PushNotificationCmdStartApp");
            		intent.putExtra("PushNotificationArgTicker", nsMsg.ctrlMap.get("ticker"));
            		intent.putExtra("PushNotificationArgTitle", nsMsg.firstText);
            		intent.putExtra("PushNotificationArgText", nsMsg.secondText);
            		// The app to open is always this service's own package.
            		intent.putExtra("PushNotificationArgPkgName", this.getPackageName());
            		intent.putExtra("PushNotificationArgPayload", nsMsg.extra);
            		intent.putExtra("PushNotificationMsgID", msg.msgId);
            		Intent extraIntent = new Intent();
            		extraIntent.putExtra("PushNotificationMsgID", msg.msgId);
            		extraIntent.putExtra("AppKey", AppUtil.getAppKey(this.getApplicationContext()));
            		extraIntent.putExtra("PushNotificationPushSvcPkgName", this.getApplicationContext().getPackageName());
            		intent.putExtra("PushNotificationExtraIntent", extraIntent);
            		this.startService(intent);
            	}
            	else
            	{
            		Logger.getInstance().debug("PushService.handleSpecialPushMsg Notification test invalid args to open app");
            	}
            }
            isHandled = true;
            break;
        //  notification to open activity
        case 103:
            if (PushConstants.isServiceEnabled() && !PushConstants.getThirdPartyPushName().equals("yypush"))
            {
                Logger.getInstance().debug("PushService.handleSpecialPushMsg, push service to send notificaion to open activity, use third party push");
            }
            else
            {
            	Logger.getInstance().debug("PushService.handleSpecialPushMsg push service to send notificaion to open activity");
            	NotificationSettingsMessage nsMsg = new NotificationSettingsMessage();
            	nsMsg.unmarshall(msg.body);
            	// Additionally requires an activity key whose value names an activity that AppUtil
            	// finds in this package.
            	if (nsMsg.ctrlMap != null && nsMsg.firstText != null && nsMsg.ctrlMap.containsKey("activity") && this.canShowNotification(nsMsg) &&
            		AppUtil.hasActivity(this, this.getPackageName(), nsMsg.ctrlMap.get("activity")))
            	{
            		Intent intent = new Intent();
            		intent.setComponent(new ComponentName(this.getPackageName(), RemoteService.class.getName()));
            		intent.putExtra("PushNotificationCmdType", "PushNotificationCmdStartActivity");
            		intent.putExtra("PushNotificationArgTicker", nsMsg.ctrlMap.get("ticker"));
            		intent.putExtra("PushNotificationArgTitle", nsMsg.firstText);
            		intent.putExtra("PushNotificationArgText", nsMsg.secondText);
            		intent.putExtra("PushNotificationArgPkgName", this.getPackageName());
            		intent.putExtra("PushNotificationArgActivity", nsMsg.ctrlMap.get("activity"));
            		intent.putExtra("PushNotificationArgPayload", nsMsg.extra);
            		intent.putExtra("PushNotificationMsgID", msg.msgId);
            		Intent extraIntent = new Intent();
            		extraIntent.putExtra("PushNotificationMsgID", msg.msgId);
            		extraIntent.putExtra("AppKey", AppUtil.getAppKey(this.getApplicationContext()));
            		extraIntent.putExtra("PushNotificationPushSvcPkgName", this.getApplicationContext().getPackageName());
            		intent.putExtra("PushNotificationExtraIntent", extraIntent);
            		this.startService(intent);
            	}
            	else
            	{
            		Logger.getInstance().debug("PushService.handleSpecialPushMsg Notification test invalid args to open activity");
            	}
            }
            isHandled = true;
            break;
    	}
    	return isHandled;
    }

    /**
     * Get device ID, falls back to the android id and then to a fixed fake id
     */
    private String getDeviceIdFromMobile()
    {
    	// Tries the telephony device id, then the Android id, then the fixed fake id; an exception
    	// at any step also yields the fake id.
    	String devID = "YY_FAKE_DEV_ID";
    	try
    	{
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            devID = tm.getDeviceId();
            if (devID == null)
            {
            	Logger.getInstance().debug("PushService.getDeviceIDFromMobile dev id returns null.");
            	devID = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            	if (devID == null)
            	{
                	Logger.getInstance().debug("PushService.getDeviceIDFromMobile android id returns null.");
            		devID = "YY_FAKE_DEV_ID";
            	}
            }
    	}
    	catch (Exception e)
    	{
        	Logger.getInstance().debug("PushService.getDeviceIDFromMobile error: " + ExceptionUtil.getStackTrace(e));
    		devID = "YY_FAKE_DEV_ID";
    	}
    	return devID;
    }
    
    /**
     * Get device ID, falls back to the android id and then to a random UUID
     */
    private String getDeviceIdWithFallback()
    {
    	// Same order as getDeviceIdFromMobile, but the last fallback is a fresh random UUID, so
    	// the id differs on every call in that case; setPushInfo2JNI uses this variant.
    	String devID;
    	try
    	{
    	    TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
    	    devID = tm.getDeviceId();
    	    if (devID == null)
    	    {
    	    	Logger.getInstance().debug("PushService.getDeviceIDFromMobile dev id returns null.");
    	    	devID = Settings.Secure.getString(this.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    	    	if (devID == null)
    	    	{
    	        	Logger.getInstance().debug("PushService.getDeviceIDFromMobile android id returns null, use fake device id=" +  devID);
    	    		devID = UUID.randomUUID().toString();
    	    	}
    	    }
    	}
    	catch (Exception e)
    	{
        	Logger.getInstance().debug("PushService.getDeviceIDFromMobile error: " + ExceptionUtil.getStackTrace(e));
    		devID = UUID.randomUUID().toString();
    	}
    	return devID;
    }

    /**
     * Get deviceID
     *
     * @return deviceID
     */
    public byte[] getDeviceId2()
    {
    	// Null until setPushInfo2JNI runs, and again after resetPushDeviceInfo2DB.
    	return this.deviceId;
    }

    /**
     * Get MAC
     *
     * @return mac
     */
    private byte[] getMacAddress()
    {
    	byte[] mac = null;
    	try
    	{
            WifiManager wifiMgr = (WifiManager) getSystemService(Context.WIFI_SERVICE);
            if (wifiMgr != null)
            {
                WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
                if (wifiInfo != null)
                {
                    String macValue = wifiInfo.getMacAddress();
                    if (macValue != null)
                    {
                        try
                        {
                            // URL-encoding turns the colons into %3A, for example aa:bb becomes
                            // aa%3Abb, before the bytes are taken.
                            String macAfterEncode = URLEncoder.encode(macValue, "UTF-8");
                            if (macAfterEncode != null)
                            {
                            	mac = macAfterEncode.getBytes();
                            }
                        }
                        catch (UnsupportedEncodingException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
            
            //  getting mac failed
            if (mac == null)
            {
    			// The fixed fake MAC is used when the Wi-Fi manager, its info or the address is
    			// unavailable, and also on any exception.
    			mac = "YY_FAKE_MAC".getBytes();
            }
    	}
    	catch (Exception e)
    	{
        	Logger.getInstance().debug("PushService.getMac error: " + ExceptionUtil.getStackTrace(e));
			mac = "YY_FAKE_MAC".getBytes();
    	}
    	return mac;
    }
    
    public byte[] getMac()
    {
    	return this.mac;
    }
    
    public String getModel()
    {
    	return Build.MODEL;
    }

    /**
     * Get version code of the push SDK
     *
     * @return version
     */
    private int getAppVersion()
    {
        return PushConstants.getVersionCode();
    }

    /**
     *  thread handler for responding push events
     */
    private static class ServiceHandler extends Handler
    {
    	PushService service;
    	ServiceHandler(PushService service)
    	{
    		this.service = service;
    	}
        @Override
        public void handleMessage(Message msg)
        {
        	// Runs on the handler's thread; msg.what is the event type and msg.obj its payload.
        	this.service.sendEventToService(msg.what, msg.obj);
        }
    }

    /**
     * Send event to push service
     *
     * @param type
     * @param content
     */
    public void sendEvent(int type, Object content)
    {
    	if (this != null && this.messageHandler != null)
    	{
    		// obtainMessage takes a Message from the shared pool; sendMessage queues it, so events
    		// reach sendEventToService one at a time, in posting order, on the handler's thread.
    		Message msg = this.messageHandler.obtainMessage();
    		msg.what = type;
    		msg.obj = content;
    		this.messageHandler.sendMessage(msg);
    	}
    }

    /**
     * Handle event according to the event type.
     *
     * @param type
     * @param content
     */
    private void sendEventToService(int type, Object content)
    {
    	// Type 100 carries raw bytes that are logged as text, and handling stops there.
    	if (type == 100)
        {
            RawBytesMsg rawMsg = (RawBytesMsg) content;
            if (rawMsg.payload != null)
            {
                Logger.getInstance().debug(new String(rawMsg.payload));
            }
            return;
        }
    	// Events 200 and 201 update the registration map and then still reach the state machine;
    	// event 203 goes straight to it.
    	if (type == 201)
        {
            Logger.getInstance().debug("PushService.sendEventToService deregister");
            this.onAppDeregister(((Integer) content));
        }
    	else if (type == 200)
        {
            Logger.getInstance().debug("PushService.sendEventToService register");
            AppRegisterPacket regPkt = (AppRegisterPacket) content;
            this.onAppRegister(regPkt.appKey, regPkt.ticket);
        }
        else if (type != 203)
        {
            if (type == 34)
            {
            	// Event 34 stores the access point address from the response text in LinkStatus
            	// and PushPingMgr; the port is only logged.
            	StringIntResponse resp = (StringIntResponse) content;
            	Logger.getInstance().debug("PushService.sendEventToService login to ap, ip=" + resp.text + ", port=" + resp.count);
            	LinkStatus.getInstance().setServerAddress(resp.text);
            	PushPingMgr.getInstance().setApIp(resp.text);
            	return;
            }
            if (type == 32)
            {
            	// Event 32 reports a relogin failure; it is ignored once a connected state is
            	// reached.
            	if (this.state instanceof ConnectedState)
            	{
            		Logger.getInstance().debug("PushService.sendEventToService relogin failed, state is connected now");
            		return;
            	}
            	//  connection was not ok for this short time, we should record this
            	LinkStatus.getInstance().increaseLinkFailedTimes();
            	
            	//  pick the backoff delay for the next relogin
            	int index = this.reloginIndex < this.reloginBackoffMs.length ?
            				this.reloginIndex : this.reloginBackoffMs.length - 1;
            	// Clamped index: reloginIndex 0 gives 30000 ms, 2 gives 120000 ms, 7 gives the
            	// last entry, 480000 ms. Pending relogin tasks are removed first so only the new
            	// delay applies, and reloginIndex advances only when a task is added.
            	this.timerWorker.removeTasksOfKind(PushReloginTimerTask.class.getName());
            	if (!this.timerWorker.hasTaskOfKind(PushReloginTimerTask.class.getName()))
            	{
            		Logger.getInstance().debug("PushService.sendEventToService relogin failed, failed times=" + 
            				LinkStatus.getInstance().getLinkFailedTimes() + ", new relogin try will after " + 
            				this.reloginBackoffMs[index] + " ms");
            		PushReloginTimerTask reloginTask = new PushReloginTimerTask(this.reloginBackoffMs[index], false);
            		this.timerWorker.addTask(reloginTask);
            		++this.reloginIndex;
            	}
            	else
            	{
            		Logger.getInstance().debug("PushService.sendEventToService PushService.sendEventToService relogin failed, failed times=" + 
            						LinkStatus.getInstance().getLinkFailedTimes() + ", has relogin task waiting");
            	}
            	
            	//  do a ping for net access
            	//  not ping every time for safety
            	if (LinkStatus.getInstance().getLinkFailedTimes() % 2 == 0)
            	{
            		// Every second failure (failed times 2, 4, 6 and so on) starts a thread that
            		// tests internet access; the result comes back as event 204 on the handler's
            		// thread.
            		final PushService service = this;
                	Runnable task = new Runnable() {
                		@Override
                		public void run()
                		{
                        	Logger.getInstance().debug("PushService.sendEventToService thread run, ping internet start");
                        	try
                        	{
                            	NetUtil.ENetworkAccess ret = NetUtil.getNetworkAccess(PushService.this.getApplicationContext());
                            	service.sendEvent(204, ret);
                            	Logger.getInstance().debug("PushService.sendEventToService thread run, ping internet end, " + 
                            					"getAccessToCurrentNetwork=" + ret.toString());
                        	}
                        	catch (Exception e)
                        	{
                            	Logger.getInstance().debug("PushService.sendEventToService thread run, getAccessToCurrentNetwork has error: " + ExceptionUtil.getStackTrace(e));
                        	}
                		}
                	};
                	Thread thread = new Thread(task);
                	thread.start();
            	}
            	return;
            }
            if (type == 204)
            {
            	Logger.getInstance().debug("PushService.sendEventToService get net access=" + 
            					((NetUtil.ENetworkAccess) content).toString() + ", state=" + this.state.getName());
            	//  record the net access status
            	this.database.addAppNetworkAccess(((NetUtil.ENetworkAccess) content).ordinal(), TimeUtil.currentTimeMillis());

            	//  for connection broken state while net access is ok, check the switch and period to upload error logs
            	if (((NetUtil.ENetworkAccess) content) == NetUtil.ENetworkAccess.ACCESS && this.state instanceof StateConnectionBroken
            			&& PushStatus.getInstance().isEnabled() && this.logUploadPending == false)
            	{
        			// logUploadPending is never reset in this class, so at most one log upload is
        			// considered per service run; the task is added only when a PushCmdUploadLog
        			// record exists and is at least 86400000 ms (24 hours) old.
        			this.logUploadPending = true;
        			PushDBHelper.CmdTimeRecord cmdTimeRecord = this.database.getCmdTime("PushCmdUploadLog");
        			if (cmdTimeRecord != null && (TimeUtil.currentTimeMillis() - cmdTimeRecord.time) >= 86400000L)
        			{
        				this.timerWorker.addTask(new PushUploadLogTask(60000L, false));
        			}
            	}
                
            	//  do relogin when network is ok but not login ok
            	if (((NetUtil.ENetworkAccess) content) == NetUtil.ENetworkAccess.ACCESS && !(this.state instanceof ConnectedState))
            	{
            		// With internet access but no connected state, a start packet is sent, which
            		// also resets the state machine to StateInit.
            		this.sendStartPacket();
            	}
            	return;
            }
            if (type == 205)
            {
            	Logger.getInstance().debug("PushService.sendEventToService exit");
            	// After stopping, event 205 still falls through to the state machine below.
            	this.shouldExit = true;
            	this.stopSelf();
            }
        }
        
        //  handle message in state machine
        if (this.state != null)
        {
            // The state is null before the first onStartCommand, and events arriving then are
            // dropped.
            this.state.handleEvent(this, type, content);
        }
        
    }

    /**
     * Enable connectivity
     */
    private void enableConnectivity()
    {
    	try
    	{
    		Logger.getInstance().debug("PushService.enableConnectivity connectivity is enabled.");
    		// Both helpers catch Throwable, so an error from the native side is only logged.
    		LinkStatus.getInstance().setLinkFlag(true);
    		nativeHelper.startService();
    	}
    	catch (Throwable t)
    	{
    		Logger.getInstance().debug("PushService.enableConnectivity nativeHelper lib error");
    	}
    }

    /**
     * Disable connectivity
     */
    private void disableConnectivity()
    {
    	Logger.getInstance().debug("PushService.disableConnectivity connectivity is disabled.");
    	try
    	{
    		LinkStatus.getInstance().setLinkFlag(false);
    		nativeHelper.stopService();
    	}
    	catch (Throwable t)
    	{
    		Logger.getInstance().debug("PushService.disableConnectivity nativeHelper lib error");
    	}
    	
    }

    /**
     * Set connectivity
     *
     * @param connect: true connect else disconnect
     */
    public void setConnectivity(boolean connect)
    {
        if (connect)
        {
            this.enableConnectivity();
        }
        else
        {
            this.disableConnectivity();
            
            //  tcp closed, reconnect later on
            PushReloginTimerTask reloginTask = new PushReloginTimerTask(300000L, false);
            // A disconnect schedules a single relogin attempt after 300000 ms (5 minutes).
            this.timerWorker.addTask(reloginTask);
        }
    }

    /**
     *  send start packet
     */
    public void sendStartPacket()
    {
    	// Sends raw request 301 and resets the state machine to StateInit; the sender must exist,
    	// so this can only work after the first onStartCommand.
    	EmptyRequestType301 req = new EmptyRequestType301();
        this.getMessageSender().sendRaw(301, req.marshall());
        this.setState(new StateInit());
    }

    /**
     * Send stop packet
     */
    public void sendStopPacket()
    {
    	EmptyRequestType302 req = new EmptyRequestType302();
        // Mirror of sendStartPacket with raw request 302; it also resets the state to StateInit.
        this.getMessageSender().sendRaw(302, req.marshall());
        this.setState(new StateInit());
    }

    /**
     * This method performs the app registion
     *
     * @param appKey
     * @param ticket
     */
    public void onAppRegister(int appKey, byte[] ticket)
    {
        Logger.getInstance().debug("PushService.onAppRegister");
        if (this.token != null && push2AppSender != null)
        {
        }
        if (this.appRegisterMap != null)
        {
            // Only records the ticket; a second register for the same key replaces the earlier
            // ticket.
            this.appRegisterMap.put(appKey, ticket);
        }
    }

    /**
     * This method performs the app de-registion
     *
     * @param appKey
     */
    public void onAppDeregister(Integer appKey)
    {
        if (this.appRegisterMap != null)
        {
            // Removing a key that was never registered changes nothing.
            this.appRegisterMap.remove(appKey);
        }
    }

    /**
     * Get the map including app and ticket
     *
     * @return Map<Integer, byte[]> registered appkey and tickets
     */
    public Map<Integer, byte[]> getAppRegisterMap()
    {
        return appRegisterMap;
    }

    /**
     * Settng the state machine
     *
     * @param state
     */
    public void setState(PushState state)
    {
        // A null state is ignored. The current state is read for the log line, so a state must
        // already have been set by onStartCommand.
        if (state != null)
        {
            Logger.getInstance().debug("PushService.setState from " + this.state.getName() + ", to " + state.getName());
            //  update tcp state time table
            if (this.database != null)
            {
                long thisTime = TimeUtil.currentTimeMillis();
                // TCP time table: a change from connected (1) to a non-connected state, or from 0
                // to a connected state, closes the open record at thisTime and opens a new one;
                // any other combination leaves the table alone.
                int lastTcpStat = this.database.getLastTcpConnected();
                if ((lastTcpStat == 1) && (!(state instanceof ConnectedState)))
                {
                    Logger.getInstance().debug("PushService.setState tcp from conn to disconn, unix time stamp=" + thisTime + ", time=" + TimeUtil.formatTime(thisTime));
                    // update end time
                    this.database.updateTcpStatusToTimetable(thisTime);
                    // add a new connection record
                    this.database.addTcpStatusToTimetable(false, thisTime, thisTime);
                }
                else if (lastTcpStat == 0 && state instanceof ConnectedState)
                {
                    Logger.getInstance().debug("PushService.setState tcp from disconn to conn, unix time stamp=" + thisTime + ", time=" + TimeUtil.formatTime(thisTime));
                    // update end time
                    this.database.updateTcpStatusToTimetable(thisTime);
                    // add a new connection record
                    this.database.addTcpStatusToTimetable(true, thisTime, thisTime);
                }
                else
                {
                    Logger.getInstance().debug("PushService.setState tcp no changed");
                }
            }
            //  change the state
            if (state instanceof ConnectedState)
            {
                // Entering a connected state clears failure counters, backoff and restart count,
                // sends request type 2, then sets the connect count to 1.
                this.resetConnectCount();
                this.resetReloginCount();
                this.resetRestartCount();
                this.reloginIndex = 0;
                LinkStatus.getInstance().resetLinkFailedTimes();
                messageSender.send(new EmptyRequestType2());
                this.incrementConnectCount();
            }
            this.state = state;
        }
    }

    /**
     * Get the state of the state machine
     *
     * @return PushState state
     */
    public PushState getState()
    {
        return this.state;
    }

    /**
     * Get the request sender
     *
     * @return RequestSender
     */
    public RequestSender getMessageSender()
    {
        return messageSender;
    }

    /**
     * Setting repeating wake up broadcast
     */
    private void setWakeUpBroadcastReceiver()
    {
    	Logger.getInstance().debug("PushService.setWakeUpBroadcastReceiver enter");
        Intent intent = new Intent();
        intent.setAction(PushConstants.getWakeUpBroadcastAction());
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent, so a second call
        // replaces the alarm; it fires every 300000 ms (5 minutes), first 5 minutes from now, and
        // wakes the device.
        PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am;
        am=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
        am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 300000L, 300000L, sender);
    }
    
    public void sendTokenToApp(int appid)
    {
    	// Falls back to the database token; nothing is sent when neither the field nor the
    	// database has one.
    	String tk = this.token;
    	if (tk == null)
    	{
    		tk = this.database.getToken();
    	}
    	if (tk != null)
    	{
    		this.push2AppSender.sendToken(appid, tk.getBytes());
    	}
    }
    
    public void sendTokenToAppWithExtInfo()
    {
    	String tk = this.token;
    	if (tk == null)
    	{
    		tk = this.database.getToken();
    	}
    	if (tk != null)
    	{
    		try
    		{
    			// Attaches token, app key and package to crash reports before sending the token to
    			// this app's own key; a failure while attaching is logged and the token is still
    			// sent.
    			Map<String, String> extInfo = new TreeMap<String, String>();
    			extInfo.put("Token", tk);
    			extInfo.put("AppKey", String.valueOf(AppUtil.getAppKey(this.getApplicationContext())));
    			extInfo.put("PkgName", this.getApplication().getPackageName());
        		CrashReport.setExtInfo(extInfo);
    		}
    		catch (Exception e)
    		{
    			Logger.getInstance().debug("PushService.sendToken2App CrashReport.setExtInfo failed: " + (e != null ? e.toString() : "null"));
    		}
    		this.push2AppSender.sendToken(AppUtil.getAppKey(this), tk.getBytes());
    	}
    }
    
    public PushDBHelper getDatabase()
    {
    	return this.database;
    }

    private boolean startsWithDigitEight(byte[] data)
    {
    	// Only the first byte is compared; a null or empty array throws.
    	return data[0] == 56;
    }

    public void onClickNotification(long msgID)
    {
    	Logger.getInstance().debug("PushService.onClickNotification msgID=" + msgID);
    	// Records message state 4 for a click, the same value the binder's setRetryInterval
    	// writes.
    	this.database.addMsgState(msgID, 4L);
    }

    public void markMsgReceived(long msgID)
    {
    	this.database.addMsgState(msgID, 2L);
    }
    
    /**
     * Receiver for the broadcast sent by other app that uses third party push service
     */
    private YYPushMsgBroadcastReceiver msgReceiver = new YYPushMsgBroadcastReceiver()
    {
		@Override
		public void handleToken(String pushType, byte[] token, boolean isMarked, Context context)
		{
        	// Only third-party tokens are handled. Without a current third-party token the app is
        	// told to unregister that channel; otherwise the new token is stored for the next
        	// start.
        	if (pushType != null && !pushType.equals("yypush") && token != null)
        	{
        		if (PushService.this.thirdPartyToken == null)
        		{
        			Logger.getInstance().debug("PushService mLocalPushReceiver.onTokenReceived don't use third party push");
        			
        			//  notify provider to unregister third party token
    				Intent localIntent = new Intent(PushConstants.getMsgFromServiceReceiverAction());
    				localIntent.putExtra("UnregThirdPartyPush", pushType);
    				localIntent.setPackage(PushService.this.getPackageName());
    				PushService.this.sendBroadcast(localIntent);
        		}
        		else
        		{
        			Logger.getInstance().debug("PushService mLocalPushReceiver.onTokenReceived third token=" + (token == null ? "null" : new String(token)));
        			if (token != null)
        			{
        				PushService.this.database.setStrVal("DBKeyThirdPartyPushToken", new String(token));
        			}
        		}
        	}
        	else
        	{
        		Logger.getInstance().debug("PushService mLocalPushReceiver.onTokenReceived receive not third token");
        	}
		}

		@Override
		public void handlePayload(long msgID, byte[] payload, Context ctx)
		{
			if (!PushConstants.getThirdPartyPushName().equals("yypush"))
			{
			}
		}
    };
    
    /**
     * Binder returned by onBind; its methods run on binder threads, so several post events through
     * sendEvent and leave the work to the main thread.
     */
    private final PushSvc.Stub binder = new PushSvc.Stub()
    {
    	/**
         * Get version code of the push SDK
         *
         * @return Push service version
         */
        @Override
        public int getVersion() throws RemoteException
        {
            return PushService.this.getAppVersion();
        }

        /**
         * Called by other apps to register to the service
         *
         * @param appKey
         * @param ticket
         * @throws RemoteException
         */
        @Override
        public void sendData(int appKey, byte[] ticket) throws RemoteException
        {
        	Logger.getInstance().debug("PushService IPushSvc.Stub.appRegister appkey=" + appKey);
            // The registration is posted as event 200 and applied on the main thread by
            // onAppRegister.
            AppRegisterPacket pkt = new AppRegisterPacket();
            pkt.appKey = appKey;
            pkt.ticket = ticket;
            PushService.this.sendEvent(200, pkt);
        }

        /**
         * Called by other apps to unregister to the service
         *
         * @param appKey
         * @throws RemoteException
         */
        @Override
        public void setLogLevel(int appKey) throws RemoteException
        {
        	Logger.getInstance().debug("PushService IPushSvc.Stub.appDeregister appkey=" + appKey);
            // Posts event 201, so the main thread removes appKey from the registration map.
            PushService.this.sendEvent(201, Integer.valueOf(appKey));
        }

        /**
         * Mark a message as received
         *
         * @param msgId
         * @throws RemoteException
         */
        @Override
        public void setInterval(long msgId) throws RemoteException
        {
            // Writes message state 2 straight from the binder thread.
            PushService.this.database.addMsgState(msgId, 2L);
        }

        /**
         * Mark a message as opened
         *
         * @param msgId
         * @throws RemoteException
         */
        @Override
        public void setRetryInterval(long msgId) throws RemoteException
        {
        	Logger.getInstance().debug("PushService IPushSvc.Stub.msgOpened msgID=" + msgId);
            PushService.this.database.addMsgState(msgId, 4L);
        }
        
        @Override
        public void uploadLogWithTag(int appId, String acc, byte[] ticket, boolean unbind, String payload) throws RemoteException
        {
        	// Builds a bind request from app id, account, ticket, unbind flag and payload, plus
        	// the extra token, the SDK version as channel, and the third-party type code as
        	// priority when allowed (0 otherwise); it is posted as an event of the request's own
        	// type.
        	NotificationRequest req = new NotificationRequest();
        	req.type = appId;
            req.header = PushConfig.getInstance().getExtraToken();
        	req.title = acc;
        	req.body = ticket;
        	req.sound = unbind;
        	req.url = payload;
            req.channel = Integer.toString(PushConstants.getVersionCode());
            if (PushConstants.isServiceEnabled())
            {
            	req.priority = PushConstants.getThirdPartyPushTypeCode(PushConstants.getThirdPartyPushName());
            }
            else
            {
            	req.priority = 0;
            }
            Logger.getInstance().debug("PushService appBind, acc=" + acc + ", allowed to use third party push=" + 
            		PushConstants.isServiceEnabled() + ", true push channel=" + req.priority + ", third party token=" + PushService.this.thirdPartyToken);
        	
        	req.extra = PushService.this.thirdPartyToken;
        	PushService.this.sendEvent(req.getType(), req);
        	// The account is saved, pending bind and unbind timers are dropped, and one bind timer
        	// with the same app id and account fires after 60000 ms.
        	PushService.this.database.savePushAccountInfo(appId, acc, ticket);
        	PushService.this.timerWorker.removeTasksOfKind(PushAppBindTimerTask.class.getName());
        	PushService.this.timerWorker.removeTasksOfKind(PushAppUnbindTimerTask.class.getName());
        	PushAppBindTimerTask bindTimerTask = new PushAppBindTimerTask(60000L, false);
    		bindTimerTask.setAppId(appId);
    		bindTimerTask.setAccount(acc);
        	PushService.this.timerWorker.addTask(bindTimerTask);
        }

        @Override
        public void uploadLog(int appId, String acc, byte[] ticket, boolean unbind) throws RemoteException
        {
        	// Unbind counterpart: the same fields without a payload; the stored account is removed
        	// and an unbind timer replaces any pending bind or unbind timer.
        	ShortNotificationRequest req = new ShortNotificationRequest();
        	req.type = appId;
            req.header = PushConfig.getInstance().getExtraToken();
        	req.title = acc;
        	req.body = ticket;
        	req.sound = unbind;
            if (PushConstants.isServiceEnabled())
            {
                req.priority = PushConstants.getThirdPartyPushTypeCode(PushConstants.getThirdPartyPushName());
            }
            else
            {
            	req.priority = 0;
            }
            Logger.getInstance().debug("PushService appUnbind, acc=" + acc + ", allowed to use third party push=" + 
            		PushConstants.isServiceEnabled() + ", true push channel=" + req.priority + ", third party token=" + PushService.this.thirdPartyToken);
            
        	req.extra = PushService.this.thirdPartyToken;
        	PushService.this.sendEvent(req.getType(), req);
        	PushService.this.database.removePushAccountInfo();
        	PushService.this.timerWorker.removeTasksOfKind(PushAppUnbindTimerTask.class.getName());
        	PushService.this.timerWorker.removeTasksOfKind(PushAppBindTimerTask.class.getName());
        	PushAppUnbindTimerTask unbindTimerTask = new PushAppUnbindTimerTask(60000L, false);
        	unbindTimerTask.setAppId(appId);
        	unbindTimerTask.setAccount(acc);
        	PushService.this.timerWorker.addTask(unbindTimerTask);
        }
        
        /**
         * Test entry, only writes a log line
         *
         * @throws RemoteException
         */
        @Override
        public void flush() throws RemoteException
        {
            Log.e("test", "test!!! PushService test");
        }

        /**
         * Returns the current token
         *
         * @return String token
         * @throws RemoteException
         */
        @Override
        public String getStatus() throws RemoteException
        {
            // Returns the cached token without the database lookup getTokenId does, so it can be
            // null before setPushInfo2JNI runs.
            return PushService.this.token;
        }
        
        @Override
        public void sendBatchFlagged(List<String> listTags, byte[] extra, boolean testSandBox) throws RemoteException
        {
        	Logger.getInstance().debug("PushService setTag");
        	// Accepts 1 to 10 tags; for example an 11-tag list is rejected with a log line and
        	// nothing is sent.
        	if (listTags == null || listTags.size() == 0 || listTags.size() > 10)
        	{
        		Logger.getInstance().debug("PushService setTag invalid tags: " + 
        				(listTags == null ? "tags == null" :
        					(listTags.size() == 0 ? "no tag in tags" : "tags.size is " + listTags.size() + ", it should not be more than 10")));
        		return ;
        	}
            
        	int appID = AppUtil.getAppKey(PushService.this.serviceContext);
        	// The app key read from this service's context must be positive, otherwise nothing is
        	// sent.
        	if (appID <= 0)
        	{
        		Logger.getInstance().debug("PushService setTag invalid appID" + appID);
        		return ;
        	}
        	
        	//  check data
        	for (String tag : listTags)
        	{
        		// Each non-null tag must have at most 50 characters and no space byte; null
        		// entries pass this check. One bad tag aborts the whole call.
        		if (tag != null)
        		{
        			int length = tag.length();
        			if (length > 50)
        			{
                		Logger.getInstance().debug("PushService setTag tag.length=" + length);
        				return ;
        			}
            		byte[] bytes = tag.getBytes();
            		if (bytes != null)
            		{
            			for (byte b : bytes)
            			{
            				if (b == ' ')
            				{
                        		Logger.getInstance().debug("PushService setTag space in tag");
                				return ;
            				}
            			}
            		}
        		}
        	}
        	
        	// The request carries the app key, a copy of the tags, the sandbox flag and the extra
        	// bytes, and is posted as an event of its own type.
        	FlagStringListRequest req = new FlagStringListRequest();
        	req.code = appID;
        	req.names = new ArrayList<String>(listTags);
        	req.enabled = testSandBox;
        	req.data = extra;
            PushService.this.sendEvent(req.getType(), req);
           
        }

        @Override
        public void sendBatch(List<String> listTags, byte[] extra) throws RemoteException
        {
        	Logger.getInstance().debug("PushService delTag");
        	// Same checks as sendBatchFlagged; the request built here has no sandbox flag.
        	if (listTags == null || listTags.size() == 0 || listTags.size() > 10)
        	{
        		Logger.getInstance().debug("PushService delTag invalid tags: " + 
        				(listTags == null ? "tags == null" :
        					(listTags.size() == 0 ? "no tag in tags" : "tags.size is " + listTags.size() + ", it should not be more than 10")));
        		return ;
        	}
            
        	int appID = AppUtil.getAppKey(PushService.this.serviceContext);
        	if (appID <= 0)
        	{
        		Logger.getInstance().debug("PushService delTag invalid appID" + appID);
        		return ;
        	}
        	
        	//  check data
        	for (String tag : listTags)
        	{
        		if (tag != null)
        		{
        			int length = tag.length();
        			if (length > 50)
        			{
                		Logger.getInstance().debug("PushService delTag tag.length=" + length);
        				return ;
        			}
            		byte[] bytes = tag.getBytes();
            		if (bytes != null)
            		{
            			for (byte b : bytes)
            			{
            				if (b == ' ')
            				{
                        		Logger.getInstance().debug("PushService delTag space in tag");
                				return ;
            				}
            			}
            		}
        		}
        	}
        	
        	StringListRequest req = new StringListRequest();
        	req.code = appID;
        	req.names = new ArrayList<String>(listTags);
        	req.data = extra;
            PushService.this.sendEvent(req.getType(), req);
        }
    };

    /**
     * Reads the "SendMsgSavely" meta-data flag of the application.
     *
     * @return false or true
     */
    private boolean isSendMsgSafely()
    {
        // Reads SendMsgSavely from the manifest meta-data, false when the key is absent; a missing
        // package only prints the stack trace.
        boolean retVal = false;
        try
        {
            ApplicationInfo info = this.getPackageManager().
                                   getApplicationInfo(this.getPackageName(),
                                                      PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            retVal = bundle.getBoolean("SendMsgSavely", false);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        return retVal;
    }

    
    /**
     * This method performs check of whether the current built is a push test
     *
     * @return false or true
     */
    private boolean isPushTest()
    {
    	// Reads YYPushTest from the manifest meta-data, false when absent; onCreate skips crash
    	// reporting when it is true.
    	boolean ret = false;
    	try
    	{
            ApplicationInfo info = this.getPackageManager().
                    getApplicationInfo(this.getPackageName(),
                                       PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            ret = bundle.getBoolean("YYPushTest", false);
    	}
    	catch (PackageManager.NameNotFoundException e)
    	{
            e.printStackTrace();
    	}
    	return ret;
    }
    
    /**
     * This method check whether push service should auto-restart when failed, this flag can be set in AndroidManifest.xml with key "YYPushRestart" 
     * @return false or true
     */
    private boolean isRestartEnabled()
    {
    	boolean ret = false;
    	try
    	{
            ApplicationInfo info = this.getPackageManager().
                    getApplicationInfo(this.getPackageName(),
                                       PackageManager.GET_META_DATA);
            Bundle bundle = info.metaData;
            // Defaults to true, so restarting stays on unless YYPushRestart is set to false.
            ret = bundle.getBoolean("YYPushRestart", true);
    	}
    	catch (PackageManager.NameNotFoundException e)
    	{
            e.printStackTrace();
    	}
    	return ret;
    }
    
    private boolean checkShouldExit()
    {
    	boolean shouldExit = false;
    	
    	if (this.database != null)
    	{
    		long lastStartTime = this.database.getStartTime();
    		int lastStartCount = this.database.getLastStartTime();
    		long currentTime = TimeUtil.currentTimeMillis();
    		
    		Logger.getInstance().debug("PushService.checkShouldExit enter lastStartTime=" + lastStartTime + 
    							", restartTimes=" + lastStartCount + ", currentTime=" + currentTime);

    		// Negative stored values mean no earlier start is known; the count starts at 1 with
    		// the current time.
    		if (lastStartTime < 0L || lastStartCount < 0)
    		{
        		Logger.getInstance().debug("PushService.checkShouldExit first time");
    			//  first time, just save start time
        		this.database.setStartTimeInfo(currentTime, 1);
    		}
    		else
    		{
    			// Example: previous start 30 s ago with count 4 gives 5, reaching
    			// MAX_RESTART_TIMES, so the records are cleared and true is returned; 61 s ago
    			// resets the count to 1. Each start inside the window refreshes the stored time,
    			// so the window slides.
    			if ((currentTime - lastStartTime) > RESTART_WINDOW_SEC * 1000L)
				{
    				Logger.getInstance().debug("PushService.checkShouldExit time lag is long enough");
        			//  time lag is beyond the restart window, no need to exit
        			this.database.setStartTimeInfo(currentTime, 1);
				}
    			else
    			{
    				int thisStartCount = lastStartCount + 1;
    				if (thisStartCount >= MAX_RESTART_TIMES)
    				{
        				Logger.getInstance().debug("PushService.checkShouldExit restartTimes=" + thisStartCount + ", should exist");
    					//  restarted too often, should exit
        				this.database.clearStartTimeInfo();
    					shouldExit = true;
    				}
    				else
    				{
    					//  not exceed yet, just refresh the records
        				Logger.getInstance().debug("PushService.checkShouldExit restartTimes=" + thisStartCount + ", no need to exist");
        				this.database.setStartTimeInfo(currentTime, thisStartCount);
    				}
    			}
    		}
    	}
    	return shouldExit;
    }
    
    /**
     * Logs the installed non-system packages
     */
    void printAppListToLog()
    {
    	try
    	{
    		Logger.getInstance().debug("PushService.printAppListToLog enter");
    		PackageManager pkgManager = this.getApplicationContext().getPackageManager();
    		List<PackageInfo> list = pkgManager.getInstalledPackages(0);
    		if (list != null && list.size() > 0)
    		{
    			String appList = "";
    			for (PackageInfo pkgInfo : list)
    			{
    				// Only non-system packages go into the logged list.
    				boolean isSystem = (pkgInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
    				if (!isSystem)
    				{
    					appList += pkgInfo.packageName + "; ";
    				}
    			}
        		Logger.getInstance().debug("PushService.printAppListToLog app list = " + appList);
    		}
    	}
    	catch (Exception e)
    	{
            Logger.getInstance().debug("PushService.printAppListToLog failed: " + ExceptionUtil.getStackTrace(e));
    	}
    }
    
    /**
     * This method load the receivers of app from db
     */
    private void loadAppReceiversFromDb()
    {
        // A null or empty list leaves the sender's components unchanged.
        ArrayList<ComponentName> components = this.database.getAppReceivers();
        if (components != null && components.size() > 0)
        {
        	Logger.getInstance().debug("PushService.getAppReceiversFromDB get receivers from db");
            this.push2AppSender.addComponents(components);
        }
        else
        {
        	Logger.getInstance().debug("PushService.getAppReceiversFromDB no receivers in db");

        }
    }
    
    /**
     * This method receive msg from svr of the control info
     * @param ver
     * @param info
     * @param accept
     */
    public void onReceivedCtlMsg(int ver, Map<String, String> info, boolean accept)
    {
    	Logger.getInstance().debug("PushService.onReceivedCtlMsg ver=" + ver + ", info size=" + (
    					info == null ? "0" : (Object) Integer.valueOf(info.size())) + ", local ver=" + PushConstants.getVersionCode() + 
    					", force=" + accept);
    	// Control info applies when the server version equals this SDK version or accept is true;
    	// a null or empty map then changes and saves nothing.
    	if (ver == PushConstants.getVersionCode() || accept == true)
    	{
    		if (info == null || info.size() == 0)
    		{
    			return ;
    		}
            PushDBHelper.ControlInfo cInfo = new PushDBHelper.ControlInfo();
            // The saved record always carries the local version, whatever version the server sent.
            cInfo.version = PushConstants.getVersionCode();
            
            for (Map.Entry<String, String> en : info.entrySet())
            {
                Logger.getInstance().debug("PushService.onReceivedCtlMsg ctl info: key=" + en.getKey() +
                		", value=" + en.getValue());
            }
            
            //  stop push running
            if (info.containsKey("StopProc"))
            {
            	Logger.getInstance().debug("PushService.onReceivedCtlMsg stop push");
            	cInfo.stop = true;
            }
            //  stop push restart
            if (info.containsKey("NotRestart"))
            {
            	Logger.getInstance().debug("PushService.onReceivedCtlMsg stop restart");
            	cInfo.notRestart = true;
            }
            //  stop crash report
            if (info.containsKey("NoCrashreport"))
            {
            	Logger.getInstance().debug("PushService.onReceivedCtlMsg no crashreport");
            	cInfo.noCrashReport = true;
            }
            //  auto upload error log
            if (info.containsKey("AutoUploadLog"))
            {
            	String autoUploadLogStr = info.get("AutoUploadLog");
            	if (autoUploadLogStr != null)
            	{
            		// Boolean.valueOf yields true only for true in any letter case; any other text
            		// turns automatic log upload off.
            		boolean autoUploadLogFlag = Boolean.valueOf(autoUploadLogStr);
            		Logger.getInstance().debug("PushService.onReceivedCtlMsg auto upload log=" + autoUploadLogFlag);
                	PushStatus.getInstance().setEnabled(autoUploadLogFlag);
            	}
            	else
            	{
            		Logger.getInstance().debug("PushService.onReceivedCtlMsg auto upload log, invalid value");
            	}
            }
            //  interval of reporting collecion states
            if (info.containsKey("ReportStatesInterval"))
            {
            	String reportStatesPeriodStr = info.get("ReportStatesInterval");
            	if (reportStatesPeriodStr != null)
            	{
            		// The value must be decimal text accepted by Long.valueOf; the parsed number
            		// goes to PushStatus.setLastTime.
            		long reportStatesPeriod = Long.valueOf(reportStatesPeriodStr);
            		Logger.getInstance().debug("PushService.onReceivedCtlMsg interval of reporting collecion states=" + reportStatesPeriod);
                	PushStatus.getInstance().setLastTime(reportStatesPeriod);
            	}
            	else
            	{
            		Logger.getInstance().debug("PushService.onReceivedCtlMsg interval of reporting collecion states, invalid value");
            	}
            }
            //  use third party push service
            if (info.containsKey("UseThirdPartyPush"))
            {
            	String useThirdPartyPush = info.get("UseThirdPartyPush");
            	// Only exactly true or false is applied and stored; onStartCommand reads a stored
            	// false on the next first start and forces the built-in channel.
            	if (useThirdPartyPush.equals("true"))
            	{
            		Logger.getInstance().debug("PushService.onReceivedCtlMsg use third party push: " + useThirdPartyPush);
            		PushConstants.setServiceEnabled(true);
                	this.database.setStrVal("DBKeyUseThirdPartyPushFromSrvConfig", useThirdPartyPush);
            	}
            	else if (useThirdPartyPush.equals("false"))
            	{
        			Logger.getInstance().debug("PushService.onReceivedCtlMsg use third party push: " + useThirdPartyPush);
        			PushConstants.setServiceEnabled(false);
                	this.database.setStrVal("DBKeyUseThirdPartyPushFromSrvConfig", useThirdPartyPush);
            	}
            	else
            	{
            		Logger.getInstance().debug("PushService.onReceivedCtlMsg use third party push: (invalid) " + useThirdPartyPush);
            	}
            }
            
            //  save control info
            if (this.database != null)
            {
            	// The stop, no-restart and no-crash-report flags take effect only through this
            	// saved record; nothing in this class acts on them directly.
            	this.database.savePushCtlInfoFromServer(cInfo);
            }
    	}
    }
    
    /**
     * Setting the busy flag
     * @param busy
     */
    public void setBusyFlag(boolean busy)
    {
    	this.busyFlag = busy;
    }
    
    /**
     * Get the busy flag
     * @return
     */
    public boolean getBusyFlag()
    {
    	return this.busyFlag;
    }
    
    /**
     * Get connect count
     * @return
     */
    public int getConnectCount()
    {
    	synchronized (this.connectCount)
    	{
    		return this.connectCount;
    	}
    }
    
    /**
     * Increase connect count
     */
    public void incrementConnectCount()
    {
    	synchronized (this.connectCount)
    	{
    		++this.connectCount;
    	}
    }
    
    /**
     * Reset connect count
     */
    public void resetConnectCount()
    {
    	synchronized (this.connectCount)
    	{
    		this.connectCount = 0;
    	}
    }
    
    public int getReloginCount()
    {
    	synchronized (this.reloginCount)
    	{
    		return this.reloginCount;
    	}
    }
    
    public void incrementReloginCount()
    {
    	synchronized (this.reloginCount)
    	{
    		++this.reloginCount;
    	}
    }
    
    public void resetReloginCount()
    {
    	synchronized (this.reloginCount)
    	{
    		this.reloginCount = 0;
    	}
    }
    
    /**
     * Upload push state information to server
     */
    public void uploadPushStatesToServer()
    {
    	long deltaTrimMemoryTime = TimeUtil.currentTimeSec() - this.trimMemoryTime;
    	// A trim callback within the last 15 minutes (900 s) is only logged; the upload goes ahead
    	// regardless.
    	if (this.trimMemoryTime != -1 && deltaTrimMemoryTime <= 15L * 60L)
    	{
    		Logger.getInstance().debug("PushService.uploadPushStatesToServer trim memory " + deltaTrimMemoryTime);
    	}
    	Logger.getInstance().debug("PushService.uploadPushStatesToServer enter");
    	{
    		PushReqUploadTypeStates req = new PushReqUploadTypeStates();
    		req.appIds.add(AppUtil.getAppKey(this.getApplicationContext()));
    		long thisTime = TimeUtil.currentTimeMillis();
    		// The upload time is stored as the command time of PushCmdUploadCollectionInfo and
    		// also used as the packet key.
    		this.database.updateCmdTime("PushCmdUploadCollectionInfo", thisTime, thisTime);
    		req.key = thisTime;
    		
        	Map<Long, Long> pushSvcRunningTime = this.database.getPushSvcRunningTime();
        	ArrayList<PushDBHelper.IntLongsRecord> netStatTimeTable = this.database.getNetStatusTimeTable();
        	ArrayList<PushDBHelper.BoolLongsPair> tcpStatTimeTable = this.database.getTcpStatusTimeTable();
        	ArrayList<PushDBHelper.AliveTime> appRunningStatus = this.database.getAppRunningStatusList();
            ArrayList<PushDBHelper.AccessRecord> appNetStatus = this.database.getAppNetworkAccess();
        	
        	// Types 1 to 5 map database tables to state ranges: 1 service running time (state 0),
        	// 2 network type, 3 TCP (1 connected, 0 not), 4 app running status, 5 net access with
        	// only a start time; an empty table adds no entry.
        	if (pushSvcRunningTime != null && pushSvcRunningTime.size() > 0)
        	{
        		PushReqUploadTypeStates.TypeStates states = new PushReqUploadTypeStates.TypeStates();
        		states.type = 1;
        		for (Map.Entry<Long, Long> entry : pushSvcRunningTime.entrySet())
        		{
        			PushReqUploadTypeStates.StateRange range = new PushReqUploadTypeStates.StateRange();
        			range.state = 0;
        			range.start = entry.getKey();
        			range.end = entry.getValue();
        			states.ranges.add(range);
        		}
                if (states != null && states.ranges.size() > 0)
                {
                	req.typeStates.put(states.type, states);
                }
        	}
        	if (netStatTimeTable != null && netStatTimeTable.size() > 0)
        	{
        		PushReqUploadTypeStates.TypeStates states = new PushReqUploadTypeStates.TypeStates();
        		states.type = 2;
        		for (PushDBHelper.IntLongsRecord e : netStatTimeTable)
        		{
        			PushReqUploadTypeStates.StateRange range = new PushReqUploadTypeStates.StateRange();
        			range.state = e.type;
        			range.start = e.start;
        			range.end = e.end;
        			states.ranges.add(range);
        		}
                if (states != null && states.ranges.size() > 0)
                {
                	req.typeStates.put(states.type, states);
                }
        	}
        	if (tcpStatTimeTable != null && tcpStatTimeTable.size() > 0)
        	{
        		PushReqUploadTypeStates.TypeStates states = new PushReqUploadTypeStates.TypeStates();
        		states.type = 3;
        		for (PushDBHelper.BoolLongsPair p : tcpStatTimeTable)
        		{
        			PushReqUploadTypeStates.StateRange range = new PushReqUploadTypeStates.StateRange();
        			range.state = p.connected ? 1 :0;
        			range.start = p.start;
        			range.end = p.end;
        			states.ranges.add(range);
        		}
                if (states != null && states.ranges.size() > 0)
                {
                	req.typeStates.put(states.type, states);
                }
        	}
        	if (appRunningStatus != null && appRunningStatus.size() > 0)
        	{
        		PushReqUploadTypeStates.TypeStates states = new PushReqUploadTypeStates.TypeStates();
        		states.type = 4;
        		for (PushDBHelper.AliveTime a : appRunningStatus)
        		{
        			PushReqUploadTypeStates.StateRange range = new PushReqUploadTypeStates.StateRange();
        			range.state = a.status;
        			range.start = a.start;
        			range.end = a.end;
        			states.ranges.add(range);
        		}
                if (states != null && states.ranges.size() > 0)
                {
                	req.typeStates.put(states.type, states);
                }
        	}
        	if (appNetStatus != null && appNetStatus.size() > 0)
        	{
        		PushReqUploadTypeStates.TypeStates states = new PushReqUploadTypeStates.TypeStates();
        		states.type = 5;
        		for (PushDBHelper.AccessRecord r : appNetStatus)
        		{
        			PushReqUploadTypeStates.StateRange range = new PushReqUploadTypeStates.StateRange();
        			range.state = r.status;
        			range.start = r.time;
        			states.ranges.add(range);
        		}
                if (states != null && states.ranges.size() > 0)
                {
                	req.typeStates.put(states.type, states);
                }
        	}
        	
        	// splitBySize(50) splits the request into packets; null means nothing can be sent this
        	// round.
        	this.uploadPackages = req.splitBySize(50);
        	if (this.uploadPackages == null)
        	{
        		Logger.getInstance().debug("PushService.uploadPushStatesToServer failed to upload");
        	}
        	else
        	{
                for (PushReqUploadTypeStates pkg : this.uploadPackages)
                {
                	for (Map.Entry<Integer, PushReqUploadTypeStates.TypeStates> typeEntry : pkg.typeStates.entrySet())
                	{
                		String s = "key=" + pkg.key + ", type="+ typeEntry.getValue().type + ": ";
                		for (PushReqUploadTypeStates.StateRange range : typeEntry.getValue().ranges)
                		{
                			s += "state(" + range.state + "), start(" + range.start + "), end(" + range.end + "); -- ";
                		}
                        Logger.getInstance().debug("PushService.uploadPushStatesToServer, " + s);
                	}
                }
                PushReqUploadTypeStates firstPacket = this.uploadPackages.get(0);
                if (firstPacket != null)
                {
                	Logger.getInstance().debug("PushService.uploadPushStatesToServer, upload pkg size=" + firstPacket.getStateCount());
                	// The latency average goes only into the first packet as type 6, spanning from
                	// the first sample to now; for example 3 samples summing 250 ms give state 83
                	// after integer division.
                	if (this.latencyCount > 0L)
                	{
                		if (this.latencyCount > 0L)
                		{
	                        PushReqUploadTypeStates.TypeStates states = new PushReqUploadTypeStates.TypeStates();
	                        states.type = 6;
	                        PushReqUploadTypeStates.StateRange range = new PushReqUploadTypeStates.StateRange();
	                        range.state = (int)this.getAverageLatency();
	                        range.start = this.latencyStartTime;
	                        range.end = TimeUtil.currentTimeMillis();
	                        states.ranges.add(range);
	                        if (states != null && states.ranges.size() > 0)
	                        {
	                        	firstPacket.typeStates.put(states.type, states);
	                        }
                		}
                	}
                	// The first packet is sent now and removed; the rest wait for
                	// takeUploadPackage.
                	this.messageSender.send(firstPacket);
                    this.uploadPackages.remove(0);
                }
            }
    	}
    }
    
    /**
     * Takes the next pending upload package, or null when none is left
     */
    public PushReqUploadTypeStates takeUploadPackage()
    {
    	PushReqUploadTypeStates p = null;
    	// Hands out packets oldest first; once none are left the list is set to null, so the next
    	// uploadPushStatesToServer builds a fresh one.
    	if (this.uploadPackages != null && this.uploadPackages.size() > 0)
    	{
    		p = this.uploadPackages.get(0);
    		this.uploadPackages.remove(0);
    	}
    	else
    	{
    		this.uploadPackages = null;
    	}
    	return p;
    }
    
    public PushTimerWorker getTimerWorker()
    {
    	return this.timerWorker;
    }

    public boolean isRestartRequested()
    {
    	return this.restartRequested;
    }
    
    public void requestRestart()
    {
    	this.restartRequested = true;
    }
    
    public long getBootTimeSec()
    {
    	return this.bootTimeSec;
    }
    
    public long getStartTimeMillis()
    {
    	return this.startTimeMillis;
    }
    
    public void markSentAppState()
    {
    	this.sentAppState = true;
    }
    
    public boolean isSentAppState()
    {
    	return this.sentAppState;
    }
    
    /**
     * 
     * @param latency
     */
    public void recordLatency(long latency)
    {
    	if (this.latencyCount == 0L)
    	{
    		// The first sample after a reset also stamps latencyStartTime.
    		this.latencyStartTime = TimeUtil.currentTimeMillis();
    	}
    	this.latencySum += latency;
    	++this.latencyCount;
    }

    public void resetLatencyStats()
    {
    	this.latencySum = 0L;
    	this.latencyCount = 0L;
    	this.latencyStartTime = 0L;
    }

    /**
     * @return average latency, or -1 when nothing was recorded
     */
    public long getAverageLatency()
    {
    	// Integer division, so fractions are dropped; -1 signals that no sample was recorded.
    	return this.latencyCount > 0L ? this.latencySum / this.latencyCount : -1L;
    }
    
    private void initRestartTimer()
    {
    	Logger.getInstance().debug("PushService.initRestartTimer enter");
    	Intent intent = new Intent(this.getApplicationContext(), PushService.class);
    	intent.putExtra("StarterIdenfication", "Alarm");
    	try
    	{
    		// The intent restarts this service with StarterIdenfication set to Alarm; the alarm
    		// repeats every 30000 ms from 30 s on, and FLAG_UPDATE_CURRENT with request code 0
    		// lets a later call replace it.
    		this.restartIntent = PendingIntent.getService(this, 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager am;
            am=(AlarmManager)getSystemService(Context.ALARM_SERVICE);
            am.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 30000L, 30000L, this.restartIntent);
    	}
    	catch (Exception e)
    	{
    		Logger.getInstance().debug("PushService.initRestartTimer failed: " + ExceptionUtil.getStackTrace(e));
    	}
    }
    
    public void resetPushDeviceInfo2DB()
    {
    	Logger.getInstance().debug("PushService.resetPushDeviceInfo2DB enter");
        // Clears stored device info and the cached token, device id and MAC; the next
        // setPushInfo2JNI then reads the device again.
        database.removePushDeviceInfo();
        this.token = null;
        this.deviceId = null;
        this.mac = null;
    }
    
    /**
     * Send deviceID, MAC and version to the native service
     */
    public void setPushInfo2JNI()
    {
    	Logger.getInstance().debug("PushService.setPushInfo2JNI enter");
    	
    	//  get device info from db
    	PushDBHelper.AccountInfo2 accInfo = this.database.getPushDeviceInfo();
    	
        // The registration carries SDK version, max broadcast id, brand, model, SDK level,
        // release, channel type code and third-party token, plus the token, device id and MAC
        // chosen below.
        RegistrationRequest regReq = new RegistrationRequest();
        regReq.kind = PushService.protocolType;
    	regReq.extra = this.getModel().getBytes();
    	regReq.appVersion = this.getAppVersion();
    	regReq.timestamp = PushConfig.getInstance().getMaxBroad();
    	regReq.channel = Build.BRAND;
    	regReq.model = Build.MODEL;
    	regReq.reserved = Build.VERSION.SDK.getBytes();
    	regReq.osVersion = Build.VERSION.RELEASE;
        regReq.flags = PushConstants.getThirdPartyPushTypeCode(this.channelName);
        regReq.pushToken = this.thirdPartyToken;
        
        PushConfig.getInstance().setExtraToken(this.deviceId);
        // Three sources: valid stored info is reused as it is; a stored token with neither
        // signature nor data keeps the token but reads device id and MAC from the device;
        // otherwise the token is empty and both come from the device.
        if (accInfo != null && accInfo.isValid())
        {
        	Logger.getInstance().debug("PushService.onStartCommand get push device info from app");
            this.token = accInfo.key;
            regReq.token = accInfo.key.getBytes();
            this.deviceId = accInfo.data;
            regReq.deviceId = new String(this.deviceId);
            this.mac = accInfo.signature;
            regReq.signature = this.mac;
        }
        else if (accInfo != null && accInfo.key != null && accInfo.signature == null && accInfo.data == null)
        {
            Logger.getInstance().debug("PushService.onStartCommand get push token from server");
            this.token = accInfo.key;
            regReq.token = accInfo.key.getBytes();
            this.deviceId = this.getDeviceIdWithFallback().getBytes();
            regReq.deviceId = new String(this.deviceId);
            this.mac = this.getMacAddress();
            regReq.signature = this.mac;
        }
        else
        {
            Logger.getInstance().debug("PushService.onStartCommand get token from server");
            regReq.token = "".getBytes();
            this.deviceId = this.getDeviceIdWithFallback().getBytes();
            regReq.deviceId = new String(this.deviceId);
            this.mac = this.getMacAddress();
            regReq.signature = this.mac;
        }
        Logger.getInstance().debug("PushService.setPushInfo2JNI mDeviceID=" + new String(this.deviceId) + ", mMac=" + new String(this.mac));
        // This app's key is the only tag id, and the request is sent under its own type.
        regReq.tagIds.add(AppUtil.getAppKey(this));
        nativeHelper.sendRequest(regReq.getType(), regReq.marshall());
    }
    
    public void incrementRestartCount()
    {
    	++this.restartCount;
    }
    
    public int getRestartCount()
    {
    	return this.restartCount;
    }
    
    public void resetRestartCount()
    {
    	this.restartCount = 0;
    }
    
    /**
     * @param ver version string such as "4.4.2"
     * @return major version, or -1 when it can't be parsed
     */
    private int parseMajorVersion(String ver)
    {
    	int majorVer = -1;
    	try
    	{
        	if (ver != null)
        	{
                // Splits on dots: 4.4.2 gives 4 and 5.1 gives 5; null or a non-numeric first part
                // gives -1.
                String[] vers = ver.split("\\.");
                if (vers != null && vers != null && vers.length > 0)
                {
                	majorVer = Integer.parseInt(vers[0]);
                }
        	}
    	}
    	catch (Exception e)
    	{
    	}
    	return majorVer;
    }
    
    /**
     * @return available internal storage in bytes, or -1 on error
     */
    @SuppressWarnings("deprecation")
	private long getAvailableInternalStorage()
    {
    	long size = -1;
    	try
    	{
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSize();
            // Available blocks times block size; for example 1000 blocks of 4096 bytes give
            // 4096000 bytes.
            size = stat.getAvailableBlocks() * blockSize;
    	}
    	catch (Exception e)
    	{
        	Logger.getInstance().debug("PushService.getAvailableInternalStorageSize error: " + ExceptionUtil.getStackTrace(e));
    	}
    	return size;
    }
    
    /**
     * @return available memory in bytes, or -1 on error
     */
    private long getAvailableMemory()
    {
    	long size = -1;
    	try
    	{
            ActivityManager.MemoryInfo outInfo = new ActivityManager.MemoryInfo();
            ActivityManager ams = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);
            ams.getMemoryInfo(outInfo);
            // availMem is reported in bytes; -1 stays when the lookup throws.
            size = outInfo.availMem;
    	}
    	catch (Exception e)
    	{
        	Logger.getInstance().debug("PushService.getAvailMemory error: " + ExceptionUtil.getStackTrace(e));
    	}
    	return size;
    }
    
    /**
     * Restart watcher is used only on non-Xiaomi devices with Android 5 or older and enough memory and storage
     */
    private boolean isRestartSupported()
    {
    	// All four must hold: manufacturer not equal to the excluded name, major release at most 5
    	// (an unparsable release gives -1 and passes), at least 50 MiB free memory and 100 MiB
    	// free internal storage; a -1 from either size check fails it.
    	return (Build.MANUFACTURER == null || !Build.MANUFACTURER.equals("Xiaomi")) &&
    			this.parseMajorVersion(Build.VERSION.RELEASE) <= 5 &&
    			this.getAvailableMemory() >= (50L * 1024L * 1024L) &&
    			this.getAvailableInternalStorage() >= (1024L * 1024L * 100L);
    }
}
