package com.duowan.ark.def;

import com.duowan.ark.module.EventKeyed;

public class DefType implements EventKeyed {
    /**
     * Ids follow declaration order: kind0 gets 100000000, kind9 100000009 and kind10 100000010, so
     * reordering these lines changes ids.
     */
    public static final DefType kind0 = new DefType();
    public static final DefType kind1 = new DefType();
    public static final DefType kind2 = new DefType();
    public static final DefType kind3 = new DefType();
    public static final DefType kind4 = new DefType();
    public static final DefType kind5 = new DefType();
    public static final DefType kind6 = new DefType();
    public static final DefType kind7 = new DefType();
    public static final DefType kind8 = new DefType();
    public static final DefType kind9 = new DefType();


    public String 	name;
    public int    	id;
    public Class<?>[]  paramTypes = null;

    static final DefType kind10 = new DefType();

    static int 		nextId = 0;
    static int allocateId()
    {
        // Offset plus a post-incremented counter: a counter of 3 yields 100000003 and leaves 4.
        return 100000000 + nextId++;
    }


    private DefType() {
        name    = "";
        // No-arg instances get an empty name and null paramTypes.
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
