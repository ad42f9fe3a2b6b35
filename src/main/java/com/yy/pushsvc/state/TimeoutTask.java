/*
 * When fired, the task removes its own entry from PushState's shared timer map, then delivers
 * event 202 with the original request to the service.
 */
package com.yy.pushsvc.state;

import com.yy.pushsvc.PushService;
import com.yy.pushsvc.message.ParamHolder;

import java.util.TimerTask;

public class TimeoutTask extends TimerTask
{
    private PushService service;
    private ParamHolder request;

    public TimeoutTask(PushService service, ParamHolder request)
    {
        this.service = service;
        this.request = request;
    }

    @Override
    public void run()
    {
        PushState.cancelTimer(request.name);
        service.sendEvent(202, request);
    }
}
