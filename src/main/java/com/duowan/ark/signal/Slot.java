/*
 * Holds what dispatch needs to call one slot: receiver, method, accepted tags, slot type and
 * executor id, all in public non-final fields. The constructor makes the method accessible before
 * storing it. toString names the method's first parameter type as the signal, for example
 * {signal:p.Evt receiver:p.Host methodName:onEvt}.
 */
package com.duowan.ark.signal;

import java.lang.reflect.Method;

/**
 * 信号槽：保存接受者、方法及其tag、类型和executorId
 */
public class Slot<T> {
    public String[] tags;
    public SlotType type;
    public int executorId;
    public T receiver;
    public Method method;

    public Slot(String[] tags, SlotType type, int executorId, T receiver, Method method) {
        this.tags = tags;
        this.type = type;
        this.executorId = executorId;
        this.receiver = receiver;
        method.setAccessible(true);
        this.method = method;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("{");
        if (method != null) {
            sb.append("signal:");
            sb.append(method.getParameterTypes()[0].getName());
        }
        if (receiver != null) {
            sb.append(" receiver:");
            sb.append(receiver.getClass().getName());
        }
        if (method != null) {
            sb.append(" methodName:");
            sb.append(method.getName());
        }
        sb.append("}");
        return sb.toString();
    }
}
