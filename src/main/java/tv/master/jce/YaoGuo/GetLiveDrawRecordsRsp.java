/*
 * Returns a list of live draw records as a Jce struct with one field, the list on tag 0. writeTo
 * omits the list when it is null, and readFrom decodes it as optional. The static block seeds
 * cache_records with one LiveDrawRecord, and that one-element list is the sample the input stream
 * uses to learn the element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 获取直播Draw记录返回
 */
public final class GetLiveDrawRecordsRsp extends JceStruct implements Cloneable {

    /**
     * Type sample for decoding tag 0; it must contain an element before readFrom is called, which
     * the static block ensures at class load.
     */
    static ArrayList<LiveDrawRecord> cache_records = new ArrayList<LiveDrawRecord>();
    /**
     * 记录列表
     */
    public ArrayList<LiveDrawRecord> records = null;

    public GetLiveDrawRecordsRsp() {

    }

    public GetLiveDrawRecordsRsp(ArrayList<LiveDrawRecord> records) {
        this.records = records;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            GetLiveDrawRecordsRsp other = (GetLiveDrawRecordsRsp) o;
            ret = true
                    && JceUtil.equals((Object) this.records, (Object) other.records)
                    ;
        }
        return ret;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Only a non-null list is written; an empty list is still sent, so the receiver can tell an
     * empty page from a missing field.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.records) {
            _os.write(this.records, 0);
        }
    }

    /**
     * Tag 0 is optional here; the result is cast to a raw ArrayList, and its element type comes
     * from cache_records.
     */
    public void readFrom(JceInputStream _is) {
        this.records = (ArrayList) _is.read((Object) cache_records, 0, false);
    }

    static {
        // One empty record is enough for the stream to infer the element type.
        cache_records.add(new LiveDrawRecord());
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.records, "records");
    }

    public String className() {
        return "YaoGuo.GetLiveDrawRecordsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLiveDrawRecordsRsp";
    }

    public ArrayList<LiveDrawRecord> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<LiveDrawRecord> records) {
        this.records = records;
    }
}
