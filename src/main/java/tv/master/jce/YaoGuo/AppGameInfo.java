package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.HashMap;
import java.util.Map;

/**
 * Game description struct. The field numbers run iGameId 0, sFullName 1, sShortName 2, sHostName
 * 3, sGameImage 4, sGameImageIcon 5 and mPackageName 6. writeTo, readFrom and display must all use
 * the same list.
 */
public final class AppGameInfo extends JceStruct implements Cloneable {
    /**
     * Static and shared by every instance. readFrom passes it for field 6 instead of the current
     * mPackageName. Its one entry has an Integer key and a String value, matching the declared map
     * type.
     */
    static Map<Integer, String> cache_mPackageName = new HashMap();

    static {
        cache_mPackageName.put(Integer.valueOf(0), "");
    }

    public int iGameId = 0;
    /**
     * mPackageName starts null while the strings start empty. A default instance therefore writes
     * iGameId and the five strings, but not the map.
     */
    public Map<Integer, String> mPackageName = null;
    public String sFullName = "";
    public String sGameImage = "";
    public String sGameImageIcon = "";
    public String sHostName = "";
    public String sShortName = "";

    public String className() {
        return "YaoGuo.AppGameInfo";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.AppGameInfo";
    }

    /**
     * The parameter order differs from the field declaration order, but it follows the field
     * numbers 0 to 6.
     */
    public AppGameInfo(int iGameId, String sFullName, String sShortName, String sHostName, String sGameImage, String sGameImageIcon, Map<Integer, String> mPackageName) {
        this.iGameId = iGameId;
        this.sFullName = sFullName;
        this.sShortName = sShortName;
        this.sHostName = sHostName;
        this.sGameImage = sGameImage;
        this.sGameImageIcon = sGameImageIcon;
        this.mPackageName = mPackageName;
    }

    public int getIGameId() {
        return this.iGameId;
    }

    public void setIGameId(int pIGameId) {
        this.iGameId = pIGameId;
    }

    public String getSFullName() {
        return this.sFullName;
    }

    public void setSFullName(String pSFullName) {
        this.sFullName = pSFullName;
    }

    public String getSShortName() {
        return this.sShortName;
    }

    public void setSShortName(String pSShortName) {
        this.sShortName = pSShortName;
    }

    public String getSHostName() {
        return this.sHostName;
    }

    public void setSHostName(String pSHostName) {
        this.sHostName = pSHostName;
    }

    public String getSGameImage() {
        return this.sGameImage;
    }

    public void setSGameImage(String pSGameImage) {
        this.sGameImage = pSGameImage;
    }

    public String getSGameImageIcon() {
        return this.sGameImageIcon;
    }

    public void setSGameImageIcon(String pSGameImageIcon) {
        this.sGameImageIcon = pSGameImageIcon;
    }

    public Map<Integer, String> getMPackageName() {
        return this.mPackageName;
    }

    public void setMPackageName(Map<Integer, String> pMPackageName) {
        this.mPackageName = pMPackageName;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            AppGameInfo t = (AppGameInfo) o;
            if (e.a(this.iGameId, t.iGameId) && e.a((Object) this.sFullName, (Object) t.sFullName) && e.a((Object) this.sShortName, (Object) t.sShortName) && e.a((Object) this.sHostName, (Object) t.sHostName) && e.a((Object) this.sGameImage, (Object) t.sGameImage) && e.a((Object) this.sGameImageIcon, (Object) t.sGameImageIcon) && e.a(this.mPackageName, t.mPackageName)) {
                result = true;
            }
        }
        return result;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Throwable e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * Every string and the map are checked for null before writing, so setting one to null drops
     * it from the output. iGameId is always written.
     */
    public void writeTo(d _os) {
        _os.a(this.iGameId, 0);
        if (this.sFullName != null) {
            _os.c(this.sFullName, 1);
        }
        if (this.sShortName != null) {
            _os.c(this.sShortName, 2);
        }
        if (this.sHostName != null) {
            _os.c(this.sHostName, 3);
        }
        if (this.sGameImage != null) {
            _os.c(this.sGameImage, 4);
        }
        if (this.sGameImageIcon != null) {
            _os.c(this.sGameImageIcon, 5);
        }
        if (this.mPackageName != null) {
            _os.a(this.mPackageName, 6);
        }
    }

    /**
     * All seven reads pass false. The string reads take no current value, while iGameId passes its
     * current value in.
     */
    public void readFrom(c _is) {
        this.iGameId = _is.a(this.iGameId, 0, false);
        this.sFullName = _is.a(1, false);
        this.sShortName = _is.a(2, false);
        this.sHostName = _is.a(3, false);
        this.sGameImage = _is.a(4, false);
        this.sGameImageIcon = _is.a(5, false);
        this.mPackageName = (Map) _is.a((Object) cache_mPackageName, 6, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.iGameId, "iGameId");
        _ds.a(this.sFullName, "sFullName");
        _ds.a(this.sShortName, "sShortName");
        _ds.a(this.sHostName, "sHostName");
        _ds.a(this.sGameImage, "sGameImage");
        _ds.a(this.sGameImageIcon, "sGameImageIcon");
        _ds.a(this.mPackageName, "mPackageName");
    }

    public AppGameInfo() {
    }
}
