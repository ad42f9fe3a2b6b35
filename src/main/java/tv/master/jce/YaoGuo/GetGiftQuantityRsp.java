/*
 * Carries a list of GiftQuantity entries as a single JCE list under tag 0. writeTo emits the list
 * only when it is non-null. readFrom decodes tag 0 as optional and relies on the shared static
 * cache_giftList, filled with one element by the static initializer, to learn what each element
 * is. The constructor and accessors store and return the caller's list reference as is, so callers
 * and this object share one list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGiftQuantityRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance and holding one GiftQuantity once the class is loaded; readFrom
     * depends on that element being present.
     */
    static ArrayList<GiftQuantity> cache_giftList = new ArrayList<>();
    public ArrayList<GiftQuantity> giftList = null;

    public String className() {
        return "YaoGuo.GetGiftQuantityRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGiftQuantityRsp";
    }

    public GetGiftQuantityRsp() {
    }

    public GetGiftQuantityRsp(ArrayList<GiftQuantity> giftList) {
        this.giftList = giftList;
    }

    public ArrayList<GiftQuantity> getGiftList() {
        return this.giftList;
    }

    public void setGiftList(ArrayList<GiftQuantity> giftList) {
        this.giftList = giftList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.giftList, (Object) ((GetGiftQuantityRsp) o).giftList);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            // The copy is shallow, so both objects hold the same giftList and a change to it shows
            // through both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.giftList != null) {
            _os.write(this.giftList, 0);
        }
    }

    // Prototype element so the reader knows the list's element type
    static {
        GiftQuantity quantity = new GiftQuantity();
        cache_giftList.add(quantity);
    }

    public void readFrom(JceInputStream _is) {
        // The cast to a raw ArrayList cannot check element types; the elements come out as
        // whatever type the template's element names.
        this.giftList = (ArrayList) _is.read((Object) cache_giftList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.giftList, "giftList");
    }
}
