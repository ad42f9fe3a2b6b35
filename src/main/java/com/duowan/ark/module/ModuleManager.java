/*
 * Keeps one root ModuleNode that resolves dotted paths into the module tree and routes calls,
 * signals and data nodes to the node it finds. Every static helper first calls findModule, which
 * walks from INSTANCE and ignores the path's first segment, then forwards to a method on that
 * node. Most helpers do nothing, or return null, when the path does not resolve. The root also
 * drives a repeating timer: init stores the Application and starts it, and each tick dispatches
 * TimerTick.
 */
package com.duowan.ark.module;

import android.app.Application;
import android.os.CountDownTimer;

import com.duowan.ark.def.DefType;
import com.duowan.ark.util.AppUtils;

/**
 * <p/>
 * Module manager
 */

public class ModuleManager extends ModuleNode {
    /**
     * Tick period; because the countdown length is Long.MAX_VALUE, onFinish is in practice not
     * reached and onTick fires every 500 ms until cancelled.
     */
    public static final long TICK_INTERVAL_MS = 500;
    /**
     * Root of the module tree, created when the class loads; findModule always starts here.
     */
    public static ModuleManager INSTANCE = new ModuleManager();

    /**
     * stopTimer sets this to null and nothing in this class recreates it, so startTimer and
     * stopTimer do nothing afterwards.
     */
    private CountDownTimer timer = null;

    public ModuleManager() {
        tag = "yy";
        timer = new CountDownTimer(Long.MAX_VALUE, TICK_INTERVAL_MS) {

            @Override
            public void onTick(long millisUntilFinished) {
                dispatchEvent(DefType.TimerTick);
            }

            @Override
            public void onFinish() {
                AppUtils.setEnabled(false);

            }
        };
    }

    public void startTimer() {
        if (timer != null) {
            postDispatchEvent(DefType.TimerStart);
            timer.start();
        }
    }

    public void init(Application application) {
        this.application = application;
        startTimer();
    }

    public void stopTimer() {
        if (timer != null) {
            postDispatchEvent(DefType.TimerStop);
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Splits on dots and walks child modules from INSTANCE, never checking the text of segment 0.
     * For example, "yy.group1.ytmobile" gives INSTANCE.getModule("group1").getModule("ytmobile"),
     * and "yy" alone returns INSTANCE. The walk stops at the first lookup that yields null and
     * returns null.
     */
    public static ModuleNode findModule(String subPath) {
        String[] nodeNames = subPath.split("\\.");
        int levels = nodeNames.length;
        ModuleNode currNode = INSTANCE;
        if (levels > 1) {
            for (int i = 1; i < levels && currNode != null; i++) {
                currNode = currNode.getModule(nodeNames[i]);
            }
        }
        return currNode;
    }

    /**
     * 将一个ModuleNode添加到一个节点下.
     *
     * @param node 需要添加的节点
     * @param path 被添加的节点路径，比如group1.ytmobile.group2
     */
    public static boolean registerModule(ModuleNode node, String path) {
        boolean result = false;
        // The path names the parent, not the new node; the node is added only when that parent
        // resolves, and the result reports whether it did.
        ModuleNode parent = findModule(path);
        if (parent != null) {
            parent.addModule(node);
            result = true;
        }
        return result;
    }

    public static boolean unregisterModule(String path) {
        boolean result = false;
        ModuleNode find = findModule(path);
        if (find != null) {
            // The path must contain a dot, and the text before the last dot is resolved as the
            // parent. For example, with "yy." both find and parent are INSTANCE, so the identity
            // check leaves the tree unchanged and false is returned.
            int index = path.lastIndexOf('.');
            String parentPath = path.substring(0, index);
            ModuleNode parent = findModule(parentPath);
            if (parent != null && parent != find) {
                parent.removeModule(find);
                result = true;
            }
        }
        return result;
    }

    /**
     * Forwards to callMethod. On an unresolved path it calls AppUtils.setEnabled(false) and
     * returns null, so a null result can mean a missing node or a null return.
     */
    public static Object invokeModule(String dataPath, String name, Object[] args) {
        ModuleNode node = findModule(dataPath);
        if (node != null) {
            return node.callMethod(name, args);
        } else {
            AppUtils.setEnabled(false);
        }
        return null;
    }

    public static Object invokeModule(String dataPath, String name) {
        return invokeModule(dataPath, name, null);
    }

    /**
     * @param dataPath   数据服务路径
     * @param name       方法名
     * @param paramTypes 参数类型数组
     * @param args       参数
     */
    public static Object invokeModule(String dataPath, String name, Object[] args, Class<?>[] paramTypes) {
        ModuleNode node = findModule(dataPath);
        if (node != null) {
            // invokeMethod takes paramTypes before args, the reverse of this method's order. A
            // missing node fails the assert only when assertions are enabled; otherwise null is
            // returned.
            return node.invokeMethod(name, paramTypes, args);
        } else {
            assert (false);
        }
        return null;
    }

    public static Object invokeModule(String dataPath, MethodInvocation invocation, Object[] args) {
        return invokeModule(dataPath, invocation.iname(), args, invocation.iparamTypes());
    }

    public static Object invokeModule(MethodInvocation invocation, Object[] args) {
        return invokeModule(invocation.ipath(), invocation, args);
    }

    public static Object invokeModule(MethodInvocation invocation) {
        return invokeModule(invocation.ipath(), invocation, invocation.iArgs());
    }

    /**
     * This sendSignal forwards to addEventDelegate on the resolved node, while its postSignal
     * counterpart calls removeEventDelegate with the same arguments.
     */
    public static void sendSignal(Integer id, Object a, String obj, String dataPath) {
        ModuleNode node = findModule(dataPath);
        if (node != null) {
            node.addEventDelegate(id, a, obj);
        }
    }

    public static void sendSignal(EventKeyed eventKeyed, Object a, String obj, String dataPath) {
        sendSignal(Integer.valueOf(eventKeyed.getEventId()), a, obj, dataPath);
    }

    /**
     * The EventKeyed overloads box getEventId into an Integer and, when no path is given, use
     * getEventName as the module path.
     */
    public static void sendSignal(EventKeyed eventKeyed, Object a, String obj) {
        sendSignal(Integer.valueOf(eventKeyed.getEventId()), a, obj, eventKeyed.getEventName());
    }

    public static void setSignalExecutor(EventKeyed eventKeyed, ModuleDelegate executor) {
        ModuleNode node = findModule(eventKeyed.getEventName());
        if (node != null) {
            node.addDelegate(Integer.valueOf(eventKeyed.getEventId()), executor);
        }
    }

    public static void postSignal(Integer id, Object a, String obj, String dataPath) {
        ModuleNode node = findModule(dataPath);
        if (node != null) {
            node.removeEventDelegate(id, a, obj);
        }
    }

    public static void postSignal(EventKeyed eventKeyed, Object a, String obj, String dataPath) {
        postSignal(Integer.valueOf(eventKeyed.getEventId()), a, obj, dataPath);
    }

    public static void postSignal(EventKeyed eventKeyed, Object a, String obj) {
        postSignal(Integer.valueOf(eventKeyed.getEventId()), a, obj, eventKeyed.getEventName());
    }

    /**
     * 发送事件
     *
     * @param id       事件id
     * @param args     消息数据
     * @param dataPath 数据服务路径
     */
    public static void sendSignal(Integer id, Object[] args, String dataPath) {
        ModuleNode node = findModule(dataPath);
        if (node != null) {
            // This overload calls dispatchEvent on the node at once, whereas postSignal with an
            // argument array goes through postDispatchEvent.
            node.dispatchEvent(id, args);
        }
    }

    public static void sendSignal(EventKeyed eventKeyed, Object[] args, String dataPath) {
        sendSignal(Integer.valueOf(eventKeyed.getEventId()), args, dataPath);
    }

    public static void sendSignal(EventKeyed eventKeyed, Object[] args) {
        sendSignal(Integer.valueOf(eventKeyed.getEventId()), args, eventKeyed.getEventName());
    }

    public static void sendSignal(EventKeyed eventKeyed) {
        sendSignal(Integer.valueOf(eventKeyed.getEventId()), new Object[0], eventKeyed.getEventName());
    }

    public static void postSignal(EventKeyed eventKeyed, Object[] args, String dataPath) {
        ModuleNode node = findModule(dataPath);
        if (node != null) {
            node.postDispatchEvent(eventKeyed, args);
        }
    }

    public static void postSignal(EventKeyed eventKeyed, Object[] args) {
        // Resolves the node from the event's name and passes the EventKeyed itself, not its id, to
        // postDispatchEvent.
        ModuleNode node = findModule(eventKeyed.getEventName());
        if (node != null) {
            node.postDispatchEvent(eventKeyed, args);
        }
    }

    public static void postSignal(EventKeyed eventKeyed) {
        postSignal(eventKeyed, new Object[0]);
    }

    public static void attachNode(DataNode n, String parentPath) {
        ModuleNode node = findModule(parentPath);
        if (node != null) {
            node.addService(n);
        }
    }

    public static void detachNode(DataNode n, String parentPath) {
        ModuleNode node = findModule(parentPath);
        if (node != null) {
            node.removeService(n);
        }
    }

    public static DataNode findNode(String name, String parentPath) {
        ModuleNode node = findModule(parentPath);
        if (node != null) {
            return node.getService(name);
        }
        return null;
    }

    public static DataNode findNode(ModuleIdentity moduleIdentity) {
        return findNode(moduleIdentity.getName(), moduleIdentity.getVersion());
    }

    /**
     * Returns what setLogLevel gives for a resolved path, and INSTANCE rather than null when the
     * path does not resolve.
     */
    public static ModuleNode getChildModule(String path, int index) {
        ModuleNode module = findModule(path);
        if (module != null) {
            return module.setLogLevel(index);
        }
        return ModuleManager.INSTANCE;
    }

    public static void callModule(String path, String name, Object... args) {
        ModuleNode module = findModule(path);
        if (module != null) {
            module.log(name, args);
        }
    }

    public static void fireModule(String path, String name, Object... args) {
        ModuleNode module = findModule(path);
        if (module != null) {
            module.logWithTick(name, args);
        }
    }
}
