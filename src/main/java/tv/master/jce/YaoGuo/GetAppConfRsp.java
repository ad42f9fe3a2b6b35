/*
 * Holds a String-to-String configuration map and moves it through the JCE tagged format as tag 0.
 * writeTo omits a null map, and readFrom decodes tag 0 using the static cache_mConf template.
 * Equality compares only the map.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class GetAppConfRsp extends JceStruct implements Cloneable {
    public Map<String, String> mConf;

    /**
     * The map is stored by reference, so later changes the caller makes to it are seen through
     * mConf.
     */
    public GetAppConfRsp(Map<String, String> mConf) {
        this.mConf = null;
        this.mConf = mConf;
    }

    public String className() {
        return "YaoGuo.GetAppConfRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAppConfRsp";
    }

    public Map<String, String> getMConf() {
        return this.mConf;
    }

    public void setMConf(Map<String, String> mConf) {
        this.mConf = mConf;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Returns false for null; otherwise returns JceUtil.equals on the two maps.
        return JceUtil.equals(this.mConf, ((GetAppConfRsp) o).mConf);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * mConf starts null, so a default-built response serializes to no fields at all.
     */
    public GetAppConfRsp() {
        this.mConf = null;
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
        // The null check keeps tag 0 out of the output rather than writing an empty map.
        if (this.mConf != null) {
            _os.write(this.mConf, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The read is optional, so a missing tag 0 does not fail here; the raw Map cast is
        // unchecked.
        this.mConf = (Map) _is.read((Object) cache_mConf, 0, false);
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.mConf, "mConf");
    }

    static Map<String, String> cache_mConf;

    // Template map whose single entry tells the reader the key and value types
    static {
        cache_mConf = new HashMap();
        cache_mConf.put("", "");
    }
}
