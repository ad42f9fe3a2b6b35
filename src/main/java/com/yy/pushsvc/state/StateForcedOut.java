/*
 * Holds the service after the server has forced it out, and waits for the forced-out timer before
 * it resumes connecting. A network-lost event cancels that timer and moves to
 * StateConnectionBroken. A network-available event is ignored, and other event types are only
 * logged.
 */
package com.yy.pushsvc.state;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.message.ParamHolder;
import com.yy.pushsvc.util.Logger;

/**
 * 被服务器踢掉的状态
 */
public class StateForcedOut extends PushState {
    public StateForcedOut() {
    }

    @Override
    public String getName() {
        return "StateForcedOut";
    }

    @Override
    public void handleEvent(PushService pushSvc, int msgType, Object msgObject) {
        if (msgType == 202) { // timer fired
            ParamHolder param = (ParamHolder) msgObject;
            // Only the forced-out timer resumes the service: connectivity is marked up and the
            // state becomes StateConnecting.
            if (param.name == forcedOutTimerKey) {
                pushSvc.setConnectivity(true);
                pushSvc.setState(new StateConnecting());
            }
        } else if (msgType == 203) { // network status
            boolean status = (boolean) msgObject;
            if (!status) {
                // The pending forced-out timer is cancelled before switching, so no resume stays
                // scheduled once the service is in StateConnectionBroken.
                cancelTimer(forcedOutTimerKey);
                pushSvc.setState(new StateConnectionBroken());
            }
        } else {
            Logger.getInstance().info("StateForcedOut.handleEvent event type=" + msgType + " is not handled");
        }
    }
}
