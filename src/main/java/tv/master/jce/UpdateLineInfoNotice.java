/*
 * Carries a reason code and a map from Integer keys to lists of CdnLineInfo, encoded in JCE tagged
 * form with iReason at tag 0 and mLineInfo at tag 1. writeTo always emits the reason but leaves
 * out a null map, while readFrom decodes the map against a lazily built static template that tells
 * the stream which key and element types to expect. equals compares both fields, and display
 * prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class UpdateLineInfoNotice extends JceStruct implements Cloneable {
    public int iReason;
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo;

    public String className() {
        return "YaoGuo.UpdateLineInfoNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.UpdateLineInfoNotice";
    }

    public UpdateLineInfoNotice() {
        this.iReason = 0;
        this.mLineInfo = null;
        setIReason(this.iReason);
        setMLineInfo(this.mLineInfo);
    }

    public UpdateLineInfoNotice(int iReason, Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.iReason = 0;
        this.mLineInfo = null;
        setIReason(iReason);
        setMLineInfo(mLineInfo);
    }

    public int getIReason() {
        return this.iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return this.mLineInfo;
    }

    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            UpdateLineInfoNotice t = (UpdateLineInfoNotice) o;
            if (!JceUtil.equals(this.iReason, t.iReason) || !JceUtil.equals(this.mLineInfo, t.mLineInfo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Prints a stack trace on every call and returns 0 for all instances.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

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
        _os.write(this.iReason, 0);
        // A null map is skipped, so a reader sees tag 1 as missing rather than as an empty map.
        if (this.mLineInfo != null) {
            _os.write(this.mLineInfo, 1);
        }
    }

    /**
     * Shared by all instances and used only as the type template passed to the stream in readFrom.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setIReason(_is.read(this.iReason, 0, false));
        if (cache_mLineInfo == null) {
            cache_mLineInfo = new HashMap<>();
            // The one entry, key 0 mapped to a list holding a default CdnLineInfo, exists so the
            // stream can see the key type and the list element type; the template is built once,
            // on the first readFrom.
            ArrayList<CdnLineInfo> adOneList = new ArrayList<>();
            adOneList.add(new CdnLineInfo());
            cache_mLineInfo.put(0, adOneList);
        }
        // The raw Map cast discards the generic types; the decoded map is stored as returned.
        setMLineInfo((Map) _is.read(cache_mLineInfo, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReason, "iReason");
        _ds.display(this.mLineInfo, "mLineInfo");
    }
}
