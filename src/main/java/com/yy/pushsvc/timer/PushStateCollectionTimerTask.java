/*
 * Each run samples the app running state, network state, service alive time and TCP link status,
 * and writes them into four time tables in the service database, stamped with server time. For
 * each table, a count of exactly 1 is logged as the empty case and starts a row whose start and
 * end are both now; otherwise the current row's end is extended to now. The app-state table also
 * starts a new row whenever the sampled value differs from the last stored one. Any exception is
 * caught and logged, so it never leaves run2.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.TimeUtil;
import com.yy.pushsvc.state.ConnectedState;

/**
 * 收集状态的定时任务
 * 
 */
public class PushStateCollectionTimerTask extends PushTimerTask {
	public static final long INTERVAL_MS = 60 * 1000L;
	
    public PushStateCollectionTimerTask(long period, boolean repeat) {
        super(period, repeat);
    }

    @Override
    public void run2(PushService pushSvc) {
        try{
            if (pushSvc != null) {
                int appRunningState = AppUtil.getAppRunningState(pushSvc);
                // One server timestamp is used for all four tables, so they stay aligned within a
                // run.
                long srvTime = TimeUtil.getServerTime();
                Logger.getInstance().debug("PushStateCollectionTimerTask.run net=" + NetUtil.getNetworkState(pushSvc) + ", state=" + pushSvc.getState().getName() + ", app running state=" + appRunningState
                        + ", local wall time=" + TimeUtil.formatTime(System.currentTimeMillis())
                        + ", srv time=" + TimeUtil.formatServerTime(srvTime));
                // A count of 1 is handled as an empty table, according to the log line that
                // follows.
                if (pushSvc.getDatabase().getAppRunningStatusCount() == 1) {
                    Logger.getInstance().info("PushStateCollectionTimerTask.run AppRunningStatus empty in db");
                    pushSvc.getDatabase().addAppRunningStatus(AppUtil.getAppRunningState(pushSvc), srvTime, srvTime);
                } else {
                    // Example: if the last stored value is 2 and the sample is 2, only the end
                    // time moves to now; if the sample is 1, a new row [now, now] is added.
                    if(appRunningState == pushSvc.getDatabase().getLastAppRunningStatus()){
                        pushSvc.getDatabase().updateAppRunningStatusEnd(srvTime);
                    }else{ 
                        pushSvc.getDatabase().addAppRunningStatus(AppUtil.getAppRunningState(pushSvc), srvTime, srvTime); 
                    }
                }
                
                if (pushSvc.getDatabase().getNetworkStatusCount() == 1) {
                    Logger.getInstance().info("PushStateCollectionTimerTask.run NetworkStatus empty in db");
                    NetUtil.ENetworkState state = NetUtil.getNetworkState(pushSvc);
                    pushSvc.getDatabase().addNetworkStatusToTimeTable(state.ordinal(), srvTime, srvTime);
                } else {
                	// A change of network state does not start a new row; once seeded, the network
                	// table only has its end time extended.
                	pushSvc.getDatabase().updateNetworkStatusToTimeTable(srvTime);
                }
                
                if (pushSvc.getDatabase().getAliveTimeCount() == 1){
                    Logger.getInstance().info("PushStateCollectionTimerTask.run SvcRunningTime empty in db");
                    pushSvc.getDatabase().addPushSvcRunningTime(srvTime, srvTime);
                } else {
                	pushSvc.getDatabase().updatePushSvcRunningTime(srvTime);
                } 
                
                if(pushSvc.getDatabase().getTcpRowCount() == 1){
                    Logger.getInstance().info("PushStateCollectionTimerTask.run TcpStatus empty in db");
                    // The TCP status is derived only when the first row is created; later runs
                    // extend that row's end time without re-checking the state.
                    boolean status = pushSvc.getState() instanceof ConnectedState;
                    pushSvc.getDatabase().addTcpStatusToTimetable(status, srvTime, srvTime);
                } else {
                	pushSvc.getDatabase().updateTcpStatusToTimetable(srvTime);
                } 
            }
        } catch (Exception e) {
            Logger.getInstance().info("PushStateCollectionTimerTask.run error: " + ExceptionUtil.getStackTraceString(e));
        }
    }
}
