/*
 * Declares application-wide signals as enum constants, each owning one EventDispatcher built with
 * the parameter types from its declaration, such as Boolean for NetworkStatusChanged. Receivers
 * attach by object and slot name, wrapped in a Slot that carries those types, and send hands its
 * arguments to the dispatcher's fire.
 */
package com.duowan.ark.def;

import com.duowan.ark.event.Connectable;
import com.duowan.ark.event.EventDispatcher;
import com.duowan.ark.event.Slot;

import java.io.File;

public enum Event implements Connectable {
    AppLaunched,
    AppTerminate,
    AppLowMemory,
    NetworkStatusChanged(Boolean.class),
    DownloadStart,
    GotLastNativeCrash(File.class),
    End(Void.class);

    private EventDispatcher mSignalReal;

    public void connect(Object receiver, String slot) {
        connect(receiver, slot, false);
    }

    public void connect(Object receiver, String slot, boolean queued) {
        connect(new Slot(receiver, queued, slot, getParameterTypes()));
    }

    public void disconnect(Object receiver, String slot) {
        disconnect(new Slot(receiver, false, slot, getParameterTypes()));
    }

    /**
     * send, connect(Slot) and disconnect(Slot) lock on the constant itself, so calls on one signal
     * run one at a time.
     */
    public synchronized void send(Object... args) {
        mSignalReal.fire(args);
    }

    @Override
    public Class<?>[] getParameterTypes() {
        return mSignalReal.getParameterTypes();
    }

    @Override
    public synchronized void connect(Slot slot) {
        mSignalReal.register(slot);
    }

    @Override
    public synchronized void disconnect(Slot slot) {
        mSignalReal.unregister(slot);
    }

    private Event(Class<?>... params) {
        mSignalReal = new EventDispatcher(params);
    }
}
