/*
 * Builds a request tagged with type 301 whose body has no fields beyond what marshallInit sets up.
 */
package com.yy.pushsvc.message;

import com.yy.pushsvc.Marshallable;

public class EmptyRequestType301 extends Marshallable {

    public EmptyRequestType301() {
        super();
        super.setType(301);
    }

    public byte[] marshall() {
        this.marshallInit();

        return super.marshall();
    }
}
