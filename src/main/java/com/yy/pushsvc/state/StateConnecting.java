/*
 * Handles events while the push service is connecting and logging in, and moves it to
 * ConnectedState or StateConnectionBroken when the channel state changes. PushService supplies the
 * shared app registration map, message sender, database and restart counter; each branch reads or
 * updates these and may replace the service's current state through setState. A failed login
 * increments the restart counter and schedules the reconnect timer; when that timer fires (event
 * 202), connectivity is toggled off and on to retry. On every third consecutive failure the stored
 * device info is reset and pushed again through setPushInfo2JNI.
 */
package com.yy.pushsvc.state;

import com.yy.pushsvc.HttpTaskManager;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.WakeUpHelper;
import com.yy.pushsvc.message.ChannelStateMsg;
import com.yy.pushsvc.message.ConnectReq;
import com.yy.pushsvc.message.IntListAndBytesMapRequest;
import com.yy.pushsvc.message.ParamHolder;
import com.yy.pushsvc.message.PushCtlInfo;
import com.yy.pushsvc.util.Logger;

import java.util.Map;

/**
 * 推送服务正在连接
 */
public class StateConnecting extends PushState {
    private static String stateName = "StateConnecting";

    public StateConnecting() {
        Logger.getInstance().info("StateConnecting push service is connecting...");
    }

    @Override
    public String getName() {
        return stateName;
    }

    @Override
    public void handleEvent(PushService pushSvc, int msgType, Object msgObject) {
        // 99: channel state changed
        if (msgType == 99) {
            // The cast assumes every type-99 event carries a ChannelStateMsg; any other payload
            // throws ClassCastException.
            ChannelStateMsg msg = (ChannelStateMsg) msgObject;
            Logger.getInstance().info("StateConnecting.handleEvent channel changed. msg.state == " + msg.state);

            if (msg.state == 1) {
                Logger.getInstance().info("StateConnecting.handleEvent channel changed.. register apps and send the first ping.");
                // Builds the registration request from the service's app map: key 0 is skipped,
                // entries with bytes go into bytesMap and entries with a null value go into ids.
                // Example: {0:x, 5:null, 7:b} gives ids [5] and bytesMap {7:b}.
                IntListAndBytesMapRequest appRegReq = new IntListAndBytesMapRequest();

                for (Map.Entry<Integer, byte[]> entry : pushSvc.getAppRegisterMap().entrySet()) {
                    if (entry.getKey() != 0) {
                        if (entry.getValue() != null) {
                            appRegReq.bytesMap.put(entry.getKey(), entry.getValue());
                        } else {
                            appRegReq.ids.add(entry.getKey());
                        }
                    }
                }
                // Nothing is sent when the map is empty or holds only key 0, but the switch to
                // ConnectedState below still happens.
                if (appRegReq.ids.size() > 0 || appRegReq.bytesMap.size() > 0) {
                    pushSvc.getMessageSender().send(11, appRegReq.marshall());
                }
                pushSvc.setState(new ConnectedState());
            } else if (msg.state == 2) {
                Logger.getInstance().info("StateConnecting.handleEvent Received connection error from underlying network, in connecting state.");
                // Channel state values other than 1 and 2 are ignored and the state stays
                // StateConnecting.
                pushSvc.setState(new StateConnectionBroken());
            }
        } else if (msgType == 1) { // login response
            ConnectReq res = (ConnectReq) msgObject;
            // A count of 200 is treated as a successful login; any other value goes to the retry
            // path.
            if (res.count == 200) {
                Logger.getInstance().info("StateConnecting.handleEvent successfully login to push server.");
                // The token comes from key2 and becomes an empty string when key2 is null. It is
                // stored together with the device id and MAC before the token is sent to the app.
                PushDBHelper.AccountInfo2 info = new PushDBHelper.AccountInfo2((res.key2 == null) ? "" : new String(res.key2),
                        pushSvc.getDeviceId2(),
                        pushSvc.getMac());
                pushSvc.getDatabase().savePushDeviceInfo(info);
                pushSvc.sendTokenToAppWithExtInfo();

                // The HTTP task tag is set only when a token was returned.
                if (res.key2 != null) {
                    Logger.getInstance().info("StateConnecting.handleEvent set tag to http task");
                    HttpTaskManager.getInstance().setAppName("TOKEN-" + new String(res.key2));
                }

                Logger.getInstance().info("StateConnecting.handleEvent RegCaredApp loginRes.resCode == 200");
                IntListAndBytesMapRequest appRegReq = new IntListAndBytesMapRequest();

                // The auto-start flag is cleared once, after the first successful login that sees
                // it set.
                if (WakeUpHelper.getInstance().isServiceAutoStart()) {
                	Logger.getInstance().info("StateConnecting.handleEvent service is waked up");
                	WakeUpHelper.getInstance().disableServiceAutoStart();
                } else {
                	Logger.getInstance().info("StateConnecting.handleEvent service is not waked up");
                }
                
                // Uses the same registration rules as the channel-up branch. This branch does not
                // change state, so the service stays in StateConnecting until a channel event
                // arrives.
                for (Map.Entry<Integer, byte[]> entry : pushSvc.getAppRegisterMap().entrySet()) {
                    if (entry.getKey() != 0) {
                        if (entry.getValue() != null) {
                            appRegReq.bytesMap.put(entry.getKey(), entry.getValue());
                        } else {
                            appRegReq.ids.add(entry.getKey());
                        }
                    }
                }
                if (appRegReq.ids.size() > 0 || appRegReq.bytesMap.size() > 0) {
                    Logger.getInstance().info("StateConnecting.handleEvent RegCaredApp loginRes.resCode == 200 send req");
                    pushSvc.getMessageSender().send(11, appRegReq.marshall());
                }
            } else {
                pushSvc.incrementRestartCount();
                Logger.getInstance().info("StateConnecting.handleEvent login to the push server failed, start a timer and try again later. times=" + pushSvc.getRestartCount());
                // The counter is reset when it reaches 3, so the device-info reset repeats every
                // three failures: failures 1 and 2 only schedule the timer, and failure 3 also
                // clears the stored info.
                if (pushSvc.getRestartCount() == 3) {
                    pushSvc.resetRestartCount();
                    pushSvc.resetPushDeviceInfo2DB();
                    pushSvc.setPushInfo2JNI();
                }

                ParamHolder timerParam = new ParamHolder();
                timerParam.name = reconnectTimerKey;
                // Retries after 60 seconds (60 * 1000 ms).
                scheduleTimer(pushSvc, timerParam, (60) * 1000L);
                // try to login again later.
            }
        } else if (msgType == 203) { // network status
            // Unboxing a null payload would throw NullPointerException. Network status is recorded
            // only, and the state is not changed.
            boolean status = (boolean) msgObject;
            pushSvc.setConnectivity(status);
        } else if (msgType == 202) { // timer fired
            ParamHolder param = (ParamHolder) msgObject;
            // Timers with any other name are ignored.
            if (param.name.equals(reconnectTimerKey)) {
                Logger.getInstance().info("StateConnecting.handleEvent timer fired in connecting state, try to login to push server again.");
                // Setting connectivity off and then on is how the login retry is requested here;
                // the state stays StateConnecting.
                pushSvc.setConnectivity(false);
                pushSvc.setConnectivity(true);
            }
        } else if (msgType == 24) { // control info
            PushCtlInfo info = (PushCtlInfo) msgObject;
            Logger.getInstance().info("StateConnecting.handleEvent PushEvtCtlInfo ver=" + info.version);
            // Control info is forwarded to the service unchanged.
            pushSvc.onReceivedCtlMsg(info.version, info.params, info.enabled);
        } else {
            Logger.getInstance().info("StateConnecting.handleEvent event type=" + msgType + " is not handled");
        }
    }
}
