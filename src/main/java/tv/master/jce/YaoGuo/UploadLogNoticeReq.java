/*
 * Bundles into one Jce struct a notice type, a list of numeric uids, a list of string topic ids,
 * two int upload settings and a free-text content string. writeTo emits tags 0 through 5 in field
 * order, writing the ints every time and skipping each list or the string when it is null.
 * readFrom reads the same six tags, all as optional. The static block seeds one element into each
 * list prototype before any read, so the reader knows the two lists hold Long and String values.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UploadLogNoticeReq extends JceStruct implements Cloneable {
    /**
     * Prototype for tag 1. The Long 0 added in the static block marks the element type as Long for
     * decoding.
     */
    static ArrayList<Long> cache_vUids = new ArrayList();
    /**
     * Prototype for tag 2, seeded with an empty string so that elements decode as String.
     */
    static ArrayList<String> cache_vTopicids = new ArrayList();
    public int iNoticeType = 0;
    /**
     * Null by default, so it stays out of the output until a list is assigned.
     */
    public ArrayList<Long> vUids = null;
    public ArrayList<String> vTopicids = null;
    public int iUploadNetLevel = 0;
    public int iUploadBackupLog = 0;
    public String sContent = "";

    static {
        cache_vUids.add(Long.valueOf(0));
        cache_vTopicids.add("");
    }

    public String className() {
        return "YaoGuo.UploadLogNoticeReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UploadLogNoticeReq";
    }

    public UploadLogNoticeReq() {
    }

    /**
     * The lists are stored by reference, so later changes to the caller's lists show up in what
     * writeTo sends.
     */
    public UploadLogNoticeReq(int iNoticeType, ArrayList<Long> vUids, ArrayList<String> vTopicids, int iUploadNetLevel, int iUploadBackupLog, String sContent) {
        this.iNoticeType = iNoticeType;
        this.vUids = vUids;
        this.vTopicids = vTopicids;
        this.iUploadNetLevel = iUploadNetLevel;
        this.iUploadBackupLog = iUploadBackupLog;
        this.sContent = sContent;
    }

    public int getINoticeType() {
        return iNoticeType;
    }

    public void setINoticeType(int iNoticeType) {
        this.iNoticeType = iNoticeType;
    }

    public ArrayList<Long> getVUids() {
        return vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public ArrayList<String> getVTopicids() {
        return vTopicids;
    }

    public void setVTopicids(ArrayList<String> vTopicids) {
        this.vTopicids = vTopicids;
    }

    public int getIUploadNetLevel() {
        return iUploadNetLevel;
    }

    public void setIUploadNetLevel(int iUploadNetLevel) {
        this.iUploadNetLevel = iUploadNetLevel;
    }

    public int getIUploadBackupLog() {
        return iUploadBackupLog;
    }

    public void setIUploadBackupLog(int iUploadBackupLog) {
        this.iUploadBackupLog = iUploadBackupLog;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            UploadLogNoticeReq other = (UploadLogNoticeReq) o;
            // All six fields must match under JceUtil.equals for the result to be true. For
            // example, two requests that differ only in iUploadBackupLog, 0 versus 1, compare
            // unequal.
            if (!JceUtil.equals(this.iNoticeType, other.iNoticeType) || !JceUtil.equals((Object) this.vUids, (Object) other.vUids) || !JceUtil.equals((Object) this.vTopicids, (Object) other.vTopicids) || !JceUtil.equals(this.iUploadNetLevel, other.iUploadNetLevel) || !JceUtil.equals(this.iUploadBackupLog, other.iUploadBackupLog) || !JceUtil.equals((Object) this.sContent, (Object) other.sContent)) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The ints at tags 0, 3 and 4 are written unconditionally. A default-built instance
        // therefore sends tags 0, 3, 4 and 5, the last carrying the empty sContent, and leaves out
        // tags 1 and 2 because both lists are null.
        _os.write(this.iNoticeType, 0);
        if (this.vUids != null) {
            _os.write(this.vUids, 1);
        }
        if (this.vTopicids != null) {
            _os.write(this.vTopicids, 2);
        }
        _os.write(this.iUploadNetLevel, 3);
        _os.write(this.iUploadBackupLog, 4);
        if (this.sContent != null) {
            _os.write(this.sContent, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iNoticeType = _is.read(this.iNoticeType, 0, false);
        // The list reads pass the seeded prototypes. Each read is optional, so a stream missing
        // tag 1 or tag 2 does not raise an error.
        this.vUids = (ArrayList) _is.read((Object) cache_vUids, 1, false);
        this.vTopicids = (ArrayList) _is.read((Object) cache_vTopicids, 2, false);
        this.iUploadNetLevel = _is.read(this.iUploadNetLevel, 3, false);
        this.iUploadBackupLog = _is.read(this.iUploadBackupLog, 4, false);
        this.sContent = _is.readString(5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields print in tag order, so the output lines match the order writeTo uses.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iNoticeType, "iNoticeType");
        _ds.display(this.vUids, "vUids");
        _ds.display(this.vTopicids, "vTopicids");
        _ds.display(this.iUploadNetLevel, "iUploadNetLevel");
        _ds.display(this.iUploadBackupLog, "iUploadBackupLog");
        _ds.display(this.sContent, "sContent");
    }
}
