/*
 * Wraps a live-list request together with an item filter into one serializable JCE structure.
 * writeTo puts the request at tag 0 and the filter at tag 1. readFrom reads them back from the
 * same tags, using static template instances to know which struct types to decode. display renders
 * both fields for debugging. Both fields are optional: a null field is left out of the output, and
 * a missing tag is not an error on read.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetAllLiveListFilterReq extends JceStruct implements Cloneable {
    /**
     * Template instances are created once in the static block. readFrom passes them to the stream
     * so it knows which struct type to decode at each tag.
     */
    static GetAllLiveListReq cache_getAllLiveListReq;
    static ItemFilter cache_itemFilter;
    public GetAllLiveListReq getAllLiveListReq = null;
    public ItemFilter itemFilter = null;

    public String className() {
        return "YaoGuo.GetAllLiveListFilterReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAllLiveListFilterReq";
    }

    public GetAllLiveListFilterReq() {
    }

    public GetAllLiveListFilterReq(GetAllLiveListReq getAllLiveListReq, ItemFilter itemFilter) {
        this.getAllLiveListReq = getAllLiveListReq;
        this.itemFilter = itemFilter;
    }

    public GetAllLiveListReq getGetAllLiveListReq() {
        return this.getAllLiveListReq;
    }

    public void setGetAllLiveListReq(GetAllLiveListReq getAllLiveListReq) {
        this.getAllLiveListReq = getAllLiveListReq;
    }

    public ItemFilter getItemFilter() {
        return this.itemFilter;
    }

    public void setItemFilter(ItemFilter itemFilter) {
        this.itemFilter = itemFilter;
    }

    /**
     * Two objects are equal when both nested fields match through JceUtil.equals. There is no type
     * check, so an argument of another class throws ClassCastException.
     */
    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetAllLiveListFilterReq t = (GetAllLiveListFilterReq) o;
        if (JceUtil.equals((Object) this.getAllLiveListReq, (Object) t.getAllLiveListReq) && JceUtil.equals((Object) this.itemFilter, (Object) t.itemFilter)) {
            return true;
        }
        return false;
    }

    /**
     * Always prints a stack trace and returns 0, so every instance hashes to the same bucket in
     * hash-based collections.
     */
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same nested request and filter
     * objects with the original.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // These tag numbers must match readFrom. Skipping a null field keeps its tag out of the
        // stream instead of writing an empty struct.
        if (this.getAllLiveListReq != null) {
            _os.write((JceStruct) this.getAllLiveListReq, 0);
        }
        if (this.itemFilter != null) {
            _os.write((JceStruct) this.itemFilter, 1);
        }
    }

    static {
        ItemFilter itemFilter;
        GetAllLiveListReq getAllLiveListReq = new GetAllLiveListReq();
        cache_getAllLiveListReq = getAllLiveListReq;
        if (cache_itemFilter == null) {
            itemFilter = new ItemFilter();
        } else {
            itemFilter = cache_itemFilter;
        }
        cache_itemFilter = itemFilter;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.getAllLiveListReq = (GetAllLiveListReq) _is.read((JceStruct) cache_getAllLiveListReq, 0, false);
        this.itemFilter = (ItemFilter) _is.read((JceStruct) cache_itemFilter, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.getAllLiveListReq, "getAllLiveListReq");
        _ds.display((JceStruct) this.itemFilter, "itemFilter");
    }
}
