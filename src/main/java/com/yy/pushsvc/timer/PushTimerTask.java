/*
 * Base class for push service timer tasks. It holds the run period, the last run time (-1 until
 * one is set) and whether the task repeats, and leaves the actual work to run2, which receives the
 * PushService. Subclasses pass the period and repeat flag to the constructor and implement run2.
 */
package com.yy.pushsvc.timer;

import com.yy.pushsvc.PushService;

/**
 * 推送服务的定时任务
 * 
 */
public abstract class PushTimerTask {
    private Long period;
    private long lastRunTime;
    private boolean repeat = false;

    public PushTimerTask(long period, boolean repeat) {
        super();
        this.period = period;
        // -1 marks a task that has not run yet.
        this.lastRunTime = -1;
        this.repeat = repeat;
    }

    public final long getPeriod() {
        synchronized (this.period) {
            return this.period;
        }
    }

    public void setPeriod(long period) {
        synchronized (this.period) {
            this.period = period;
        }
    }

    public final long getLastRunTime() {
        return this.lastRunTime;
    }

    public final void setLastRunTime(long lastRunTime) {
        this.lastRunTime = lastRunTime;
    }
    
    public final boolean isRepeat() {
    	return repeat;
    }

    /**
     * Called with the owning service. Subclasses here log and catch their own errors only where
     * shown, such as the state collection and network access tasks.
     */
    public abstract void run2(PushService pushSvc);
}
