// Stand-in for Cling 2 support (org.fourthline.cling.support; not served by a registry): an item of a DIDL-Lite content directory.
package org.fourthline.cling.support.model.item;

import org.fourthline.cling.support.model.DIDLObject;
import org.fourthline.cling.support.model.Res;

public class Item extends DIDLObject {

    public static final Class CLASS = new Class("object.item");

    public Item(String id, String parentID, String title, String creator, Class clazz, Res... resources) {
        super(id, parentID, title, creator, true, clazz, resources);
    }
}
