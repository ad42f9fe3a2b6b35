package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Carries a list of GiftQuantity entries; a null list is simply not written.
 */
public final class GetGiftQuantityRsp extends JceStruct implements Cloneable {
    /**
     * Shared by every instance. The static block below puts exactly one element in it when the
     * class is initialised, before any readFrom can run.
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
        return e.a((Object) this.giftList, (Object) ((GetGiftQuantityRsp) o).giftList);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone is shallow, so a clone shares the same giftList with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(d _os) {
        if (this.giftList != null) {
            _os.a(this.giftList, 0);
        }
    }

    // Prototype element so the reader knows the list's element type
    static {
        GiftQuantity quantity = new GiftQuantity();
        cache_giftList.add(quantity);
    }

    public void readFrom(c _is) {
        // Uses the same number 0 that writeTo uses; changing one requires changing the other.
        this.giftList = (ArrayList) _is.a((Object) cache_giftList, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new b(_os, _level).a(this.giftList, "giftList");
    }
}
