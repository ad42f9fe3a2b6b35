/*
 * Builds a request tagged with type 300 whose body has no fields beyond what marshallInit sets up.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class EmptyRequestType300 extends Marshallable {

    public EmptyRequestType300() {
        super();
        super.setType(300);
    }

    public byte[] marshall() {
        this.marshallInit();

        return super.marshall();
    }
}
