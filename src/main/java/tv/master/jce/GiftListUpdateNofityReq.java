/*
 * Holds a single int type value and converts it to and from the JCE tagged binary form under tag
 * 0. writeTo and readFrom both use that one tag, equals compares the value, and display prints it
 * as iType.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GiftListUpdateNofityReq extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.GiftListUpdateNofityReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GiftListUpdateNofityReq";
    }

    /**
     * iType already holds 0 from its initializer, so this call keeps 0.
     */
    public GiftListUpdateNofityReq() {
        setIType(iType);
    }

    public GiftListUpdateNofityReq(int iType) {
        setIType(iType);
    }

    public int iType = 0;

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftListUpdateNofityReq t = (GiftListUpdateNofityReq) o;
        return (
                JceUtil.equals(iType, t.iType)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Always written, since an int cannot be null.
        _os.write(iType, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passes the current iType as the fallback, so a message without tag 0 leaves the value
        // unchanged.
        this.setIType(_is.read(iType, 0, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
    }

}
