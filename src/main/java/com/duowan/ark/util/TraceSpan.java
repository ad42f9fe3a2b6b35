/*
 * Holds a name with start and end times in milliseconds; an endTime of 0 means the span has not
 * been ended.
 */
package com.duowan.ark.util;

/**
 * 时间跨度的开始时间 和结束时间
 */
public class TraceSpan {
    private String name;
    private long startTime;
    private long endTime;

    /**
     * 开始计时
     */
    public void start(String name) {
        this.name = name;
        startTime = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public void end() {
        endTime = System.currentTimeMillis();
    }

    public boolean isEnded() {
        return endTime != 0;
    }

    /**
     * A span started at 1000 and ended at 1250 gives 250; before end is called, the result is the
     * negative start time.
     */
    public long getCost() {
        return endTime - startTime;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append(", start:").append(TimeUtils.format(startTime,TimeUtils.FORMAT));
        sb.append(", leave:").append(TimeUtils.format(endTime,TimeUtils.FORMAT));
        sb.append(", cost:").append(getCost());
        return sb.toString();
    }
}
