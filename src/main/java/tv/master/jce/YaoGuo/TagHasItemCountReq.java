/*
 * Request message carrying a list of tag ids and an item type, serialized in the Jce tagged
 * format: writeTo puts vTagIds under tag 0 and itemType under tag 1, and readFrom reads the same
 * tags back. The static block fills cache_vTagIds once, and readFrom passes it to the stream
 * reader as the template for the list. equals compares both fields, while hashCode gives 0 for
 * every instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 检查某标签下是否有关联item
 */
public final class TagHasItemCountReq extends JceStruct implements Cloneable {
    /**
     * Template list for readFrom; its single Integer 0 marks the element type and is not real
     * data.
     */
    static ArrayList<Integer> cache_vTagIds;
    static int cache_itemType;
    /**
     * 需要检查的标签列表
     */
    public ArrayList<Integer> vTagIds = null;
    /**
     * item类型
     */
    public int itemType = 1;

    public String className() {
        return "YaoGuo.TagHasItemCountReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TagHasItemCountReq";
    }

    public TagHasItemCountReq() {
    }

    public TagHasItemCountReq(ArrayList<Integer> vTagIds, int itemType) {
        this.vTagIds = vTagIds;
        this.itemType = itemType;
    }

    public ArrayList<Integer> getVTagIds() {
        return this.vTagIds;
    }

    public void setVTagIds(ArrayList<Integer> vTagIds) {
        this.vTagIds = vTagIds;
    }

    public int getItemType() {
        return this.itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TagHasItemCountReq tagHasItemCountReq = (TagHasItemCountReq) o;
        // o must be a TagHasItemCountReq, as the cast throws ClassCastException for any other
        // type; both fields go through JceUtil.equals.
        return JceUtil.equals((Object) this.vTagIds, (Object) tagHasItemCountReq.vTagIds) && JceUtil.equals(this.itemType, tagHasItemCountReq.itemType);
    }

    @Override
    public int hashCode() {
        try {
            // Each call prints a stack trace and returns 0, so every instance has the same hash.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws, this assert raises AssertionError only when assertions are
            // enabled; otherwise null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // A null list is skipped, so tag 0 is absent from the output; itemType is always written.
        if (this.vTagIds != null) {
            out.write(this.vTagIds, 0);
        }
        out.write(this.itemType, 1);
    }

    static {
        cache_vTagIds = new ArrayList<>();
        Integer sampleTagId = 0;
        cache_vTagIds.add(sampleTagId);
        cache_itemType = 0;
    }

    @Override
    public void readFrom(JceInputStream in) {
        this.vTagIds = (ArrayList) in.read((Object) cache_vTagIds, 0, false);
        // Passing the current itemType as default means a missing tag 1 leaves it unchanged, e.g.
        // 1 on a freshly built object.
        this.itemType = in.read(this.itemType, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.vTagIds, "vTagIds");
        displayer.display(this.itemType, "itemType");
    }
}
