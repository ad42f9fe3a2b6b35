/*
 * Handles events before the first successful login. A successful login response stores account
 * info built from the token, sends the token to the app and moves the service to StateConnecting.
 * A failed login increments the restart counter and schedules a 60-second reconnect timer; when
 * that timer fires, connectivity is toggled to retry. Every third consecutive failure resets the
 * counter and the stored device info. Network status and control-info events are passed to the
 * service without changing state.
 */
package com.yy.pushsvc.state;

import com.yy.pushsvc.HttpTaskManager;
import com.yy.pushsvc.PushDBHelper;
import com.yy.pushsvc.PushService;
import com.yy.pushsvc.WakeUpHelper;
import com.yy.pushsvc.message.ConnectReq;
import com.yy.pushsvc.message.ParamHolder;
import com.yy.pushsvc.message.PushCtlInfo;
import com.yy.pushsvc.util.Logger;

/**
 * 服务状态为初始化时，在这种状态下，能够处理重连次数，重连状态，服务控制
 */
public class StateInit extends PushState {
    public StateInit() {
        Logger.getInstance().info("StateInit PushService is initializing.");
    }

    @Override
    public String getName() {
        return "StateInit";
    }

    @Override
    public void handleEvent(PushService pushSvc, int msgType, Object msgObject) {
        /**
         * 当登陆push服务器成功后，设置token到推送sdk
         */
        if (msgType == 1) {
            ConnectReq logRes = (ConnectReq) msgObject;
            // The token is logged as null when key2 is absent; otherwise key2 is decoded with the
            // platform charset.
            Logger.getInstance().info("StateInit.handleEvent push service received login response, in init state. rescode = " + logRes.count +
                    ", and token= " + ((logRes.key2 == null) ? null : new String(logRes.key2)));
            // As in StateConnecting, 200 means success and any other count counts as a failure.
            if (logRes.count == 200) {
                if (logRes.key2 != null) {
                    Logger.getInstance().info("StateInit.handleEvent set tag to http task");
                    HttpTaskManager.getInstance().setAppName("TOKEN-" + new String(logRes.key2));
                }
                // A null token is stored as an empty string, together with the device id and MAC.
                PushDBHelper.AccountInfo2 info = new PushDBHelper.AccountInfo2((logRes.key2 == null) ? "" : new String(logRes.key2),
                        pushSvc.getDeviceId2(),
                        pushSvc.getMac());
                pushSvc.getDatabase().savePushDeviceInfo(info);
                pushSvc.sendTokenToAppWithExtInfo();
                // The state is switched before the auto-start flag is checked. No app registration
                // is sent from this state.
                pushSvc.setState(new StateConnecting());
              
                if (WakeUpHelper.getInstance().isServiceAutoStart()) {
                	Logger.getInstance().info("StateInit.handleEvent service is waked up");
                	WakeUpHelper.getInstance().disableServiceAutoStart();
                } else {
                	Logger.getInstance().info("StateInit.handleEvent service is not waked up");
                }
            } else {
                pushSvc.incrementRestartCount();
                Logger.getInstance().info("StateInit.handleEvent push service login failed, start a timer to login again. times=" + pushSvc.getRestartCount());
                // Equality with 3 followed by a reset makes the device-info reset fire on the 3rd,
                // 6th, 9th and later consecutive failures.
                if (pushSvc.getRestartCount() == 3) {
                    pushSvc.resetRestartCount();
                    pushSvc.resetPushDeviceInfo2DB();
                    pushSvc.setPushInfo2JNI();
                }

                ParamHolder timerParam = new ParamHolder();
                timerParam.name = reconnectTimerKey;
                // Delay is 60 seconds; the timer fires back into this handler as event 202 with
                // reconnectTimerKey.
                scheduleTimer(pushSvc, timerParam, (60) * 1000L);
                return;
            }
        } else if (msgType == 203) { // network status
        	 boolean status = (boolean) msgObject;
             pushSvc.setConnectivity(status);
        } else if (msgType == 202) { // timer fired
            ParamHolder param = (ParamHolder) msgObject;
            if (param.name.equals(reconnectTimerKey)) {
                Logger.getInstance().info("StateInit.handleEvent timer fired, try to login again.");
                // Toggling connectivity off and then on requests a new login attempt; the state
                // stays StateInit.
                pushSvc.setConnectivity(false);
                pushSvc.setConnectivity(true);
            }
        } else if (msgType == 24) { // control info
            PushCtlInfo info = (PushCtlInfo) msgObject;
            Logger.getInstance().info("StateInit.handleEvent PushEvtCtlInfo ver=" + info.version);
            pushSvc.onReceivedCtlMsg(info.version, info.params, info.enabled);
        } else {
            Logger.getInstance().info("StateInit.handleEvent event type=" + msgType + " is not handled");
        }
    }
}
