/*
 * Base for a task that counts the runnables it posts to the main handler and reports success once
 * each has called markFinish, or failure on the first markFail. It registers with SignalCenter on
 * construction and unregisters when finished or cancelled.
 */
package tv.master.living.living.task;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.asignal.SignalCenter;

import java.util.concurrent.atomic.AtomicBoolean;

import tv.master.living.living.helper.LiveConstants;

public abstract class BaseTask {

    private static final String BASE_CLASS_NAME = BaseTask.class.getName();

    /** 是否完成 */
    private AtomicBoolean mFinish = new AtomicBoolean(false);

    /** 本次任务 异步的个数 */
    private int mTaskCouner = 0;


    public BaseTask(){
        SignalCenter.register(this);
    }

    abstract public void excute();

    public void onSuccess(){
    };

    public void onFail( LiveConstants.Code code){

    }

    public BaseTask post( Runnable runnable){
        mTaskCouner++;
        BaseApp.gMainHandler.post(runnable);
        return this;
    }

    protected void finish(){
        mFinish.set(true);
        SignalCenter.unregister(this);
    }

    protected void markFail(LiveConstants.Code code){
        if(!mFinish.get()){
            finish();
            onFail(code);
        }
    }

    protected void markFinish(){
        if(!mFinish.get()){
            // The count reaches zero after as many markFinish calls as post calls; with no posts,
            // the first markFinish ends the task at once.
            mTaskCouner--;
            if( mTaskCouner <= 0){
                finish();
                onSuccess();
            }
        }
    }

    /**
     * Cancelling only finishes, so a later markFail or markFinish finds mFinish set and calls
     * neither onFail nor onSuccess.
     */
    public void cancle(){
        finish();
    }

    protected synchronized boolean isFinish(){
        return mFinish.get();
    }

}
