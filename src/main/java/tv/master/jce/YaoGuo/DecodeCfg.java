/*
 * Holds a model string, a manufacturer string and an int named supported, encoded on Jce tags 0, 1
 * and 2. writeTo skips either string when it is null, readFrom reads all three as optional, and
 * display prints them by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DecodeCfg extends JceStruct implements Cloneable {
    public String manufacturer = "";
    public String model = "";
    public int supported = 0;

    public String className() {
        return "YaoGuo.DecodeCfg";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.DecodeCfg";
    }

    public DecodeCfg() {
    }

    /**
     * model comes first because it owns tag 0, even though manufacturer is declared first.
     */
    public DecodeCfg(String model, String manufacturer, int supported) {
        this.model = model;
        this.manufacturer = manufacturer;
        this.supported = supported;
    }

    public String getModel() {
        return this.model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public int getSupported() {
        return this.supported;
    }

    public void setSupported(int supported) {
        this.supported = supported;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        DecodeCfg t = (DecodeCfg) o;
        // All three fields must match, so two configs with the same model but different
        // manufacturers are unequal.
        if (JceUtil.equals(this.model, t.model) && JceUtil.equals(this.manufacturer, t.manufacturer) && JceUtil.equals(this.supported, t.supported)) {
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
        Object o = null;
        try {
            // Shallow copy; with only strings and an int, there is no shared mutable state.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Null strings are left out. An object with model null and supported 1 encodes only tags 1
        // and 2, because manufacturer is still the default empty string.
        if (this.model != null) {
            _os.write(this.model, 0);
        }
        if (this.manufacturer != null) {
            _os.write(this.manufacturer, 1);
        }
        _os.write(this.supported, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.model = _is.readString(0, false);
        this.manufacturer = _is.readString(1, false);
        // supported keeps its current value when tag 2 is missing, since that value is passed as
        // the fallback.
        this.supported = _is.read(this.supported, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.model, "model");
        _ds.display(this.manufacturer, "manufacturer");
        _ds.display(this.supported, "supported");
    }
}
