// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): a container of a DIDL-Lite content directory.
package org.fourthline.cling.support.model.container;

import org.fourthline.cling.support.model.DIDLObject;

public class Container extends DIDLObject {

    public static final Class CLASS = new Class("object.container");

    public Container(String id, String parentID, String title, String creator) {
        super(id, parentID, title, creator, true, CLASS);
    }
}
