/*
 * Gives an event a name and an integer id; ModuleNode keys handlers by that id.
 */
package com.duowan.ark.module;

public interface EventKeyed {
    public String getEventName();
    public int getEventId();
}
