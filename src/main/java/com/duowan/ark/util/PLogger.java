/*
 * Gathers timing traces in two recorders. enter and leave pass begin and end calls to a
 * TraceMultiThreadRecorder, while enterByLinear and leaveByLinear open and close named nodes in a
 * TraceRecorder. finish writes both recorders' text through L.debug under the PLogger tag, then
 * clears them, so each report covers calls made since the previous finish. Every recording call
 * does nothing while the logger is disabled. A shared instance is available from getInstance,
 * although the constructor is public.
 */
package com.duowan.ark.util;

/**
 * 单线程多线程耗时统计打印
 * use: PLogger.getInstance().enter("name")
 * PLogger.getInstance().leave()
 * PLogger.getInstance().finish("name")
 *
 */

public class PLogger {


    public static final String TAG = "PLogger";
    /**
     * Shared instance, created when the class loads.
     */
    private static PLogger sPLogger = new PLogger();
    /**
     * Enabled by default, so recording starts without a call to setEnabled.
     */
    private boolean mEnabled = true;
    private TraceRecorder mLinearRecorder;
    private TraceMultiThreadRecorder mThreadRecorder;

    public PLogger(){
        mLinearRecorder = new TraceRecorder();
        mThreadRecorder = new TraceMultiThreadRecorder();
    }

    public static PLogger getInstance() {
        return sPLogger;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled(){
        return mEnabled;
    }
    public void enter(String name){
        if(mEnabled){
            mThreadRecorder.begin(name);
        }
    }
    public void leave(){
        if(mEnabled){
            mThreadRecorder.end();
        }
    }
    public void enterByLinear(String name){
        if(mEnabled){
            mLinearRecorder.ensureNode(name);
        }
    }
    public void leaveByLinear(String name){
        if(mEnabled){
            mLinearRecorder.finishNode(name);
        }
    }

    /**
     * Synchronized on this PLogger, so concurrent finish calls run one at a time. name only labels
     * the output, for example "performance for boot:...".
     */
    public synchronized void finish(String name){
        if(mEnabled){
            log(name,mThreadRecorder.toString());
            mThreadRecorder.clearAll();
            log(name,mLinearRecorder.toString());
            mLinearRecorder.reset();
        }

    }

    /**
     * Reports the current contents without clearing them, with an empty label, so each line starts
     * "performance for :".
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(logString("",mThreadRecorder.toString())).append("\n");
        builder.append(logString("",mLinearRecorder.toString())).append("\n");
        return builder.toString();
    }

    private String logString(String name,String data){
        // For example, logString("boot", "x") gives "performance for boot:x".
        return String.format("performance for %s:%s", name, data);
    }
    private void log(String name,String data){
        L.debug(TAG,logString(name,data));
    }
}
