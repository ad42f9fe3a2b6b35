/*
 * Describes a notice with an int reason code and a map from integer keys to lists of CdnLineInfo
 * entries. The static block builds a one-entry prototype map that readFrom hands to the input
 * stream, so the stream can decode tag 1 as Integer keys mapping to lists of CdnLineInfo. writeTo
 * always sends iReason at tag 0 and sends mLineInfo at tag 1 only when it is non-null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class UpdateYGLineInfoNotice extends JceStruct implements Cloneable {
    /**
     * Shared prototype rather than data. Key 0 maps to a list holding one default CdnLineInfo,
     * which gives the reader the key type, the list type and the element type.
     */
    static Map<Integer, ArrayList<CdnLineInfo>> cache_mLineInfo = new HashMap();

    static {
        cache_mLineInfo.put(Integer.valueOf(0), new ArrayList());
        cache_mLineInfo.get(Integer.valueOf(0)).add(new CdnLineInfo());
    }
    public int iReason = 0;
    /**
     * Null until set, and a null map is simply omitted from the output.
     */
    public Map<Integer, ArrayList<CdnLineInfo>> mLineInfo = null;

    public String className() {
        return "YaoGuo.UpdateYGLineInfoNotice";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpdateYGLineInfoNotice";
    }

    public UpdateYGLineInfoNotice() {
    }

    public UpdateYGLineInfoNotice(int iReason, Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.iReason = iReason;
        this.mLineInfo = mLineInfo;
    }

    public int getIReason() {
        return iReason;
    }

    public void setIReason(int iReason) {
        this.iReason = iReason;
    }

    public Map<Integer, ArrayList<CdnLineInfo>> getMLineInfo() {
        return mLineInfo;
    }

    public void setMLineInfo(Map<Integer, ArrayList<CdnLineInfo>> mLineInfo) {
        this.mLineInfo = mLineInfo;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            UpdateYGLineInfoNotice other = (UpdateYGLineInfoNotice) o;
            // Both the reason code and the whole map must match under JceUtil.equals for the
            // result to be true.
            if (!JceUtil.equals(this.iReason, other.iReason) || !JceUtil.equals(this.mLineInfo, other.mLineInfo)) {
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
        // iReason has no guard because an int is always present, so even a default notice sends
        // tag 0 with value 0.
        _os.write(this.iReason, 0);
        if (this.mLineInfo != null) {
            _os.write(this.mLineInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iReason = _is.read(this.iReason, 0, false);
        // This is an optional read. The result is cast to Map without checking element types,
        // relying on the prototype to have fixed them.
        this.mLineInfo = (Map) _is.read((Object) cache_mLineInfo, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReason, "iReason");
        _ds.display(this.mLineInfo, "mLineInfo");
    }
}
