/*
 * Handles events after the link has dropped and waits for the network or the reconnect timer to
 * restore it. A channel-up event re-registers apps from the service's registration map and moves
 * straight to ConnectedState. A network-available event or the firing of the reconnect timer moves
 * the service to StateConnecting. All other event types are only logged.
 */
package com.yy.pushsvc.state;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.message.ChannelStateMsg;
import com.yy.pushsvc.message.IntListAndBytesMapRequest;
import com.yy.pushsvc.message.ParamHolder;
import com.yy.pushsvc.util.Logger;

import java.util.Map;

/**
 * 网络断开后的状态
 */
public class StateConnectionBroken extends PushState {
    private static String stateName = "StateConnectionBroken";

    public StateConnectionBroken() {
        Logger.getInstance().info("StateConnectionBroken push service connection is broken");

    }

    @Override
    public String getName() {
        return stateName;
    }

    @Override
    public void handleEvent(PushService pushSvc, int msgType, Object msgObject) {
        // 99: channel state changed
        if (msgType == 99) {
            ChannelStateMsg msg = (ChannelStateMsg) msgObject;
            Logger.getInstance().info("StateConnectionBroken.handleEvent msg.state == " + msg.state);
            // Channel states other than 1 are logged but otherwise ignored, and the state stays
            // broken.
            if (msg.state == 1) {
                // Same rules as StateConnecting: key 0 is skipped, entries with bytes go into
                // bytesMap, null values go into ids, and nothing is sent if both are empty.
                IntListAndBytesMapRequest req = new IntListAndBytesMapRequest();

                for (Map.Entry<Integer, byte[]> entry : pushSvc.getAppRegisterMap().entrySet()) {
                    if (entry.getKey() != 0) {
                        if (entry.getValue() != null) {
                            req.bytesMap.put(entry.getKey(), entry.getValue());
                        } else {
                            req.ids.add(entry.getKey());
                        }
                    }
                }
                if (req.ids.size() > 0 || req.bytesMap.size() > 0) {
                    pushSvc.getMessageSender().send(11, req.marshall());
                }

                pushSvc.setState(new ConnectedState());
            }
        } else if (msgType == 203) { // network status
            boolean status = (boolean) msgObject;
            pushSvc.setConnectivity(status);

            // A false status only records the loss of connectivity; the service stays in this
            // state.
            if (status) { // 网络变好了, 尝试去连接
            	pushSvc.setState(new StateConnecting());
            }
        } else if (msgType == 202) { // timer fired
            ParamHolder param = (ParamHolder) msgObject;
            // Unlike StateConnecting's timer branch, this one also switches to StateConnecting
            // after setting connectivity off and then on.
            if (param.name.equals(reconnectTimerKey)) {
                Logger.getInstance().info("StateConnectionBroken.handleEvent timer fired in connecting state, try to login to push server again.");
                pushSvc.setConnectivity(false);
                pushSvc.setConnectivity(true);
                pushSvc.setState(new StateConnecting());
            }
        } else {
            Logger.getInstance().info("StateConnectionBroken.handleEvent event type=" + msgType + " is not handled");
        }
    }
}
