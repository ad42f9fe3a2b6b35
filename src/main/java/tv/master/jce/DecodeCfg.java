/*
 * Describes one decoding entry made of a model string, a manufacturer string and an int supported
 * value, serialized under tags 0, 1 and 2 in that order. writeTo skips either string when it is
 * null but always writes supported. readFrom reads the same tags through the setters, and none of
 * them is required. equals compares all three fields, display lists them under their field names,
 * and clone returns a shallow copy whose strings are shared with the original.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DecodeCfg extends JceStruct implements Cloneable {
    public String model;
    public String manufacturer;
    public int supported;

    public String className() {
        return "YaoGuo.DecodeCfg";
    }

    public String fullClassName() {
        return "tv.master.jce.DecodeCfg";
    }

    /**
     * A fresh instance has model "", manufacturer "" and supported 0, and the setter calls
     * reassign those same values.
     */
    public DecodeCfg() {
        this.model = "";
        this.manufacturer = "";
        this.supported = 0;
        setModel(this.model);
        setManufacturer(this.manufacturer);
        setSupported(this.supported);
    }

    /**
     * The fields are first reset to defaults, then overwritten by the arguments, so a null string
     * argument is stored as null and later omitted by writeTo.
     */
    public DecodeCfg(String model, String manufacturer, int supported) {
        this.model = "";
        this.manufacturer = "";
        this.supported = 0;
        setModel(model);
        setManufacturer(manufacturer);
        setSupported(supported);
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DecodeCfg t = (DecodeCfg) o;
        // JceUtil.equals is applied field by field and all three fields must match, while the
        // getClass check above rejects any other type.
        return JceUtil.equals(this.model, t.model) && JceUtil.equals(this.manufacturer, t.manufacturer) && JceUtil.equals(this.supported, t.supported);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns the constant 0, so objects that equals treats as equal
        // still get equal codes.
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
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null string leaves its tag out entirely, so a reader sees it as missing, while tag 2
        // is always present.
        if (this.model != null) {
            _os.write(this.model, 0);
        }
        if (this.manufacturer != null) {
            _os.write(this.manufacturer, 1);
        }
        _os.write(this.supported, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setModel(_is.readString(0, false));
        setManufacturer(_is.readString(1, false));
        // The current supported value is the fallback when tag 2 is absent, which is 0 on a fresh
        // instance.
        setSupported(_is.read(this.supported, 2, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.model, "model");
        _ds.display(this.manufacturer, "manufacturer");
        _ds.display(this.supported, "supported");
    }
}
