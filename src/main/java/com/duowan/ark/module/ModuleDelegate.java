/*
 * Binds a target object, held weakly, to one reflected method so that events can call it without
 * keeping the target alive. create looks the method up through AppUtils.findMethod. On a lookup
 * exception it logs, calls AppUtils.check(false) and returns null. invoke and invokeWithId return
 * true after a completed call, and false when the target has been collected or the call threw.
 * ModuleNode relies on that false result to drop dead delegates.
 */
package com.duowan.ark.module;

import android.os.Looper;
import android.util.Log;

import com.duowan.ark.app.ParamTypes;
import com.duowan.ark.util.AppUtils;
import com.duowan.ark.util.Logger;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

public class ModuleDelegate {
    public WeakReference<Object> target;
    public Method method;

    public static ModuleDelegate create(final Object target, String methodName, Class<?>[] paramTypes) {
        AppUtils.check(target != null);
        ModuleDelegate delegate = new ModuleDelegate();
        try {
            delegate.target = new WeakReference<Object>(target);
            delegate.method = AppUtils.findMethod(target, methodName, paramTypes);

            AppUtils.check(null != delegate.method);
        } catch (Exception e) {
            Logger.error(target.toString(), String.format("Error_Module: buildDelegate failed, %s , %s, %s", e.getMessage(), target.toString(), methodName));
            AppUtils.check(false);
            delegate = null;
        }

        return delegate;
    }

    public static ModuleDelegate create(Object target, String methodName) {
        return create(target, methodName, ParamTypes.EMPTY);
    }

    /**
     * The args array is spread as the method's argument list, so {a, b} calls m(a, b).
     */
    public boolean invoke(Object[] args) {
        if (target.get() != null) {
            try {
                long tick = System.currentTimeMillis();
                method.invoke(target.get(), args);
                long deltaTick = System.currentTimeMillis() - tick;
                // Calls over 100 ms are logged as a warning, but only when made on the main
                // thread.
                if (deltaTick > 100) {
                    boolean isMain = Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
                    if (isMain) {
                        Log.w("Delegate", String.format("Need to refract the the delegate invoke logic about: %s::%s have spend %d millis", target.get().toString(), method.getName(), deltaTick));
                    }
                }
                return true;
            } catch (Exception e) {
                Logger.error(target.toString(), String.format("Error_Module: invoke failed, %s , %s, %s", e.getMessage(), target.toString(), method.toString()));
                AppUtils.check(false);
            }
        }

        return false;
    }

    /**
     * Passes exactly two arguments: the id, and the whole args array as one parameter. For
     * example, id 7 with {a, b} calls m(7, {a, b}).
     */
    public boolean invokeWithId(Integer id, Object[] args) {
        if (target.get() != null) {
            try {
                long tick = System.currentTimeMillis();
                method.invoke(target.get(), id, args);
                long deltatick = System.currentTimeMillis() - tick;
                if (deltatick > 100) {
                    boolean isMain = Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
                    if (isMain) {
                        Log.w("Delegate", String.format("Need to refract the the delegate invoke logic about: %s::%s have spend %d millis", target.get().toString(), method.getName(), deltatick));
                    }
                }
                return true;
            } catch (Exception e) {
                Log.e(target.toString(), String.format("Error_Module: invoke failed, %s , %s, %s", e.getMessage(), target.toString(), method.toString()));
                AppUtils.check(false);
            }
        }

        return false;
    }
}
