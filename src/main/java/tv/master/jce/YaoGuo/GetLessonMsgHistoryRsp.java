/*
 * Wraps a list of LessonMsgHistory records as a JCE response struct under tag 0. writeTo emits the
 * list, and readFrom rebuilds it using cache_data as the element sample.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLessonMsgHistoryRsp extends JceStruct implements Cloneable {
    /**
     * Shared type sample for readFrom only; the static block below gives it one LessonMsgHistory
     * before any read.
     */
    static ArrayList<LessonMsgHistory> cache_data = new ArrayList<>();
    public ArrayList<LessonMsgHistory> data = null;

    // Sample element tells the reader which element type to decode.
    static {
        cache_data.add(new LessonMsgHistory());
    }

    public String className() {
        return "YaoGuo.GetLessonMsgHistoryRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonMsgHistoryRsp";
    }

    public GetLessonMsgHistoryRsp() {
    }

    public GetLessonMsgHistoryRsp(ArrayList<LessonMsgHistory> data) {
        this.data = data;
    }

    public ArrayList<LessonMsgHistory> getData() {
        return this.data;
    }

    public void setData(ArrayList<LessonMsgHistory> data) {
        this.data = data;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Two responses are equal only when their data lists match through JceUtil; a null
        // argument gives false.
        return JceUtil.equals((Object) this.data, (Object) ((GetLessonMsgHistoryRsp) o).data);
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
     * Shallow copy, so the clone refers to the same data list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null list writes no tag at all, while an empty list still writes tag 0.
        if (this.data != null) {
            _os.write(this.data, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The raw ArrayList cast is unchecked; the element type comes from the LessonMsgHistory
        // sample.
        this.data = (ArrayList) _is.read((Object) cache_data, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.data, "data");
    }
}
