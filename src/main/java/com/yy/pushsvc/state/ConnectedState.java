/*
 * Handles events while the push connection is up, dispatching on an integer event code. It sends
 * pings and compares ping and pong counts to detect a dead link, and it syncs the local server
 * clock from pongs, correcting stored status times once. It reports message stats and collected
 * settings when the pong count reaches six, forwards app and tag requests, and passes fetched or
 * broadcast messages to the service. Channel, network and forced-out events switch the service to
 * another state, and lastBatchId and lastNotifyTime carry data from a notification (7) to the
 * following fetch reply (9).
 */
package com.yy.pushsvc.state;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yy.pushsvc.PushConfig;
import com.yy.pushsvc.PushConstants;
import com.yy.pushsvc.PushInfoCollector;
import com.yy.pushsvc.PushPingMgr;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.message.AppRegisterPacket;
import com.yy.pushsvc.message.BroadcastList;
import com.yy.pushsvc.message.BytesWithLongMap;
import com.yy.pushsvc.message.ChannelStateMsg;
import com.yy.pushsvc.message.EmptyRequestType2;
import com.yy.pushsvc.message.FlagStringListRequest;
import com.yy.pushsvc.message.IdSetRequest;
import com.yy.pushsvc.message.IntListAndBytesMapRequest;
import com.yy.pushsvc.message.IntListResponse;
import com.yy.pushsvc.message.IntsAndBytesMessage;
import com.yy.pushsvc.message.ItemListResponse;
import com.yy.pushsvc.message.LongMapResponse;
import com.yy.pushsvc.message.LongPairResponse;
import com.yy.pushsvc.message.NotificationRequest;
import com.yy.pushsvc.message.ParamHolder;
import com.yy.pushsvc.message.PushCtlInfo;
import com.yy.pushsvc.message.PushMessage;
import com.yy.pushsvc.message.PushReqUploadTypeStates;
import com.yy.pushsvc.message.RegPushAppResV2;
import com.yy.pushsvc.message.SetTagRes;
import com.yy.pushsvc.message.ShortNotificationRequest;
import com.yy.pushsvc.message.StatusReportRequest;
import com.yy.pushsvc.message.StringListRequest;
import com.yy.pushsvc.message.TimedRequest;
import com.yy.pushsvc.message.UnRegPushAppResV2;
import com.yy.pushsvc.message.UnRegPushAppResult;
import com.yy.pushsvc.message.UploadStateRes;
import com.yy.pushsvc.timer.PushAppBindTimerTask;
import com.yy.pushsvc.timer.PushAppUnbindTimerTask;
import com.yy.pushsvc.util.AppUtil;
import com.yy.pushsvc.util.ExceptionUtil;
import com.yy.pushsvc.util.Logger;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.TimeUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConnectedState extends PushState {

    /**
     * Batch id from the latest notification (event 7), sent back in the acknowledgement built for
     * event 9.
     */
    private int lastBatchId;
    /**
     * Set on event 7 and read on event 9 to compute the milliseconds between the notification and
     * the fetch reply; it starts at -1 until the first notification.
     */
    private long lastNotifyTime;
    private static String stateName = "StateConnected";
    private NetUtil.ENetworkState networkState;

    public ConnectedState() {
        lastNotifyTime = -1;
        Logger.getInstance().log(stateName + " push service is connected to the server.");
    }

    /**
     * Dispatches on evt through an if-else chain. obj is cast to the message type each code
     * carries, so a mismatched object throws ClassCastException. Codes not listed are only logged.
     */
    @Override
    public void handleEvent(PushService service, int evt, Object obj) {
        // Ping tick. connectCount counts pings sent and reloginCount counts pongs received since
        // the last reset. For example, 5 pings and 3 pongs gives 5 >= 3 + 2, which triggers a
        // reconnect instead of another ping.
        if (evt == 2) {
            if (service.getConnectCount() >= service.getReloginCount() + 2) {
                // Too many pings without a pong: reconnect.
                if (!PushPingMgr.getInstance().isIpUnchangedOverLimit() && PushPingMgr.getInstance().hasScreenOffPinged()
                        && (PushPingMgr.getInstance().isBackoffEnabled() || PushPingMgr.getInstance().isMaxPingInterval())) {
                    // Reached only when the IP-unchanged limit is not exceeded, a screen-off ping
                    // has been made, and either backoff or the maximum ping interval is in effect.
                    // The log calls this a reconnect to the current access point.
                    Logger.getInstance().log(stateName + ".handleEvent ping timeout, try reconnect to current ap");
                    service.sendStopPacket();
                } else {
                    Logger.getInstance().log(stateName + ".handleEvent ping timeout, try reconnect");
                    // Every other timeout combination uses sendStartPacket instead.
                    service.sendStartPacket();
                }
            } else {
                Logger.getInstance().log(stateName + ".handleEvent, send ping");
                EmptyRequestType2 req = new EmptyRequestType2();
                service.getMessageSender().send(2, req.marshall());
                // Counting the ping after sending it is what lets the next tick see missed pongs
                // against reloginCount.
                service.incrementConnectCount();
            }
        } else if (evt == 3) {
            // Pong. obj carries a server time in first and a latency value in second; each is
            // ignored unless positive.
            LongPairResponse res = (LongPairResponse) obj;
            PushPingMgr.getInstance().increasePingSuccTimes();
            service.incrementReloginCount();

            // reloginCount has already been incremented and resets at 6, so the detailed clock
            // line is logged on pongs 1 and 4 only.
            if (service.getReloginCount() % 3 == 1) {
                Logger.getInstance().log(
                        stateName + ".handleEvent get pong, local wall time=" + TimeUtil.formatTime(System.currentTimeMillis()) + ", local srv time="
                                + TimeUtil.formatTime(TimeUtil.getServerTime()));
            } else {
                Logger.getInstance().log(stateName + ".handleEvent get pong");
            }

            if (res.first > 0) {
                // The local estimate is read before setServerTime overwrites it; with a server
                // time of 10,500 ms and a local estimate of 10,000, diff is 500.
                long localServerTime = TimeUtil.getServerTime();
                long diff = res.first - localServerTime;
                TimeUtil.getInstance().setServerTime(res.first);
                // The sentAppState flag means only the first pong carrying a server time shifts
                // stored status rows, so the correction is applied once per service run.
                if (!service.isSentAppState()) {
                    service.markSentAppState();
                    Logger.getInstance().log(stateName + ".handleEvent revise time of collected states");

                    // Integer division truncates toward zero: 1,500 ms gives 1 s and -1,500 gives
                    // -1, while anything under one second either way gives 0 and skips the
                    // database rewrites.
                    long diffSec = diff / 1000;
                    if (diffSec != 0) {
                        // Each revise call receives the service start time and the second offset,
                        // covering the five status tables in turn.
                        service.getDatabase().reviseAppRunningStatus(service.getStartTimeMillis(), diffSec);
                        service.getDatabase().reviseNetStatusTimeTable(service.getStartTimeMillis(), diffSec);
                        service.getDatabase().revisePushSvcRunningTime(service.getStartTimeMillis(), diffSec);
                        service.getDatabase().reviseTcpStatusTime(service.getStartTimeMillis(), diffSec);
                        service.getDatabase().reviseAppNetAccess(service.getStartTimeMillis(), diffSec);
                    }
                }
                // This log fires whenever the clock moved, including after the one-time revision
                // has already been done.
                if (diff != 0) {
                    Logger.getInstance().log(stateName + ".handleEvent get pong, after calculated, local svc time=" + TimeUtil.formatTime(TimeUtil.getServerTime()));
                }
            }

            if (res.second > 0) {
                service.recordLatency(res.second);
            }

            long connectCount = service.getConnectCount();
            Logger.getInstance().log(stateName + ".handleEvent, recv pong times=" + service.getReloginCount() + ", send ping times=" + connectCount);
            // When the pong count reaches 6, both counters go back to 0, so the timeout check
            // starts fresh, and pending reports are sent. For example, 6 pongs and 7 pings both
            // become 0.
            if (service.getReloginCount() == 6)
            {
                service.resetConnectCount();
                service.resetReloginCount();
                Map<Long, Long> map = service.getDatabase().getUnreportedMsgs();
                String token = service.getTokenId();
                // Message stats go out as event 17 only when the map is non-empty and a token
                // exists; the token bytes form the payload.
                if (map != null && map.size() > 0 && token != null) {
                    Logger.getInstance().log(stateName + ".handleEvent sending msg stat with size = " + map.size());
                    BytesWithLongMap req = new BytesWithLongMap();
                    req.longMap.putAll(map);
                    req.payload = token.getBytes();
                    service.getMessageSender().send(17, req.marshall());
                }
                Map<String, PushInfoCollector.Record> collectedSettings = PushInfoCollector.getInstance().getUnreported();
                // Collected settings go out as event 25 only when some exist and a token is
                // present.
                if (collectedSettings != null && collectedSettings.size() > 0 && token != null) {
                    StatusReportRequest req = new StatusReportRequest();
                    // The app count goes in count and the version code in interval.
                    req.count = AppUtil.getAppCount(service);
                    req.interval = PushConstants.getVersionCode();
                    req.payload = token.getBytes();
                    if (collectedSettings != null) {
                        for (Map.Entry<String, PushInfoCollector.Record> entry : collectedSettings.entrySet()) {
                            if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                                // Only records not yet reported are copied, with their timestamp
                                // as a string; entries with a null key or value are skipped.
                                if (!entry.getValue().reported)
                                    req.settings.put(entry.getKey(), "" + entry.getValue().timestamp);
                            }
                        }
                        // Every record is marked reported as soon as copying finishes, ahead of
                        // the send below.
                        PushInfoCollector.getInstance().markAllReported();
                    }
                    // The boot time in seconds is added under a fixed key every time, so the
                    // settings map sent here always has at least one entry.
                    req.settings.put("SysElapsedTimeBeforeAppStart", String.valueOf(service.getBootTimeSec()));
                    service.getMessageSender().send(25, req.marshall());
                }
            }
        } else if (evt == 18) {
            Logger.getInstance().log(stateName + ".handleEvent received msg stat ack");
            // Stat acknowledgement. Each key/value pair clears one message state, and
            // clearMsgStats runs afterwards even when longMap is null.
            LongMapResponse res = (LongMapResponse) obj;

            if (res.longMap != null) {
                Set<Map.Entry<Long, Long>> entry = res.longMap.entrySet();
                Logger.getInstance().log(stateName + ".handleEvent msg stat size = " + entry.size());
                for (Map.Entry<Long, Long> entry2 : entry) {
                    Logger.getInstance().log(stateName + ".handleEvent key = " + entry2.getKey() + ", value = " + entry2.getValue());
                    service.getDatabase().clearMsgState(entry2.getKey(), entry2.getValue());
                }
            }
            service.getDatabase().clearMsgStats();
        } else if (evt == 200) {
            AppRegisterPacket req = (AppRegisterPacket) obj;

            // An appKey of 0 sends nothing. With a ticket, the key and ticket go into bytesMap;
            // without one, only the key is added to ids. Either way the request goes out as event
            // 11.
            if (req.appKey != 0) {
                Logger.getInstance().log(stateName + ".handleEvent RegCaredApp req.mTicket=" + req.ticket);
                IntListAndBytesMapRequest reg = new IntListAndBytesMapRequest();
                if (req.ticket != null) {
                    Logger.getInstance().log(stateName + ".handleEvent InternalRegCaredAppKey has ticket");
                    reg.bytesMap.put(req.appKey, req.ticket);
                } else {
                    Logger.getInstance().log(stateName + ".handleEvent InternalRegCaredAppKey has no ticket");
                    reg.ids.add(req.appKey);
                }
                service.getMessageSender().send(11, reg.marshall());
            } else {
                Logger.getInstance().log(stateName + ".handleEvent RegCaredApp appkey=0");
            }
        } else if (evt == 7) {
            // Notification. The batch id and arrival time are saved for the acknowledgement on
            // event 9. A fetch request (event 8) is then sent, with type set to msg.first plus
            // TimedRequest.defaultLimit and time set to the stored max broadcast id.
            IntsAndBytesMessage msg = (IntsAndBytesMessage) obj;
            lastBatchId = msg.second;
            lastNotifyTime = System.currentTimeMillis();

            TimedRequest req = new TimedRequest();
            req.type = msg.first + TimedRequest.defaultLimit;
            req.time = PushConfig.getInstance().getMaxBroad();
            req.count = msg.third;
            req.data = msg.data;

            service.getMessageSender().send(8, req.marshall());
            Logger.getInstance().log(stateName + ".handleEvent received notification from push server, we have messages, max-local-broad:" + req.time);
        } else if (evt == 9) {
            // Fetch reply. Each message is handed to the service and its id added to the
            // acknowledgement, which is sent as event 10 after the max broadcast id is stored.
            IdSetRequest req = new IdSetRequest();
            ItemListResponse res = (ItemListResponse) obj;

            Logger.getInstance().log(stateName + ".handleEvent fetched " + res.getItems().size() + " messages from server. max-broad-id=" + res.time);
            req.first = lastBatchId;
            req.third = res.count;
            // Elapsed milliseconds since the notification: a notification at 1,000 ms and a reply
            // at 1,250 ms gives 250.
            req.second = (int) (System.currentTimeMillis() - lastNotifyTime);

            for (PushMessage msg : res.getItems()) {
                service.handlePushMessage(msg);
                req.addId(msg.msgId);
            }

            // The next event 7 sends this value as its time field, via getMaxBroad.
            PushConfig.getInstance().setMaxBroad(res.time);
            service.getMessageSender().send(10, req.marshall());
        } else if (evt == 99) {
            // Channel states 0 and 3 return to connecting and 2 goes to broken; any other state
            // leaves this state in place.
            ChannelStateMsg msg = (ChannelStateMsg) obj;
            Logger.getInstance().log(stateName + ".handleEvent channel changed state to " + msg.state);
            if (msg.state == 3 || msg.state == 0) {
                service.setState(new StateConnecting());
            } else if (msg.state == 2) {
                service.setState(new StateConnectionBroken());
            }
        } else if (evt == 12)
        {
            // Registration results are only logged: intMap pairs app keys with result codes and
            // ids lists app keys. Nothing else changes.
            IntListResponse res = (IntListResponse) obj;
            Logger.getInstance().log(stateName + ".handleEvent got reg cared app res, rescode = " + res.count);
            if (res.intMap != null) {
                for (Map.Entry<Integer, Integer> i : res.intMap.entrySet()) {
                    Logger.getInstance().log(stateName + ".handleEvent RegCaredAppRes auth appKey=" + i.getKey() + ", res=" + i.getValue());
                }
            }

            if (res.ids != null) {
                for (Integer id : res.ids) {
                    Logger.getInstance().log(stateName + ".handleEvent RegCaredAppRes appKey=" + id);
                }
            }
        } else if (evt == 14) {
            // Broadcast push. Unlike event 9, no acknowledgement is sent; messages go to the
            // service, and the max broadcast id is saved for the next fetch request.
            BroadcastList list = (BroadcastList) obj;
            int count2 = list.messages.size();
            Logger.getInstance().log(stateName + ".handleEvent received " + count2 + " broadcast messages from server. max-broad-id=" + list.maxBroadId);

            for (PushMessage msg : list.messages) {
                service.handlePushMessage(msg);
            }

            PushConfig.getInstance().setMaxBroad(list.maxBroadId);
        } else if (evt == 5) {
            // Forced out. Connectivity is cleared and a 30,000 ms timer is scheduled under
            // forcedOutTimerKey. When it fires, TimeoutTask delivers event 202 to the service.
            // Because the timer map is static, the timer outlives the switch to StateForcedOut.
            Logger.getInstance().log(stateName + ".handleEvent service is forced out by server.");
            service.setConnectivity(false);

            ParamHolder req = new ParamHolder();
            req.name = forcedOutTimerKey;
            this.scheduleTimer(service, req, 30000);

            service.setState(new StateForcedOut());
        } else if (evt == 203) {
            // obj is a Boolean network flag, and unboxing a null would throw. Only false moves to
            // the broken state; true just updates connectivity.
            service.setConnectivity((Boolean) obj);
            if (!(Boolean) obj) {
                Logger.getInstance().log(stateName + ".handleEvent We received a system event indicating the network is disabled.");
                service.setState(new StateConnectionBroken());
            }
        } else if (evt == 19) {
            NotificationRequest req = (NotificationRequest) obj;
            // Register requests from apps are passed to the sender unchanged; type and title are
            // logged as app id and account.
            Logger.getInstance().log(stateName + ".handleEvent RegPushAppV2Req appid=" + req.type + ", account=" + req.title);
            service.getMessageSender().send(req);
        } else if (evt == 21) {
            ShortNotificationRequest req = (ShortNotificationRequest) obj;
            // Unregister requests are forwarded the same way as event 19.
            Logger.getInstance().log(stateName + ".handleEvent UnRegPushAppV2Req appid=" + req.type + ", account=" + req.title);
            service.getMessageSender().send(req);
        } else if (evt == 20) {
            // The reply's app id, account and code reach the app untouched, and the connection
            // state does not change.
            RegPushAppResV2 req = (RegPushAppResV2) obj;
            Logger.getInstance().log(
                    stateName + ".handleEvent PushEvtRegPushAppResV2 appid=" + req.appId + ", account=" + req.account
                            + ", rescode=" + req.resCode);
            // The result goes back to the app first, then the pending bind timer task is removed by its
            // class name.
            service.sendStringToApp(req.appId, req.account, req.resCode);
            service.getTimerWorker().removeTasksOfKind(PushAppBindTimerTask.class.getName());
        } else if (evt == 22) {
            UnRegPushAppResult req = (UnRegPushAppResult) obj;
            Logger.getInstance().log(
                    stateName + ".handleEvent PushEvtUnRegPushAppResV2 appid=" + req.appId + ", account=" + req.account
                            + ", rescode=" + req.resCode);
            // Mirrors event 20, but uses the alternate sender and removes PushAppUnbindTimerTask
            // tasks instead.
            service.sendStringToAppAlt(req.appId, req.account, req.resCode);
            service.getTimerWorker().removeTasksOfKind(PushAppUnbindTimerTask.class.getName());
        } else if (evt == 24) {
            PushCtlInfo res = (PushCtlInfo) obj;
            // Control info goes to the service as version, params and enabled, without further
            // checks here.
            Logger.getInstance().log(stateName + ".handleEvent PushEvtCtlInfo ver=" + res.version);
            service.onReceivedCtlMsg(res.version, res.params, res.enabled);
        } else if (evt == 27) {
            FlagStringListRequest req = (FlagStringListRequest) obj;
            // Tag set requests are forwarded as is; the log reports ticket length and tag count,
            // treating null as 0.
            Logger.getInstance().log(
                    stateName + ".handleEvent PushSetTagReq appid=" + req.code + ", ticket="
                            + (req.data == null ? 0 : req.data.length) + ", tags.size="
                            + (req.names == null ? 0 : req.names.size()) + ", append=" + req.enabled);
            service.getMessageSender().send(req);
        } else if (evt == 29) {
            StringListRequest req = (StringListRequest) obj;
            // Tag delete requests follow the same path as event 27, minus the append flag.
            Logger.getInstance().log(
                    stateName + ".handleEvent PushDelTagReq appid=" + req.code + ", ticket="
                            + (req.data == null ? 0 : req.data.length) + ", tags.size="
                            + (req.names == null ? 0 : req.names.size()));
            service.getMessageSender().send(req);
        } else if (evt == 26) {
            SetTagRes res = (SetTagRes) obj;
            // Tag replies reach the app as an app id and a result code only.
            Logger.getInstance().log(
                    stateName + ".handleEvent PushEvtSetTagRes appid=" + res.appId + ", resCode=" + res.resCode);
            service.sendIntToApp(res.appId, res.resCode);
        } else if (evt == 28) {
            UnRegPushAppResV2 res = (UnRegPushAppResV2) obj;
            // Unregister-v2 replies use the alternate int sender with the same two values.
            Logger.getInstance().log(
                    stateName + ".handleEvent UnRegPushAppV2Req appid=" + res.appId + ", resCode=" + res.resCode);
            service.sendIntToAppAlt(res.appId, res.resCode);
        } else if (evt == 36) {
            // Upload acknowledgement. Each status table drops rows before ackTime, any table left
            // with a count of 1 gets a new row, and at most one further upload package is sent per
            // acknowledgement.
            Logger.getInstance().log(stateName + ".handleEvent receive upload state res");

            UploadStateRes res = (UploadStateRes) obj;

            service.getDatabase().clearAppRunningStatusBeforeStart(res.ackTime);
            service.getDatabase().clearNetStatusBefore(res.ackTime);
            service.getDatabase().clearPushSvcRunningTimeBeforeStart(res.ackTime);
            service.getDatabase().clearTcpStatusBefore(res.ackTime);
            service.getDatabase().clearAppNetAccessBeforeStart(res.ackTime);

            long now = TimeUtil.getCurrentTime();

            // 检查4种类型是否需要重新填入第一条
            if (service.getDatabase().getAppRunningStatusCount() == 1) {
                Logger.getInstance().log(stateName + ".handleEvent AppRunningStatus empty in db");
                service.getDatabase().addAppRunningStatus(AppUtil.getRunningAppKey(service), now, now);
            }

            if (service.getDatabase().getNetworkStatusCount() == 1) {
                Logger.getInstance().log(stateName + ".handleEvent NetworkStatus empty in db");

                // The network state is stored by its enum ordinal, so reordering ENetworkState
                // constants changes what stored numbers mean.
                NetUtil.ENetworkState netState = NetUtil.getNetworkState(service);
                service.getDatabase().addNetworkStatusToTimeTable(netState.ordinal(), now, now);
            }

            if (service.getDatabase().getAliveTimeCount() == 1) {
                Logger.getInstance().log(stateName + ".handleEvent SvcRunningTime empty in db");
                service.getDatabase().addPushSvcRunningTime(now, now);
            }

            if (service.getDatabase().getTcpRowCount() == 1) {
                Logger.getInstance().log(stateName + ".handleEvent TcpStatus empty in db");
                service.getDatabase().addTcpStatusToTimetable(true, now, now);
            }

            // 上传剩余的状态记录(如果需要)
            PushReqUploadTypeStates pkg = service.takeUploadPackage();
            // takeUploadPackage returns null when nothing is pending, which ends the upload chain
            // until new states arrive.
            if (pkg != null) {
                Logger.getInstance().log(stateName + ".handleEvent, upload pkg size=" + pkg.getStateCount());
                service.getMessageSender().send(pkg);
            }
        } else {
            Logger.getInstance().log(stateName + ".handleEvent event type=" + evt + " is not handled");
        }
    }

    @Override
    public String getName() {
        return stateName;
    }

    /**
     * Builds a semicolon-terminated list of non-system package names, such as "a.b;c.d;". It
     * returns null for a null context, a null or empty package list, or any exception, and an
     * empty string when every package is a system app.
     */
    String getAppList(Context context) {
        if (context == null) {
            return null;
        }

        try {
            Logger.getInstance().log(stateName + ".getAppList enter");
            PackageManager pm = context.getApplicationContext().getPackageManager();
            List<PackageInfo> piList = pm.getInstalledPackages(0);
            if (piList != null && piList.size() > 0) {
                String temp = "";
                for (PackageInfo pi : piList) {
                    // Packages with FLAG_SYSTEM set add nothing to the list; a package whose
                    // applicationInfo is null throws here and ends in the null return.
                    boolean isSys = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                    temp += isSys ? "" : pi.packageName + ";";
                }
                Logger.getInstance().log(stateName + ".getAppList app list = " + temp);
                return temp;
            }
        } catch (Exception e) {
            Logger.getInstance().log(stateName + ".getAppList failed: " + ExceptionUtil.getStackTrace(e));
            return null;
        }

        return null;
    }
}
