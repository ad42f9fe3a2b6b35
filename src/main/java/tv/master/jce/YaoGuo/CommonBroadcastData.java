/*
 * General broadcast payload holding an integer type code under Jce tag 0 and a JSON text string
 * under tag 1. writeTo always writes the type and skips a null jsonData, and readFrom reads both
 * tags as optional. The constructor takes type first, then jsonData, matching the tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CommonBroadcastData extends JceStruct implements Cloneable {
    static int defaultType = 0;
    public String jsonData = "";
    /**
     * A primitive, so it is always on the wire, even when it is 0.
     */
    public int type = 0;

    public String className() {
        return "YaoGuo.CommonBroadcastData";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CommonBroadcastData";
    }

    public CommonBroadcastData() {
    }

    public CommonBroadcastData(int type, String jsonData) {
        this.type = type;
        this.jsonData = jsonData;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getJsonData() {
        return this.jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CommonBroadcastData otherObj = (CommonBroadcastData) o;
        // Equal only if the type matches and the JSON text matches as a string. Two JSON texts
        // with the same content but different spacing compare unequal. o must be a
        // CommonBroadcastData or the cast throws.
        if (JceUtil.equals(this.type, otherObj.type) && JceUtil.equals((Object) this.jsonData, (Object) otherObj.jsonData)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        // A null jsonData leaves tag 1 out, but an empty string is still written.
        if (this.jsonData != null) {
            _os.write(this.jsonData, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        // A missing tag 0 keeps the current type, because that value is passed as the fallback.
        this.type = _is.read(this.type, 0, false);
        this.jsonData = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.type, "type");
        _ds.display(this.jsonData, "jsonData");
    }
}
