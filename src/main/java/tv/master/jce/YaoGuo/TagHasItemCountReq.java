package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * 检查某标签下是否有关联item
 */
public final class TagHasItemCountReq extends JceStruct implements Cloneable {
    /**
     * Built once at class load with a single sample tag id of 0. It is shared by every instance
     * and passed to readFrom for tag 0, so it must not be changed.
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
        // A null argument gives false. Both vTagIds and itemType must match.
        if (o == null) {
            return false;
        }
        TagHasItemCountReq tagHasItemCountReq = (TagHasItemCountReq) o;
        return e.a((Object) this.vTagIds, (Object) tagHasItemCountReq.vTagIds) && e.a(this.itemType, tagHasItemCountReq.itemType);
    }

    @Override
    public int hashCode() {
        // Every instance returns 0 after printing a stack trace, so equal objects still hash
        // alike.
        try {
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
            // Object.clone is shallow, so the clone and the original share the same vTagIds list.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d out) {
        // A null list is not written at all. itemType is always written, under tag 1. These tags
        // must match the ones in readFrom.
        if (this.vTagIds != null) {
            out.a(this.vTagIds, 0);
        }
        out.a(this.itemType, 1);
    }

    static {
        cache_vTagIds = new ArrayList<>();
        Integer sampleTagId = 0;
        cache_vTagIds.add(sampleTagId);
        cache_itemType = 0;
    }

    @Override
    public void readFrom(c in) {
        this.vTagIds = (ArrayList) in.a((Object) cache_vTagIds, 0, false);
        // The current itemType is passed for tag 1. It is 1 unless it has been set.
        this.itemType = in.a(this.itemType, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        b displayer = new b(sb, level);
        displayer.a(this.vTagIds, "vTagIds");
        displayer.a(this.itemType, "itemType");
    }
}
