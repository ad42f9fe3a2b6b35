/*
 * Forms a tree of modules. Each node owns child modules keyed by tag, DataNode services keyed by
 * name, and event handlers keyed by integer event id. Handlers are ModuleDelegate objects.
 * dispatchEvent calls every handler registered for an id and prunes those whose target is gone or
 * whose call failed. Structural changes (children, services and handlers added or removed) are
 * themselves announced through dispatchEvent with DefType ids, so other handlers on the same node
 * can observe them. A static Handler shared by all nodes backs post, postDelayed and
 * postDispatchEvent.
 */
package com.duowan.ark.module;

import android.app.Application;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;

import com.duowan.ark.def.DefType;
import com.duowan.ark.util.AppUtils;
import com.duowan.ark.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ModuleNode {
    /**
     * Created by the first ModuleNode constructed, bound to that thread's Looper, so that thread
     * must have one. The static post methods cannot work before any node exists.
     */
    public static Handler mainHandler = null;
    public static Application application = null;

    /**
     * Selects which Logger method log() uses; the default is VERBOSE.
     */
    private int logLevel = Log.VERBOSE;

    protected String tag = "Module";
    protected HashMap<String, ModuleNode> children = new HashMap<String, ModuleNode>();
    protected HashMap<String, DataNode> services = new HashMap<String, DataNode>();
    protected SparseArray<List<ModuleDelegate>> eventDelegates = new SparseArray<List<ModuleDelegate>>();

    public ModuleNode() {
        if (mainHandler == null) {
            mainHandler = new Handler();
        }
    }

    public String getTag() {
        return tag;
    }

    public void addModule(ModuleNode child) {
        synchronized (children) {
            // Tags must be unique among children; the moduleAdded event is dispatched while the
            // children lock is still held.
            AppUtils.check(!children.containsKey(child.getTag()));

            children.put(child.getTag(), child);
            dispatchEvent(DefType.moduleAdded, new Object[]{child});
        }
    }

    public void removeModule(ModuleNode child) {
        synchronized (children) {
            AppUtils.check(children.containsKey(child.getTag()));

            children.remove(child.getTag());
            dispatchEvent(DefType.moduleRemoved, new Object[]{child});
        }
    }

    public ModuleNode getModule(String tag) {
        return children.get(tag);
    }

    public void addService(DataNode service) {
        AppUtils.check(!services.containsKey(service.getName()));

        services.put(service.getName(), service);
        // The service gets a back-reference to this node; removeService clears it to null.
        service.setParent(this);
        dispatchEvent(DefType.serviceAdded, new Object[]{service});
    }

    public void removeService(DataNode service) {
        AppUtils.check(services.containsKey(service.getName()));

        services.remove(service.getName());
        service.setParent(null);
        dispatchEvent(DefType.serviceRemoved, new Object[]{service});
    }

    public boolean hasService(DataNode service) {
        return services.containsKey(service.getName());
    }

    public DataNode getService(String tag) {
        return services.get(tag);
    }

    /**
     * getDeclaredMethod finds only methods declared on the runtime class itself, not inherited
     * ones, and needs exact parameter types. On failure this logs and returns null.
     */
    public Object invokeMethod(String name, Class<?>[] paramTypes, Object[] args) {
        Object ret = null;

        try {
            ret = getClass().getDeclaredMethod(name, paramTypes).invoke(this, args);
        } catch (Exception e) {
            Log.e(toString(), String.format("Error_Module: metaCall failed, %s, %s", e.toString(), name));
            AppUtils.check(false);
        }

        return ret;
    }

    public Object callMethod(String name, Object... args) {
        // Parameter types come from the arguments' runtime classes, with null becoming
        // Object.class, so primitive parameters never match: callMethod("f", 5) looks for
        // f(Integer), not f(int). With no arguments paramTypes stays null, which getDeclaredMethod
        // treats as no parameters.
        Class[] paramTypes = null;
        if (args != null && args.length > 0) {
            paramTypes = new Class[args.length];
            for (int i = 0; i < args.length; ++i) {
                if (args[i] != null) {
                    paramTypes[i] = args[i].getClass();
                } else {
                    paramTypes[i] = Object.class;
                }
            }
        }

        return invokeMethod(name, paramTypes, args);
    }

    public void addEventDelegate(Integer event, Object container, String methodName) {
        ModuleDelegate delegate = ModuleDelegate.create(container, methodName);
        if (delegate != null) {
            addDelegate(event, delegate);
        } else {
            Log.e(toString(), String.format("Error_Module: addEventDelegate failed, %s, %s", container.toString(), methodName));
            AppUtils.check(false);
        }

        // Announced even when the delegate could not be created.
        dispatchEvent(DefType.delegateAdded, new Object[]{event, container, methodName});
    }

    public void addDelegate(Integer event, ModuleDelegate delegate) {
        synchronized (eventDelegates) {
            List<ModuleDelegate> delegates = eventDelegates.get(event);
            if (delegates == null) {
                delegates = new ArrayList<ModuleDelegate>();
                eventDelegates.put(event, delegates);
            }

            // Duplicates are not checked, so registering the same container and method twice calls
            // it twice per event.
            delegates.add(delegate);
        }
    }

    public void addEventDelegate(EventKeyed event, Object container, String methodName) {
        addEventDelegate(event.getEventId(), container, methodName);
    }

    /**
     * The lock is held during callbacks, and a handler on the same thread may re-enter it. Because
     * iteration uses a copy, handlers added during a dispatch first run on the next event, while
     * removals act on the live list.
     */
    public void dispatchEvent(final Integer event, final Object[] args) {
        synchronized (eventDelegates) {
            List<ModuleDelegate> delegates = eventDelegates.get(event);
            if (delegates != null && delegates.size() > 0) {
                List<ModuleDelegate> delegatesCopy = new ArrayList<ModuleDelegate>(delegates);
                for (int i = 0; i < delegatesCopy.size(); ++i) {
                    ModuleDelegate delegate = delegatesCopy.get(i);
                    // False means the target was collected or the call threw; either way the
                    // delegate is dropped from the live list.
                    if (!delegate.invokeWithId(event, args)) {
                        delegates.remove(delegate);
                    }
                }
            }
        }
    }

    public void dispatchEvent(EventKeyed event, final Object[] args) {
        dispatchEvent(event.getEventId(), args);
    }

    public void dispatchEvent(EventKeyed event) {
        dispatchEvent(event, null);
    }

    /**
     * Defers the dispatch to the shared Handler's thread, so handlers run there instead of on the
     * caller's thread.
     */
    public void postDispatchEvent(final EventKeyed event, final Object[] args) {
        post(new Runnable() {
            @Override
            public void run() {
                dispatchEvent(event, args);
            }
        });
    }

    public void postDispatchEvent(final EventKeyed event) {
        postDispatchEvent(event, null);
    }

    public void removeEventDelegate(Integer event, Object container, String methodName) {
        synchronized (eventDelegates) {
            List<ModuleDelegate> delegates = eventDelegates.get(event);
            if (delegates != null) {
                List<ModuleDelegate> delegatesCopy = new ArrayList<ModuleDelegate>(delegates);
                for (int i = 0; i < delegatesCopy.size(); ++i) {
                    ModuleDelegate delegate = delegatesCopy.get(i);
                    // Matches by target identity and method name only, and removes just the first
                    // match. Index i is valid in the live list because nothing was removed before
                    // it.
                    if (delegate.target.get() == container && delegate.method.getName().equals(methodName)) {
                        delegates.remove(i);
                        break;
                    }
                }
            }
        }

        // Announced even if no delegate matched.
        dispatchEvent(DefType.delegateRemoved, new Object[]{event, container, methodName});
    }

    public void removeEventDelegate(EventKeyed event, Object container, String methodName) {
        removeEventDelegate(event.getEventId(), container, methodName);
    }

    public static void post(Runnable runnable) {
        mainHandler.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public ModuleNode setLogLevel(int logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /**
     * With tag "Module", log("x=%d", 3) produces "ModuleName: Module - x=3". A level outside these
     * five, such as Log.ASSERT, logs nothing.
     */
    public void log(String format, Object... args) {
        String msg = String.format("ModuleName: %s - %s", tag, String.format(format, args));
        if (logLevel == Log.VERBOSE) {
            Logger.verbose(this, msg);
        } else if (logLevel == Log.INFO) {
            Logger.info(this, msg);
        } else if (logLevel == Log.DEBUG) {
            Logger.debug(this, msg);
        } else if (logLevel == Log.WARN) {
            Logger.warn(this, msg);
        } else if (logLevel == Log.ERROR) {
            Logger.error(this, msg);
        }
    }

    public void logWithTick(String format, Object... args) {
        // Puts the current time in milliseconds in front of the formatted message.
        log("CurrentTick: %d - %s", System.currentTimeMillis(), String.format(format, args));
    }
}
