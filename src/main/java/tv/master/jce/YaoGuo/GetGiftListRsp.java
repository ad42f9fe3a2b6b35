/*
 * Holds a response made of two lists, GiftItem entries under tag 0 and GiftShortcutNum entries
 * under tag 1, and serializes them in the tagged JCE form. writeTo writes each list only when it
 * is non-null, and readFrom reads both tags as optional. The static block fills one template list
 * per tag, so the reader knows each element type. display prints the two lists under their field
 * names in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGiftListRsp extends JceStruct implements Cloneable {
    /**
     * Template list holding one GiftItem, added in the static block. It is shared by all instances
     * and used only to guide decoding of tag 0.
     */
    static ArrayList<GiftItem> cache_giftList = new ArrayList<>();
    /**
     * Declared without a value; the static block creates it and adds its single GiftShortcutNum
     * template before any readFrom can use it.
     */
    static ArrayList<GiftShortcutNum> cache_numbers;
    public ArrayList<GiftItem> giftList = null;
    public ArrayList<GiftShortcutNum> numbers = null;

    public String className() {
        return "YaoGuo.GetGiftListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGiftListRsp";
    }

    public GetGiftListRsp() {
    }

    public GetGiftListRsp(ArrayList<GiftItem> giftList, ArrayList<GiftShortcutNum> numbers) {
        this.giftList = giftList;
        this.numbers = numbers;
    }

    public ArrayList<GiftItem> getGiftList() {
        return this.giftList;
    }

    public void setGiftList(ArrayList<GiftItem> giftList) {
        this.giftList = giftList;
    }

    public ArrayList<GiftShortcutNum> getNumbers() {
        return this.numbers;
    }

    public void setNumbers(ArrayList<GiftShortcutNum> numbers) {
        this.numbers = numbers;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetGiftListRsp getGiftListRsp = (GetGiftListRsp) obj;
        // Both lists must match; the giftList check runs first and short-circuits.
        if (!JceUtil.equals((Object) this.giftList, (Object) getGiftListRsp.giftList) || !JceUtil.equals((Object) this.numbers, (Object) getGiftListRsp.numbers)) {
            return false;
        }
        return true;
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
     * The copy is shallow, so both list references are shared with the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream writer) {
        // Each list is guarded on its own. With giftList null and numbers set, only tag 1 is
        // written, which readFrom still accepts.
        if (this.giftList != null) {
            writer.write(this.giftList, 0);
        }
        if (this.numbers != null) {
            writer.write(this.numbers, 1);
        }
    }

    static {
        // Runs once at class load and prepares both templates, each holding one element of the
        // type that its tag decodes to.
        GiftItem giftItem = new GiftItem();
        cache_giftList.add(giftItem);
        cache_numbers = new ArrayList<>();
        GiftShortcutNum giftShortcutNum = new GiftShortcutNum();
        cache_numbers.add(giftShortcutNum);
    }

    public void readFrom(JceInputStream reader) {
        this.giftList = (ArrayList) reader.read((Object) cache_giftList, 0, false);
        // Each tag is decoded with its own template, so swapping the two templates or tags would
        // give lists of the wrong element type.
        this.numbers = (ArrayList) reader.read((Object) cache_numbers, 1, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.giftList, "giftList");
        formatter.display(this.numbers, "numbers");
    }
}
