/*
 * Holds one props entry as a JCE struct: an id, a name, a description, four int amounts, a status,
 * a weight and three nested structs. writeTo serializes each field under a fixed tag from 0 to 11,
 * and readFrom decodes those same tags in the same order, so the two must stay in step for a round
 * trip to rebuild the object. The static cache_ instances are shared by every PropsItem and serve
 * only as type templates when readFrom decodes the nested structs. display renders the same fields
 * as text through JceDisplayer.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class PropsItem extends JceStruct implements Cloneable {
    /**
     * These shared templates are built once in the static block and never reassigned inside this
     * class, so readFrom always has a non-null template to pass for tags 8 to 10.
     */
    static PropsResource cache_sResource;
    static DisplayInfo cache_sDisplay;
    static SpecialInfo cache_sEffect;
    public int iPropId = 0;
    public String sName = "";
    public String sDesc = "";
    public int iDiamond = 0;
    public int iDollar = 0;
    public int iRMB = 0;
    public int iCoin = 0;
    public int iStatus = 0;
    /**
     * Unlike the strings, the nested structs default to null, and writeTo leaves a null one out of
     * the output.
     */
    public PropsResource sResource = null;
    public DisplayInfo sDisplay = null;
    public SpecialInfo sEffect = null;
    public int iWeights = 0;

    static {
        cache_sResource = new PropsResource();
        cache_sDisplay = new DisplayInfo();
        cache_sEffect = new SpecialInfo();
    }

    public PropsItem() {
    }

    /**
     * Stores each argument as given, with no copy and no null check; the parameters come in tag
     * order 0 to 11.
     */
    public PropsItem(int iPropId, String sName, String sDesc, int iDiamond, int iDollar, int iRMB, int iCoin, int iStatus, PropsResource sResource, DisplayInfo sDisplay, SpecialInfo sEffect, int iWeights) {
        this.iPropId = iPropId;
        this.sName = sName;
        this.sDesc = sDesc;
        this.iDiamond = iDiamond;
        this.iDollar = iDollar;
        this.iRMB = iRMB;
        this.iCoin = iCoin;
        this.iStatus = iStatus;
        this.sResource = sResource;
        this.sDisplay = sDisplay;
        this.sEffect = sEffect;
        this.iWeights = iWeights;
    }

    public String className() {
        return "YaoGuo.PropsItem";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PropsItem";
    }

    public int getIPropId() {
        return this.iPropId;
    }

    public void setIPropId(int iPropId) {
        this.iPropId = iPropId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSDesc() {
        return this.sDesc;
    }

    public void setSDesc(String sDesc) {
        this.sDesc = sDesc;
    }

    public int getIDiamond() {
        return this.iDiamond;
    }

    public void setIDiamond(int iDiamond) {
        this.iDiamond = iDiamond;
    }

    public int getIDollar() {
        return this.iDollar;
    }

    public void setIDollar(int iDollar) {
        this.iDollar = iDollar;
    }

    public int getIRMB() {
        return this.iRMB;
    }

    public void setIRMB(int iRMB) {
        this.iRMB = iRMB;
    }

    public int getICoin() {
        return this.iCoin;
    }

    public void setICoin(int iCoin) {
        this.iCoin = iCoin;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public PropsResource getSResource() {
        return this.sResource;
    }

    public void setSResource(PropsResource sResource) {
        this.sResource = sResource;
    }

    public DisplayInfo getSDisplay() {
        return this.sDisplay;
    }

    public void setSDisplay(DisplayInfo sDisplay) {
        this.sDisplay = sDisplay;
    }

    public SpecialInfo getSEffect() {
        return this.sEffect;
    }

    public void setSEffect(SpecialInfo sEffect) {
        this.sEffect = sEffect;
    }

    public int getIWeights() {
        return this.iWeights;
    }

    public void setIWeights(int iWeights) {
        this.iWeights = iWeights;
    }

    /**
     * Compares all twelve fields with JceUtil.equals, and the nested structs through their own
     * equals. A null argument gives false, and an argument of another type fails at the cast with
     * ClassCastException.
     */
    public boolean equals(Object o) {
        boolean result = false;
        if (o == null) {
            return false;
        }
        PropsItem other = (PropsItem) o;
        if (JceUtil.equals(this.iPropId, other.iPropId) && JceUtil.equals((Object) this.sName, (Object) other.sName) && JceUtil.equals((Object) this.sDesc, (Object) other.sDesc) && JceUtil.equals(this.iDiamond, other.iDiamond) && JceUtil.equals(this.iDollar, other.iDollar) && JceUtil.equals(this.iRMB, other.iRMB) && JceUtil.equals(this.iCoin, other.iCoin) && JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals((Object) this.sResource, (Object) other.sResource) && JceUtil.equals((Object) this.sDisplay, (Object) other.sDisplay) && JceUtil.equals((Object) this.sEffect, (Object) other.sEffect) && JceUtil.equals(this.iWeights, other.iWeights)) {
            result = true;
        }
        return result;
    }

    /**
     * Every instance hashes to 0 and each call prints a stack trace, so objects that are equal
     * still share a hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Delegates to super.clone(); because the class is Cloneable the catch branch is not expected
     * to run, and if it does it returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return o;
        }
    }

    /**
     * The int fields are written on every call, even when they are 0. A null string or struct is
     * left out, so its tag is missing from the output; for example, with sDisplay null the stream
     * holds tags 0 to 8, 10 and 11.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPropId, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 2);
        }
        _os.write(this.iDiamond, 3);
        _os.write(this.iDollar, 4);
        _os.write(this.iRMB, 5);
        _os.write(this.iCoin, 6);
        _os.write(this.iStatus, 7);
        if (this.sResource != null) {
            _os.write((JceStruct) this.sResource, 8);
        }
        if (this.sDisplay != null) {
            _os.write((JceStruct) this.sDisplay, 9);
        }
        if (this.sEffect != null) {
            _os.write((JceStruct) this.sEffect, 10);
        }
        _os.write(this.iWeights, 11);
    }

    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional. Each int read passes the field's current value as the
        // fallback, so an absent tag leaves that field unchanged; a fresh object, for example,
        // keeps iPropId at 0.
        this.iPropId = _is.read(this.iPropId, 0, false);
        this.sName = _is.readString(1, false);
        this.sDesc = _is.readString(2, false);
        this.iDiamond = _is.read(this.iDiamond, 3, false);
        this.iDollar = _is.read(this.iDollar, 4, false);
        this.iRMB = _is.read(this.iRMB, 5, false);
        this.iCoin = _is.read(this.iCoin, 6, false);
        this.iStatus = _is.read(this.iStatus, 7, false);
        // The cache_ object only tells the stream which struct type tag 8 holds, and the decoded
        // result is cast back to the field's type.
        this.sResource = (PropsResource) _is.read(cache_sResource, 8, false);
        this.sDisplay = (DisplayInfo) _is.read(cache_sDisplay, 9, false);
        this.sEffect = (SpecialInfo) _is.read(cache_sEffect, 10, false);
        this.iWeights = _is.read(this.iWeights, 11, false);
    }

    /**
     * Writes the fields in tag order at indentation level _level, each labelled with its field
     * name.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPropId, "iPropId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.iDiamond, "iDiamond");
        _ds.display(this.iDollar, "iDollar");
        _ds.display(this.iRMB, "iRMB");
        _ds.display(this.iCoin, "iCoin");
        _ds.display(this.iStatus, "iStatus");
        _ds.display((JceStruct) this.sResource, "sResource");
        _ds.display((JceStruct) this.sDisplay, "sDisplay");
        _ds.display((JceStruct) this.sEffect, "sEffect");
        _ds.display(this.iWeights, "iWeights");
    }
}
