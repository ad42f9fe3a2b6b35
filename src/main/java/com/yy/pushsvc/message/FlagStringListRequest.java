/*
 * Builds a type 27 request written as an int code, a string collection, a byte array and a
 * trailing boolean.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

import java.util.Collection;

public class FlagStringListRequest extends Marshallable {

    public int code;
    public Collection<String> names;
    public byte[] data;
    public boolean enabled;

    public FlagStringListRequest() {
        super();
        super.setType(27);
    }

    public byte[] marshall() {
        this.marshallInit();

        // The fields carry no names, so the order of these pushes is the layout; moving one
        // changes the bytes produced.
        this.pushInt(code);
        this.pushCollection(names, String.class);
        this.pushBytes(data);
        this.pushBool(enabled);

        return super.marshall();
    }
}
