/*
 * Builds a request tagged with type 302 whose body has no fields beyond what marshallInit sets up.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class EmptyRequestType302 extends Marshallable {

    public EmptyRequestType302() {
        super();
        super.setType(302);
    }

    public byte[] marshall() {
        this.marshallInit();

        return super.marshall();
    }
}
