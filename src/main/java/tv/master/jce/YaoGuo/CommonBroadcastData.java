package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

public final class CommonBroadcastData extends JceStruct implements Cloneable {
    static int defaultType = 0;
    public String jsonData = "";
    public int type = 0;

    public String className() {
        return "YaoGuo.CommonBroadcastData";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CommonBroadcastData";
    }

    public CommonBroadcastData() {
    }

    /**
     * Parameter order follows the tags: type at 0, jsonData at 1.
     */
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
        // type uses the int overload of e.a and jsonData the object overload, selected by the
        // (Object) casts.
        if (e.a(this.type, otherObj.type) && e.a((Object) this.jsonData, (Object) otherObj.jsonData)) {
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

    public void writeTo(d _os) {
        _os.a(this.type, 0);
        // type at tag 0 is always written, while jsonData goes at tag 1 only when non-null.
        if (this.jsonData != null) {
            _os.c(this.jsonData, 1);
        }
    }

    public void readFrom(c _is) {
        // type keeps its current value if tag 0 is absent.
        this.type = _is.a(this.type, 0, false);
        this.jsonData = _is.a(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.type, "type");
        _ds.a(this.jsonData, "jsonData");
    }
}
