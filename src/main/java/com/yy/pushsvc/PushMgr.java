/*
 * Manages the app side of a push SDK: it reads keys and tickets from the app's manifest meta-data,
 * starts and binds a separate PushService, and forwards bind, tag and interval calls to it over
 * the PushSvc binder interface. Startup goes through init(Context, boolean), which can first
 * register with the Xiaomi or Huawei push client and delay YY push setup until a token broadcast
 * or a timed fallback arrives. initYYPush then resolves the tickets, starts or binds the service,
 * and sets the initialized flag that every later init path checks. Most state lives in fields of
 * one shared instance and is read back on later calls, so setters such as setLogDir,
 * setThirdPartyAppId and disableXiaomiPush take effect only if called before init.
 */
package com.yy.pushsvc;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.os.RemoteException;
import android.util.Log;

import com.huawei.android.pushagent.api.PushManager;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.LogPaths;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.NetUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

/**
 * Process-wide manager. Callers are expected to go through getInstance, and its flags and tickets
 * persist across calls until the process ends.
 */
public class PushMgr {
    private static String logTag = "PushMgr";

    /**
     * Created lazily on the first getInstance call. No lock guards the creation.
     */
    static PushMgr instance = null;

    /**
     * Set only by release and read only by isReleased within this class.
     */
    private boolean released = false;
    private int appKey = 0;
    /**
     * Binder proxy to the push service. It is null until onServiceConnected runs and again after
     * onServiceDisconnected, and every forwarding method checks it before calling.
     */
    private PushSvc remoteService;
    public long timestamp = 0;
    /**
     * Registration ticket sent to the service as the AppTicket extra and by appRegister.
     * initYYPush fills it from the PushRegUniTicket meta-data.
     */
    private byte[] appTicket = null;
    /**
     * Account ticket passed to the bind, unbind and tag calls. initYYPush seeds it from
     * PushAuthUniTicket, and each appBind-style call with a non-null ticket replaces it.
     */
    private byte[] authTicket = null;
    /**
     * Either "yypush" or the manufacturer name chosen in registerThirdPartyPush. startPushService
     * sends the third-party token only when this is not "yypush".
     */
    private String pushType = "yypush";
    /**
     * Delay for the third-party fallback check. scheduleThirdPartyCheck raises any value below
     * 5000 ms to 5000.
     */
    private long timeout = 5000;

    private String thirdPartyPushType = null; // 取消第三方push的push type
    private String thirdPartyAppId = null;
    private String thirdPartyAppKey = null;
    private String account = null;
    private byte[] thirdPartyToken = null;
    /**
     * Receivers handed to the service as AppReceiverList on each startPushService. Duplicates are
     * not filtered.
     */
    private ArrayList<ComponentName> appReceivers = new ArrayList<ComponentName>();
    /**
     * Read only in registerThirdPartyPush, so disableXiaomiPush must run before init for it to
     * matter.
     */
    private boolean xiaomiEnabled = true;
    private boolean huaweiEnabled = true;

    /**
     * Guards every init path: once true, init, initYYPush, scheduleThirdPartyCheck and the token
     * receiver's setup branch all stop early.
     */
    private boolean initialized = false;
    /**
     * Starts true, and init(Context, boolean) clears it. When false, initYYPush and resumePush
     * start the service as well as binding, and stopPush also stops the service.
     */
    private boolean destroyOnExit = true;
    /**
     * Optional log folder passed to Logger, written by saveLogDir, and sent to the service as
     * PushLogDir.
     */
    private String logDir = null;
    /**
     * Shared by bindPushService and stopPush. unbindService needs the same connection object that
     * bindService was given.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder)
        {
            // A null binder leaves remoteService and serviceBound unchanged, so isServiceReady
            // stays false.
            if(binder == null) {
                Logger.getInstance().log(logTag + " ServiceConnection.onServiceConnected unable to conn to svc");
                return;
            }

            // asInterface turns the raw binder into the PushSvc proxy that all forwarding calls
            // use.
            PushMgr.this.remoteService = PushSvc.Stub.asInterface(binder);
            serviceBound = true;
            Logger.getInstance().log(logTag + " ServiceConnection.onServiceConnected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {
            // Clearing the proxy makes each forwarding method fall into its "remote service is
            // null" branch until the service connects again.
            PushMgr.this.remoteService = null;
            serviceBound = false;
            Logger.getInstance().log(logTag + " ServiceConnection.onServiceDisconnected");
        }
    };
    private Context context = null;
    /**
     * Paired with remoteService in isServiceReady. stopPush does not reset it.
     */
    private boolean serviceBound = false;

    private static final int TOKEN_MSG_TYPE = 1;
    /**
     * Built when the instance is constructed. A Handler with no Looper argument attaches to the
     * constructing thread's Looper, so the first getInstance call has to happen on a thread that
     * has one, such as the main thread.
     */
    private PushMgrHandler handler = new PushMgrHandler();
    /**
     * Moves third-party token delivery onto the handler's thread, so initYYPush runs there and not
     * on the caller's thread.
     */
    private class PushMgrHandler extends Handler {

        @Override
        public void handleMessage(Message msg)
        {
            if(msg == null) {
                Logger.getInstance().log(logTag + " PushMgrHandler.handleMessage msg is null");
                return;
            }

            // TOKEN_MSG_TYPE is the only message handled; any other what value is just logged.
            switch(msg.what) {
            case TOKEN_MSG_TYPE:
                if(msg.obj == null) {
                    Logger.getInstance().log(logTag + " PushMgrHandler.handleMessage msg.obj is null");
                    return;
                }

                // sendThirdPartyToken is the only sender, so obj is always a String here. The null
                // case already returned above.
                String token = (String) msg.obj;
                if(token != null) {
                    thirdPartyToken = token.getBytes();
                    if(thirdPartyToken == null) {
                        Logger.getInstance().log(logTag + " PushMgrHandler.handleMessage token is " + token + ", but mThirdPartyToken is null");
                    } else {
                        Logger.getInstance().log(logTag + " PushMgrHandler.handleMessage token is " + token);
                    }
                    // Stores the token as bytes before initYYPush, so a later startPushService can
                    // attach it as ThirdPartyToken. If the instance is already initialized, only
                    // the stored token changes.
                    initYYPush();
                } else {
                    Logger.getInstance().log(logTag + " PushMgrHandler.handleMessage token is null");
                }

                break;
            default:
                Logger.getInstance().log(logTag + " PushMgrHandler.handleMessage invalid msg type=" + msg.what);
                break;
            }
        }
    }

    /**
     * Returns the single instance, creating it on the first call.
     */
    public static PushMgr getInstance() {
        if (instance == null) {
            instance = new PushMgr();
        }
        return instance;
    }

    /**
     * obtainMessage reuses a pooled Message bound to this handler, and sendMessage queues it for
     * handleMessage.
     */
    private void postMessage(int type, Object obj) {
        Message msg = handler.obtainMessage();
        msg.what = type;
        msg.obj = obj;
        handler.sendMessage(msg);
    }

    /**
     * A null token still posts a message. handleMessage then logs and drops it without calling
     * initYYPush.
     */
    public void sendThirdPartyToken(String token) {
        Logger.getInstance().log(logTag + ".sendThirdPartyPushToken2PushMgr token is "
                + (token == null ? "null" : "not null"));
        postMessage(TOKEN_MSG_TYPE, token);
    }

    /**
     * Returns true only if the process list has an entry whose pid equals this process and whose
     * name equals the package name. Any exception, including the one raised when the process list
     * is null, makes it return false.
     */
    private boolean shouldInit(Context context) {
        try {
            ActivityManager am = ((ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = context.getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // An entry matching both pid and package name means the caller is running in the
                // app's main process.
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
                // A main-process entry with another pid is skipped. This has the same effect as
                // falling through to the next iteration.
                if (info.pid != myPid && mainProcessName.equals(info.processName)) {
                    continue;
                }
            }
            // Reached when no entry matched, for example when running in a secondary process.
            return false;
        } catch (Exception e) {
            Logger.getInstance().log(logTag + ".shouldInit error: " + ExceptionUtil.getStackTraceString(e));
            return false;
        }
    }

    /**
     * Only sets a flag. It does not stop, unbind or unregister anything.
     */
    public void release() {
        released = true;
    }

    public boolean isReleased() {
        return released;
    }

    /**
     * Simpler path: it starts the service with the manifest appKey and marks the instance
     * initialized. It does not register receivers, bind, or resolve tickets. appTicket is sent
     * only if it was already set, and destroyOnExit stays true.
     */
    public void init(Context context) {
        if(!initialized) {
            this.context = context;
            // context must be set first because getAppKey reads the package manager through it.
            int nKey = getAppKey();
			this.appKey = nKey;
			startPushService(nKey);
			initialized = true;
        }
    }

    /**
     *
     * @param path push sdk的log路径，为null时忽略
     */
    public void setLogDir(String path) {
        // A null path is ignored, so any earlier logDir and Logger folder are kept.
        if(path == null)
            return;

        logDir = path;
        Logger.getInstance().setLogDir(path);
    }

    /**
     * Overwrites PushLogger's log-path file with the folder text. A null folder becomes an empty
     * string, so the file is still rewritten. Any failure goes to the Android log under PushLog,
     * not to Logger.
     */
    public void saveLogDir(String logDir) {
        try {
            FileWriter fw = new FileWriter(new File(PushLogger.getInstance().getLogPathFile()));
            if(logDir == null) {
                logDir = "";
            }
            fw.write(logDir);
            fw.close();
            LogPaths.getInstance().setPath(logDir);
        } catch(Exception e) {
            Log.e("PushLog", "" + e.getMessage());
        }
    }

    /**
     * Same as init(context, false): no third-party push, YY push set up immediately.
     */
    public void initDefault(Context context) {
        init(context, false);
    }

    /**
     * Tickets longer than 40 bytes go through ExceptionUtil.convertTicket. A 40-byte ticket is
     * returned unchanged, and null stays null.
     */
    private byte[] encodeTicket(byte[] ticket) {
        if(ticket != null && ticket.length > 40) {
            ticket = ExceptionUtil.convertTicket(ticket);
        } else if(ticket == null) {
            ticket = null;
        }
        return ticket;
    }

    /**
     * Arms a one-shot fallback for the case where no third-party token arrives. When the timer
     * fires without initialization, it broadcasts the token action with no extras, and
     * tokenReceiver treats that as a failed token and falls back to YY push.
     */
    private void scheduleThirdPartyCheck() {
        if(initialized) {
            Logger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater already init");
            return;
        }

        // The task re-checks initialized because a token may have arrived and initialized the
        // instance during the wait.
        TimerTask checkOverTime = new TimerTask() {
            @Override
            public void run() {
                if(initialized) {
                    Logger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run already init");
                    return;
                }

                try {
                    // With no network, the task schedules a fresh check on a new Timer instead of
                    // broadcasting. This repeats every interval until the network is up or init
                    // completes.
                    if(NetUtil.isNetworkAvailable(context)) {
                        Logger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, use yypush");
                        // Setting the package keeps the broadcast inside this app, where the
                        // receiver registered in init picks it up.
                        Intent intentTokenReceiver = new Intent(PushConstants.getTokenReceiverAction());
                		intentTokenReceiver.setPackage(context.getPackageName());
                		context.sendBroadcast(intentTokenReceiver);
                    } else {
                        Logger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, check later");
                        scheduleThirdPartyCheck();
                    }
                } catch(Exception ex) {
                    Logger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater in run, error: "
                        + ExceptionUtil.getStackTraceString(ex));
                }
            }

        };

        // Each scheduling creates its own Timer thread.
        Timer timer = new Timer();
        // Example: setTimeout(3000) gives a 5000 ms delay, and setTimeout(8000) gives 8000 ms.
        long time = timeout > 5000 ? timeout : 5000;
        Logger.getInstance().log(logTag + ".checkThirdPartyPushInitFinishedLater register timeout=" + time);
        timer.schedule(checkOverTime, time);
    }

    /**
     * Read only when scheduleThirdPartyCheck runs, so set it before init(Context, true).
     */
    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * Picks a third-party push by Build.MANUFACTURER and returns true if one was registered. The
     * caller then skips initYYPush and waits for a token or the timed fallback.
     */
    private boolean registerThirdPartyPush() {
        boolean ret = false;
        if(context == null) {
            Logger.getInstance().log(logTag + ".registerThirdPartyPush context is null");
            return ret;
        }

        // Xiaomi needs both thirdPartyAppId and thirdPartyAppKey set and not disabled. Without
        // them it falls through to the else branches and uses YY push directly.
        if(Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi") && thirdPartyAppId != null
                && thirdPartyAppKey != null && xiaomiEnabled) {
            Logger.getInstance().log(logTag + ".registerThirdPartyPush use third party push, manufacturer="
                + Build.MANUFACTURER);
            pushType = "Xiaomi";
            PushConstants.setThirdPartyPushName(pushType);
            MiPushClient.registerPush(context, thirdPartyAppId, thirdPartyAppKey);
            // The fallback timer is armed right after the async token request, so initialization
            // still happens if the token never comes.
            scheduleThirdPartyCheck();
            ret = true;
        } else if(Build.MANUFACTURER != null && Build.MANUFACTURER.equals("HUAWEI") && huaweiEnabled) {
            Logger.getInstance().log(logTag + ".registerThirdPartyPush use third party push, manufacturer="
                + Build.MANUFACTURER);
            pushType = "HUAWEI";
            PushConstants.setThirdPartyPushName(pushType);
            PushManager.requestToken(context);
            scheduleThirdPartyCheck();
            ret = true;
        } else {
            Logger.getInstance().log(logTag + ".registerThirdPartyPush not use third party push, manufacturer="
                + Build.MANUFACTURER);
        }
        // False means no third-party push was started, and init goes on to initYYPush right away.
        return ret;
    }

    /**
     * Only Xiaomi devices are unregistered, and pushType is reset to "yypush" there. On any other
     * manufacturer this only logs.
     */
    private void unregisterThirdPartyPush() {
        if(context == null) {
            Logger.getInstance().log(logTag + ".unregisterThirdPartyPush context is null");
            return;
        }

        if(Build.MANUFACTURER != null && Build.MANUFACTURER.equals("Xiaomi")) {
            Logger.getInstance().log(logTag + ".unregisterThirdPartyPush unreg third party push, manufacturer="
                + Build.MANUFACTURER);
            pushType = "yypush";
            PushConstants.setThirdPartyPushName(pushType);
            MiPushClient.unregisterPush(context);
        } else {
            Logger.getInstance().log(logTag + ".unregisterThirdPartyPush not unreg third party push, invalid manufacturer=" + Build.MANUFACTURER);
        }
    }

    /**
     * Full startup: it sets up logging, registers the internal receivers, then either hands off to
     * a third-party push or calls initYYPush directly. It clears destroyOnExit, which makes later
     * start, resume and stop calls also start or stop the service.
     */
    public void init(Context context, boolean useThirdParty) {
        if(initialized) {
            Logger.getInstance().log(logTag + ".init mInit=" + initialized);
            return;
        }

        // Logging is set up first, using whatever folder setLogDir recorded earlier, so the steps
        // below are logged.
        PushLogger.getInstance().init(context);
        Logger.getInstance().setLogDir(logDir);
        Logger.getInstance().init(context);
        Logger.getInstance().setProcessTag("App");
        saveLogDir(logDir);

        // Clearing this flag before initYYPush makes initYYPush start the service as well as bind
        // it.
        destroyOnExit = false;
        // The application context is kept because it outlives any Activity passed in. It is used
        // for receiver registration, service calls and timers.
        this.context = context.getApplicationContext();

        int nKey = getAppKey();
        this.appKey = nKey;

        IntentFilter msgFromServiceFilter = new IntentFilter(PushConstants.getMsgFromServiceReceiverAction());
        // This receiver is registered on both paths, so the service can ask for third-party
        // unregistration later.
        registerInternalReceiver(msgReceiver, msgFromServiceFilter);

        // The token receiver is registered only when a third-party push may be used. It listens
        // for the same action that the fallback timer broadcasts.
        if(useThirdParty) {
            IntentFilter intentFilter = new IntentFilter(PushConstants.getTokenReceiverAction());
            registerInternalReceiver(tokenReceiver, intentFilter);
            Logger.getInstance().log(logTag + ".init manufacturer=" + Build.MANUFACTURER);

			// Returning here leaves initialized false. tokenReceiver or the handler message
			// finishes setup later by calling initYYPush.
			if(registerThirdPartyPush()) {
				return;
			}
        } else {
            Logger.getInstance().log(logTag + ".init don't use third party push");
            // Tells PushConstants the service path is disabled when no third-party push is
            // requested.
            PushConstants.setServiceEnabled(false);
        }

        // Reached with no third-party push requested, or when registerThirdPartyPush found no
        // usable manufacturer.
        initYYPush();
    }

    /**
     * 初始化YY Push，如果使用第三方push，
     * 会在收到第三方push的token结果后调用。
     *
     */
    public void initYYPush() {
        // Both the handler and tokenReceiver can call this, and the flag makes any second call a
        // no-op.
        if(initialized) {
            Logger.getInstance().log(logTag + ".initYYPush already init");

            return;
        }

        Logger.getInstance().log(logTag + ".initYYPush");

        // Example: a 60-byte PushRegUniTicket is converted, a 20-byte one is kept as is, and a
        // missing one becomes an empty array, so appTicket is never null after this step.
        byte[] ticket = getRegisterTicket();
        if(ticket != null && ticket.length > 40) {
            appTicket = ExceptionUtil.convertTicket(ticket);
        } else if(ticket == null) {
            appTicket = "".getBytes();
        } else {
            appTicket = ticket;
        }

        // The same three-way rule applies to PushAuthUniTicket for authTicket.
        ticket = getAccountTicket();
        if(ticket != null && ticket.length > 40) {
            authTicket = ExceptionUtil.convertTicket(ticket);
        } else if(ticket == null) {
            authTicket = "".getBytes();
        } else {
            authTicket = ticket;
        }

        // Starts and binds when not in the main process or when destroyOnExit is false. Only in
        // the main process with destroyOnExit true does it just bind, and BIND_AUTO_CREATE then
        // creates the service.
        if(!shouldInit(this.context) || !destroyOnExit) {
            Logger.getInstance().log(logTag + ".init start and bindservice");
            startPushService(appKey);
            bindPushService();
        } else {
            Logger.getInstance().log(logTag + ".init bind service");
            bindPushService();
        }

        // Set after the bind request, not after the connection, so isInitialized can be true while
        // isServiceReady is still false.
        initialized = true;
    }

    /**
     * On Android 13 and later, the receiver is registered as not exported, so only broadcasts from
     * this app reach it.
     */
    private void registerInternalReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Listeners are kept by PushMsgDispatcher, not by this class.
     */
    public void addCallback(PushListener listener) {
        PushMsgDispatcher.getInstance().addObserver(listener);
    }

    public void removeCallback(PushListener listener) {
        PushMsgDispatcher.getInstance().removeObserver(listener);
    }

    /**
     * Binds to PushService with the manifest PushServiceAction, falling back to a fixed action. It
     * always returns 0, and failures are only logged.
     */
    private int bindPushService()
    {
        try {
			Logger.getInstance().log(logTag + ".doBindService");
			// Reads meta-data through context, so it must run after init has set context.
			String action = getPushAction();

			if(action == null)
				action = "com.yy.pushsvc.IPushSvc";

			// The explicit component decides which service is bound. The action and PushLogDir
			// only travel as intent data for the service to read.
			Intent intent = new Intent(context, PushService.class);
			intent.setAction(action);
            if(logDir != null)
                intent.putExtra("PushLogDir", logDir);

			// The result of bindService is ignored, so a refused bind shows up only as
			// serviceConnection never being called.
			context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

		} catch(Exception e) {
			Logger.getInstance().log(logTag + ".doBindService error: " + ExceptionUtil.getStackTraceString(e));
		}

		return 0;
	}

    /**
     * Starts PushService with the app's settings as extras, then checks 5 seconds later whether it
     * is running and reports to the server if not. It always returns 0.
     */
    private int startPushService(final int nKey) {
        try {
            Logger.getInstance().log(logTag + ".doStartService");
            Intent intent = new Intent(context, PushService.class);
            // A zero key, which is what getAppKey returns on failure, is left out, not sent.
            if(nKey != 0) {
                intent.putExtra("AppID", nKey);
            }

            if(appTicket != null) {
                intent.putExtra("AppTicket", appTicket);
            }

            if(logDir != null)
                intent.putExtra("PushLogDir", logDir);

            // Receivers added after this call reach the service only on a later start.
            if(appReceivers != null && appReceivers.size() > 0)
                intent.putExtra("AppReceiverList", appReceivers);

            // Carries the flag that enableDebug sets, so enableDebug must come before the start to
            // apply to it.
            intent.putExtra("TestFlag", PushConstants.isDebugMode());

            // The token is sent only while a third-party push type is active. After a fallback or
            // unregistration pushType is "yypush" and the token is left out.
            if(thirdPartyToken != null && !pushType.equals("yypush")) {
                intent.putExtra("ThirdPartyToken", thirdPartyToken);
            }
            intent.putExtra("PushType", pushType);

            final Context ctx = context;
            // A null component name means the system did not start the service, which is reported
            // at once with no 5-second check.
            ComponentName componentName = ctx.startService(intent);
            if(componentName == null) {
                reportInfoToServer("doStartService-failed");
            } else {
                // AppUtil.getServicePid returning 0 is taken to mean the service process is not
                // running, and the check sends the SvcNotRunningAfter5Sec report.
                TimerTask checkOverTime = new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            if(ctx == null) {
                                Logger.getInstance().log(logTag + ".doStartService start service, context is null");
                                return;
                            }

                            String mainProcessName = ctx.getPackageName();
                            // The ctx non-null test repeats the guard above and has no further
                            // effect.
                            if(ctx != null && mainProcessName != null && AppUtil.getServicePid(ctx, mainProcessName, PushService.class.getName()) == 0) {
                                Logger.getInstance().log(logTag + ".doStartService start service failed");
                                reportInfoToServer("SvcNotRunningAfter5Sec");
                            } else {
                                Logger.getInstance().log(logTag + ".doStartService start service success");
                            }
                        } catch (Exception e) {
                            Logger.getInstance().log(logTag + ".doStartService start service failed: " + ExceptionUtil.getStackTraceString(e));
                        }
                    }
                };
                // A new Timer is created for every successful start.
                Timer timer = new Timer();
                timer.schedule(checkOverTime, 5000);
            }
        } catch(Exception e) {
            Logger.getInstance().log(logTag + ".doStartService start service error: " + ExceptionUtil.getStackTraceString(e));
        }
        return 0;
    }

    /**
     * Handles the third-party token action, both real token results and the timer's extra-less
     * fallback broadcast. Either way it completes YY push setup if not yet done, then may
     * unregister the third-party push.
     */
    private BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                Logger.getInstance().log(logTag + " ThirdPartyPushTokenReceiver.onReceive intent is null");
            }

			// After initialization, a late token is only logged and does not replace
			// thirdPartyToken.
			if (!initialized) {
                // A ThirdPartyToken extra is stored before initYYPush, so the token rides along on
                // later startPushService intents.
                if (intent != null && intent.hasExtra("ThirdPartyToken")) {
                    thirdPartyToken = intent.getByteArrayExtra("ThirdPartyToken");
                    Logger.getInstance().log(logTag + " ThirdPartyPushTokenReceiver.onReceive get token "
                            + (thirdPartyToken == null ? "null" : new String(thirdPartyToken)));
                    initYYPush();
                } else {
                    Logger.getInstance().log(logTag + " ThirdPartyPushTokenReceiver.onReceive get token failed");

                    // On failure the token is cleared and the push name reset to "yypush" before
                    // YY push is set up without a third-party token.
                    thirdPartyToken = null;
                    PushConstants.setThirdPartyPushName("yypush");
                    initYYPush();
                }
			} else {
                Logger.getInstance().log(logTag + " ThirdPartyPushTokenReceiver.onReceive push already init");
			}

			// Unregistration happens only if the service already sent an UnregThirdPartyPush
			// request through msgReceiver and this broadcast carries a TokenType.
			String tokenType = intent.getStringExtra("TokenType");
			if(thirdPartyPushType == null || tokenType == null) {
                Logger.getInstance().log(logTag + " ThirdPartyPushTokenReceiver.onReceive won't unreg third party push"
                		+ ", unreg type=" + thirdPartyPushType + ", get token type" + tokenType);
			} else {
                Logger.getInstance().log(logTag + " ThirdPartyPushTokenReceiver.onReceive unreg third party push"
                		+ ", unreg type=" + thirdPartyPushType);
				unregisterThirdPartyPush();
			}
		}
	};

	/**
	 * Listens for the service's own broadcasts. Only those with an UnregThirdPartyPush extra are
	 * acted on.
	 */
	private BroadcastReceiver msgReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Intents without the extra are dropped here too, though the log line reports only
			// whether context and intent were null.
			if (context == null || intent == null || !intent.hasExtra("UnregThirdPartyPush")) {
                Logger.getInstance().log(logTag + " mMsgFromServiceReceiver.onReceive context is " + (context == null ? "null" : "not null")
                		+ ", intent=" + (intent == null ? "null" : "not null"));
				return;
			}

			// The type is kept so a later token broadcast with a TokenType can trigger
			// unregistration again in tokenReceiver.
			PushMgr.this.thirdPartyPushType = intent.getStringExtra("UnregThirdPartyPush");
            Logger.getInstance().log(logTag + " mMsgFromServiceReceiver.onReceive thirdPartyPushType=" + thirdPartyPushType);

			unregisterThirdPartyPush();
		}
	};

    /**
     * Does nothing while the Xiaomi push name is active. Otherwise it unbinds, and also stops the
     * service when init(Context, boolean) cleared destroyOnExit. remoteService and serviceBound
     * are left as they are, and it always returns 0.
     */
    public int stopPush() {
        if(!PushConstants.getThirdPartyPushName().equals("Xiaomi")) {
            Logger.getInstance().log(logTag + ".stopPush in stop Push, destroyOnExit = " + destroyOnExit);
            // destroyOnExit false means this class started the service, so it also stops it.
            if (!destroyOnExit) {
                Logger.getInstance().log(logTag + ".stopPush try to stop service.");
                // IllegalArgumentException from unbindService is caught because it is thrown when
                // the connection is not currently bound.
                try {
                    context.unbindService(serviceConnection);
                } catch (IllegalArgumentException e) {
                    Logger.getInstance().log(logTag + ".stopPush service not bound: " + ExceptionUtil.getStackTraceString(e));
                }
                Intent intent = new Intent(context, PushService.class);
                context.stopService(intent);
            } else {
                // In this branch, unbind happens only when a proxy exists. The call is not
                // wrapped, so an IllegalArgumentException from it reaches the caller.
                if (remoteService != null) {
                    context.unbindService(serviceConnection);
                }
            }
        }

        return 0;
    }

    /**
     * Undoes stopPush along the same split: Xiaomi resumes its own client. Otherwise the service
     * is bound, or started and bound when destroyOnExit is false. It always returns 0.
     */
    public int resumePush() {
        if (PushConstants.getThirdPartyPushName().equals("Xiaomi")) {
            MiPushClient.resumePush(context, null);
        } else {
            if (destroyOnExit) {
                Logger.getInstance().log(logTag + ".resumePush bind service");
                bindPushService();
            } else {
                startPushService(appKey);
                Logger.getInstance().log(logTag + ".resumePush start and bind service");
                bindPushService();
            }
        }

        return 0;
    }

    /**
     * Only calls getVersion on the service and discards the result. It returns -1 whether or not
     * the service is connected.
     */
    public int shutdownRemote() {
    	if (remoteService != null) {
			try {
				remoteService.getVersion();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
    	}

    	return -1;
    }

    /**
     * Sends the manifest app key and the current appTicket via sendData. It does nothing without a
     * connected service.
     */
    public void appRegister() {
        Logger.getInstance().log(logTag + ".appRegister app register check service:" + (remoteService != null));
        if(remoteService != null) {
            try {
                Logger.getInstance().log(logTag + ".appRegister pushmgr app registed");
                remoteService.sendData(getAppKey(), appTicket);
            } catch(RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Passes the manifest app key to setLogLevel on the service when one is connected.
     */
    public void appUnregister() {
    	if (remoteService != null) {
    		try {
                remoteService.setLogLevel(getAppKey());
            } catch (RemoteException e) {
                e.printStackTrace();
            }
    	}
    }

    /**
     * A non-null ticket replaces the stored authTicket through encodeTicket, with an empty array
     * if the result is null. A null ticket keeps the previous authTicket.
     */
    public boolean appBind(String account,byte[] ticket) {
        Logger.getInstance().log(logTag + ".appBind, acc=" + account + ", ticket.size=" + (ticket == null ? "null" : ticket.length));
        if(ticket != null) {
            authTicket = encodeTicket(ticket);
            if(authTicket == null)
                authTicket = "".getBytes();
        }

        return doAppBind(account);
    }

    /**
     * Returns true only when the remote call completes without an exception. It returns false when
     * the service is not connected.
     */
    public boolean doAppBind(String account) {
        Logger.getInstance().log(logTag + ".appBind, acc=" + account);
        boolean bRet = false;
        if(remoteService != null) {
            try {
                Logger.getInstance().log(logTag + ".appBind ticket.length=" + (authTicket == null ? 0 : authTicket.length));
                // The false flag and the stored account field set by setAccount are passed along
                // with the caller's account. doAppMultiBind differs only by passing true.
                remoteService.uploadLogWithTag(getAppKey(), account, authTicket, false, this.account);

                bRet = true;
            } catch(Exception e) {
                Logger.getInstance().log(logTag + ".appBind error: " + ExceptionUtil.getStackTraceString(e));
            }
        } else {
            Logger.getInstance().log(logTag + ".appBind mRemoteService == null");
        }

        return bRet;
    }

    /**
     * Same ticket handling as appBind, then the multi variant.
     */
    public boolean appMultiBind(String account,byte[] ticket) {
        Logger.getInstance().log(logTag + ".appMultiBind, acc=" + account + ", ticket.size=" + (ticket == null ? "null" : ticket.length));
        if(ticket != null) {
            authTicket = encodeTicket(ticket);
            if(authTicket == null)
                authTicket = "".getBytes();
        }

        return doAppMultiBind(account);
    }

    /**
     * Same as doAppBind except that the fourth argument to uploadLogWithTag is true.
     */
    public boolean doAppMultiBind(String account) {
        Logger.getInstance().log(logTag + ".appMultiBind, acc=" + account);
        boolean bRet = false;
        if(remoteService != null) {
            try {
                Logger.getInstance().log(logTag + ".appMultiBind ticket.length=" + (authTicket == null ? 0 : authTicket.length));
                // this.account is whatever setAccount last stored, and may be null.
                remoteService.uploadLogWithTag(getAppKey(), account, authTicket, true, this.account);

                bRet = true;
            } catch(Exception e) {
                Logger.getInstance().log(logTag + ".appMultiBind error: " + ExceptionUtil.getStackTraceString(e));
            }
        } else {
            Logger.getInstance().log(logTag + ".appMultiBind mRemoteService == null");
        }

        return bRet;
    }

    /**
     * Same ticket handling as appBind, then doAppMultiUnbind.
     */
    public boolean appMultiUnbind(String account,byte[] ticket) {
        Logger.getInstance().log(logTag + ".appMultiUnbind, acc=" + account + ", ticket.size=" + (ticket == null ? "null" : ticket.length));
        if(ticket != null) {
            authTicket = encodeTicket(ticket);
            if(authTicket == null)
                authTicket = "".getBytes();
        }

        return doAppMultiUnbind(account);
    }

    /**
     * Starts from true and switches to false on an exception or a missing service. The result
     * matches the other do methods.
     */
    public boolean doAppMultiUnbind(String account) {
        Logger.getInstance().log(logTag + ".appMultiUnbind, acc=" + account);
        // The flag defaults to success and is cleared in the failure branches below.
        boolean bRet = true;
        if(remoteService != null) {
            try {
                Logger.getInstance().log(logTag + ".appMultiUnbind ticket.length=" + (authTicket == null ? 0 : authTicket.length));
                remoteService.uploadLog(getAppKey(), account, authTicket, true);
            } catch(Exception e) {
                Logger.getInstance().log(logTag + ".appMultiUnbind error: " + ExceptionUtil.getStackTraceString(e));
                bRet = false;
            }
        } else {
            Logger.getInstance().log(logTag + ".appMultiUnbind mRemoteService == null");
            bRet = false;
        }

        return bRet;
    }

    /**
     * Same ticket handling as appBind, then doAppUnbind.
     */
    public boolean appUnbind(String account,byte[] ticket) {
        Logger.getInstance().log(logTag + ".appUnbind, acc=" + account + ", ticket.size=" + (ticket == null ? "null" : ticket.length));
        if(ticket != null) {
            authTicket = encodeTicket(ticket);
            if(authTicket == null)
                authTicket = "".getBytes();
        }

        return doAppUnbind(account);
    }

    /**
     * Unbind counterpart of doAppBind. It uses uploadLog with false, where doAppMultiUnbind passes
     * true.
     */
    public boolean doAppUnbind(String account) {
        Logger.getInstance().log(logTag + ".appUnbind, acc=" + account);
        boolean bRet = false;
        if(remoteService != null) {
            try {
                Logger.getInstance().log(logTag + ".appUnbind ticket.length=" + (authTicket == null ? 0 : authTicket.length));
                // Unlike the bind calls, uploadLog takes no stored account argument.
                remoteService.uploadLog(getAppKey(), account, authTicket, false);

                bRet = true;
            } catch(Exception e) {
                Logger.getInstance().log(logTag + ".appUnbind error: " + ExceptionUtil.getStackTraceString(e));
            }
        } else {
            Logger.getInstance().log(logTag + ".appUnbind mRemoteService == null");
        }

        return bRet;
    }

    /**
     * Forwards the duration to setInterval on the service. Without a connected service it does
     * nothing, and errors are only logged.
     */
    public void onMsgReceived(long durationBeforeReConn) {
        if(remoteService != null) {
            try {
                remoteService.setInterval(durationBeforeReConn);
            } catch (Exception e) {
                Logger.getInstance().log(logTag + ".appBind onMsgReceived: " + ExceptionUtil.getStackTraceString(e));
            }
        }
    }

    /**
     * Forwards the duration to setRetryInterval on the service, with the same null and error
     * handling as onMsgReceived.
     */
    public void onMsgOpened(long durationBeforeReport) {
        if(remoteService != null) {
            try {
                remoteService.setRetryInterval(durationBeforeReport);
            } catch (Exception e) {
                Logger.getInstance().log(logTag + ".onMsgOpened error: " + ExceptionUtil.getStackTraceString(e));
            }
        }
    }

    /**
     * Reads the appKey meta-data again on each call, not the cached field, and needs context to be
     * set.
     */
    private int getAppKey()
    {
        int nKey = 0;

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Bundle.getInt returns 0 for a missing key, and missing meta-data throws and is
            // caught, so 0 stands for "no key" in both cases.
            nKey = appInfo.metaData.getInt("appKey");
        } catch(Exception e) {
            Logger.getInstance().log(logTag + ".getAppKey error: " + ExceptionUtil.getStackTraceString(e));
        }

        return nKey;
    }

    /**
     * Returns the PushServiceAction meta-data, or null when it is absent or cannot be read.
     * bindPushService then falls back to a fixed action.
     */
    private String getPushAction()
    {
        String action = null;

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // getString returns null for a missing key, which leads to that fallback.
            action = appInfo.metaData.getString("PushServiceAction");
        } catch(Exception e) {
            Logger.getInstance().log(logTag + ".getPushAction error: " + ExceptionUtil.getStackTraceString(e));
        }

        return action;
    }

    /**
     * Returns the PushRegUniTicket meta-data as bytes, or null when it is missing or the read
     * fails.
     */
    private byte[]  getRegisterTicket()
    {
        byte[] ticket = null;
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String str = appInfo.metaData.getString("PushRegUniTicket");
            if(str != null) {
                ticket = str.getBytes();
            }
        } catch(Exception e) {
            Logger.getInstance().log(logTag + ".getRegisterTicket error: " + ExceptionUtil.getStackTraceString(e));
        }

        return ticket;
    }

    /**
     * Returns the PushAuthUniTicket meta-data as bytes, or null when it is missing or the read
     * fails.
     */
    private byte[]  getAccountTicket() {
        byte[] ticket = null;

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String str = appInfo.metaData.getString("PushAuthUniTicket");
            if(str != null) {
                ticket = str.getBytes();
            }
        } catch(Exception e) {
            Logger.getInstance().log(logTag + ".getAccountTicket error: " + ExceptionUtil.getStackTraceString(e));
        }

        return ticket;
    }

    /**
     * Uses String.valueOf, so a numeric meta-data value comes back as decimal text. A missing key
     * gives the text "null", not a null reference.
     */
    private String getXiaomiAppId() {
        String id = null;

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get is used instead of getString so that values stored as numbers are still read.
            id = String.valueOf(appInfo.metaData.get("XiaomiAppID"));
        } catch(Exception e) {
            Logger.getInstance().log(logTag + ".getXiaomiAppID error: " + ExceptionUtil.getStackTraceString(e));
        }

        return id;
    }

    /**
     * Reads XiaomiAppKey the same way, with the same String.valueOf behaviour for numbers and
     * missing keys.
     */
    private String getXiaomiAppKey() {
        String key = null;

        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            key = String.valueOf(appInfo.metaData.get("XiaomiAppKey"));
        } catch(Exception e) {
            Logger.getInstance().log(logTag + ".getXiaomiAppKey error: " + ExceptionUtil.getStackTraceString(e));
        }

        return key;
    }

    /**
     * Logs to the Android log and asks the connected service to flush.
     */
    public void test() {
    	Log.e("test", "test!!! PushMgr test");

    	if (remoteService != null) {
    		try {
				remoteService.flush();
			} catch (RemoteException e) {
				e.printStackTrace();
			}
    	} else {
    		Log.e("test", "test!!! PushMgr.test mRemoteService == null");
    	}
    }

    /**
     * Sends the tags with the current authTicket and the append flag through sendBatchFlagged.
     * Without a connected service, it only logs.
     */
    public void setTag(List<String> tags,boolean append) {
        Logger.getInstance().log(logTag + ".setTag PushDelTagReq , ticket=" + (appTicket == null ? 0 : appTicket.length)
                + ", tags.size=" + (tags == null ? 0 : tags.size()) + ", append=" + append);
        if(remoteService != null) {
            try {
                // authTicket, not appTicket, is what goes to the service here. The length logged
                // above is appTicket's.
                remoteService.sendBatchFlagged(tags, authTicket,append);
            } catch (RemoteException e) {
                Logger.getInstance().log(logTag + ".setTag " + ExceptionUtil.getStackTraceString(e));
            }
        } else {
            Logger.getInstance().log(logTag + ".delTag mRemoteService == null");
        }
    }

    /**
     * Sends the tags with authTicket through sendBatch when the service is connected.
     */
    public void delTag(List<String> tags) {
        Logger.getInstance().log(logTag + ".delTag PushDelTagReq , ticket=" + (appTicket == null ? 0 : appTicket.length)
                + ", tags.size=" + (tags == null ? 0 : tags.size()));
        if(remoteService != null) {
            try {
                remoteService.sendBatch(tags, authTicket);
            } catch (RemoteException e) {
                Logger.getInstance().log(logTag + ".delTag " + ExceptionUtil.getStackTraceString(e));
            }
        } else {
            Logger.getInstance().log(logTag + ".delTag mRemoteService == null");
        }
    }

    /**
     * True only when this process's pid equals the pid that AppUtil finds for PushService.
     */
    public static boolean isPushServiceProcess(Context context) {
        int pid = AppUtil.getProcessPid(context, PushService.class.getName());

        if(android.os.Process.myPid() != pid)
            return false;
        else {
            return true;
        }
    }

    /**
     * Must be called before the service starts, because startPushService reads the debug flag into
     * the TestFlag extra.
     */
    public void enableDebug(){
        PushConstants.setDebugMode(true);
    }

    /**
     * Returns the service's getStatus result, or null when the service is not connected or the
     * call throws.
     */
    public String getToken() {
    	Logger.getInstance().log("PushService.getToken");

    	if (remoteService != null) {
    		try {
				return remoteService.getStatus();
			} catch (RemoteException e) {
				e.printStackTrace();
				Logger.getInstance().log("PushService.getToken " + e.toString());
			}
    	} else {
    		Logger.getInstance().log("PushService.getToken return null");
    		return null;
    	}

    	return null;
    }

    /**
     * Reads the NotificationPayload byte array from an intent, returning null for a null intent.
     */
    public static byte[] getNotificationPayload(Intent intent) {
        if (intent == null) {
            return null;
        }
        return intent.getByteArrayExtra("NotificationPayload");
    }

    /**
     * True once initYYPush or init(Context) has run, which may be before the service connects.
     */
    public boolean isInitialized() {
        return initialized;
    }

    /**
     * True only between a successful onServiceConnected and the next onServiceDisconnected.
     */
    public boolean isServiceReady() {
        return serviceBound && remoteService != null;
    }

    /**
     * Null receivers are ignored. Others are appended and reach the service on the next
     * startPushService.
     */
    public void addAppReceiver(ComponentName receiver) {
        Logger.getInstance().log("PushService.addAppReceiver enter");

        if(appReceivers == null || receiver == null) {
            return;
        }

        Logger.getInstance().log("PushService.addAppReceiver add " + receiver.toString());
        appReceivers.add(receiver);
    }

    /**
     * Runs the report on a new thread, so the timer or caller is not blocked by network I/O.
     */
    private void reportInfoToServer(final String uploadReason) {
        Runnable uploadTask = new Runnable() {
            @Override
            public void run() {
                try {
                    Logger.getInstance().log(logTag + ".reportInfoToServerByHttp in thread to upload info");

                    // TreeMap keeps the fields sorted by key for HttpHelper.
                    TreeMap<String, String> logDatas = new TreeMap<String, String>();
                    logDatas.put("UploadReason", uploadReason);
                    logDatas.put("mac", AppUtil.getMacAddress(context.getApplicationContext()));
                    logDatas.put("imei", AppUtil.getImei(context.getApplicationContext()));
                    logDatas.put("push_sdk_ver", String.valueOf(PushConstants.getVersionCode()));
                    logDatas.put("brand", Build.BRAND);
                    logDatas.put("model", Build.MODEL);
                    logDatas.put("SDKVer", Build.VERSION.SDK);
                    logDatas.put("SysVer", Build.VERSION.RELEASE);
                    logDatas.put("PushSDKType", "0");
                    logDatas.put("AppPkgName", context.getApplicationContext().getPackageName());
                    logDatas.put("AppID", String.valueOf(AppUtil.getAppId(context)));
                    logDatas.put("AppRunningState", String.valueOf(AppUtil.getAppRunningState(context)));
                    PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
                    boolean screenOn = pm.isScreenOn();
                    logDatas.put("IsScreenOn", String.valueOf(screenOn));

                    // postStatistics runs before the count check. Three failures give calls at
                    // i=1, 2 and 3, after which 3 < 3 ends the loop, and a success at any point
                    // stops it.
                    int reportCount = 3;
                    // retry the upload until it succeeds, at most reportCount attempts
                    for(int i = 1; !HttpHelper.postStatistics(context.getApplicationContext(), logDatas) && i < reportCount; i ++) {
                    }
                } catch(Exception e) {
                    Logger.getInstance().log(logTag + ".reportInfoToServerByHttp in thread to upload info, upload failed: "
                        + ExceptionUtil.getStackTraceString(e));
                }
            }
        };
        // The thread is not kept, so a report cannot be cancelled once it has started.
        new Thread(uploadTask).start();
    }

    /**
     * Read by registerThirdPartyPush, so it has to be set before init(Context, true) for the
     * Xiaomi path.
     */
    public void setThirdPartyAppId(String appId) {
        this.thirdPartyAppId = appId;
    }

    /**
     * Also needed before init, because the Xiaomi path requires both the id and the key.
     */
    public void setThirdPartyAppKey(String appKey) {
        this.thirdPartyAppKey = appKey;
    }

    /**
     * Passed as the last argument of uploadLogWithTag in the bind and multi-bind calls.
     */
    public void setAccount(String account) {
        this.account = account;
    }
    /**
     * Keeps registerThirdPartyPush off the Xiaomi branch, so YY push is used on those devices.
     */
    public void disableXiaomiPush() {
        xiaomiEnabled = false;
    }

    /**
     * Keeps registerThirdPartyPush off the Huawei branch if called before init.
     */
    public void disableHuaweiPush() {
        huaweiEnabled = false;
    }
}
