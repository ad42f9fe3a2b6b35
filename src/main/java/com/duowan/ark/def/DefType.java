/*
 * Defines named event keys, each with its own numeric id, exposed through EventKeyed so event code
 * can match on name or id. The public constants cover module, service, delegate and timer events.
 * paramTypes stays null unless the three-argument constructor is used, and none of the shown
 * constants use it.
 */
package com.duowan.ark.def;

import com.duowan.ark.module.EventKeyed;

public class DefType implements EventKeyed {
    public static final DefType moduleAdded = new DefType("moduleAdded");
    public static final DefType moduleRemoved = new DefType("moduleRemoved");
    public static final DefType serviceAdded = new DefType("serviceAdded");
    public static final DefType serviceRemoved = new DefType("serviceRemoved");
    public static final DefType delegateAdded = new DefType("delegateAdded");
    public static final DefType delegateRemoved = new DefType("delegateRemoved");
    public static final DefType TimerStart = new DefType("TimerStart");
    public static final DefType TimerTick = new DefType("TimerTick");
    public static final DefType TimerStop = new DefType("TimerStop");
    /**
     * kind9 and kind10 use the no-argument constructor, so their names are empty and only their
     * ids tell them apart.
     */
    public static final DefType kind9 = new DefType();


    public String 	name;
    public int    	id;
    public Class<?>[]  paramTypes = null;

    static final DefType kind10 = new DefType();

    static int 		nextId = 0;
    static int allocateId()
    {
        // Post-increment returns the old counter, so the first call gives 100000000 and each later
        // call adds 1: moduleAdded gets 100000000 and TimerStop 100000008.
        return 100000000 + nextId++;
    }


    private DefType() {
        name    = "";
        id      = allocateId();
    }

    private DefType(String name) {
        this.name   = name;
        this.id     = allocateId();
    }

    private DefType(String type, Class<?>[] paramTypes) {
        this.name   = type;
        this.paramTypes 	= paramTypes;
        this.id     = allocateId();
    }

    @Override
    public String getEventName() {
        return this.name;
    }

    @Override
    public int getEventId() {
        return this.id;
    }

}
