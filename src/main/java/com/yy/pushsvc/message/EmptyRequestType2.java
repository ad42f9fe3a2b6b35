/*
 * Builds a request tagged with type 2 whose body has no fields beyond what marshallInit sets up.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class EmptyRequestType2 extends Marshallable {

    public EmptyRequestType2() {
        super();
        super.setType(2);
    }

    public byte[] marshall() {
        this.marshallInit();

        return super.marshall();
    }
}
