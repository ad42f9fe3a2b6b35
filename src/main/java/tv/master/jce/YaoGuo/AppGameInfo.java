/*
 * Describes one game as a JCE struct: a numeric id, full, short and host names, two image strings,
 * and a map from Integer keys to String package names, under tags 0 to 6. writeTo always emits
 * iGameId and emits each string or the map only when it is non-null. readFrom accepts every tag as
 * optional. display and equals cover the same seven fields in the same order. The static map holds
 * one sample entry, shared by all instances, for decoding tag 6.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class AppGameInfo extends JceStruct implements Cloneable {
    static Map<Integer, String> cache_mPackageName = new HashMap();

    static {
        // The single entry pairs an Integer key with a String value, so read() at tag 6 has sample
        // types for both. It is filled once, when the class loads.
        cache_mPackageName.put(Integer.valueOf(0), "");
    }

    public int iGameId = 0;
    /**
     * mPackageName starts null, so a default object sends no tag 6. The five strings start empty
     * and are therefore sent.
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
     * Parameters run in tag order 0 to 6, the same order writeTo and readFrom use.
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

    /**
     * The map is stored by reference, so later changes by the caller show up in what writeTo
     * sends.
     */
    public void setMPackageName(Map<Integer, String> pMPackageName) {
        this.mPackageName = pMPackageName;
    }

    public boolean equals(Object o) {
        boolean result = false;
        if (o != null) {
            AppGameInfo t = (AppGameInfo) o;
            // Strings are cast to Object to pick JceUtil's object comparison, while iGameId uses
            // the primitive overload. Two infos are equal only when all seven fields match.
            if (JceUtil.equals(this.iGameId, t.iGameId) && JceUtil.equals((Object) this.sFullName, (Object) t.sFullName) && JceUtil.equals((Object) this.sShortName, (Object) t.sShortName) && JceUtil.equals((Object) this.sHostName, (Object) t.sHostName) && JceUtil.equals((Object) this.sGameImage, (Object) t.sGameImage) && JceUtil.equals((Object) this.sGameImageIcon, (Object) t.sGameImageIcon) && JceUtil.equals(this.mPackageName, t.mPackageName)) {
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

    public void writeTo(JceOutputStream _os) {
        // iGameId has no null case and is always sent, as 0 if unset.
        _os.write(this.iGameId, 0);
        // Each of tags 1 to 6 is skipped when its field is null. For example, with sHostName null
        // the stream carries tags 0, 1, 2, 4, 5 and 6, and the reader finds no tag 3.
        if (this.sFullName != null) {
            _os.write(this.sFullName, 1);
        }
        if (this.sShortName != null) {
            _os.write(this.sShortName, 2);
        }
        if (this.sHostName != null) {
            _os.write(this.sHostName, 3);
        }
        if (this.sGameImage != null) {
            _os.write(this.sGameImage, 4);
        }
        if (this.sGameImageIcon != null) {
            _os.write(this.sGameImageIcon, 5);
        }
        if (this.mPackageName != null) {
            _os.write(this.mPackageName, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        // false makes every tag optional. Only iGameId gets its current value as the fallback; the
        // string and map reads assign whatever the stream returns for an absent tag.
        this.iGameId = _is.read(this.iGameId, 0, false);
        this.sFullName = _is.readString(1, false);
        this.sShortName = _is.readString(2, false);
        this.sHostName = _is.readString(3, false);
        this.sGameImage = _is.readString(4, false);
        this.sGameImageIcon = _is.readString(5, false);
        // The cast to Object selects the generic read overload, with cache_mPackageName as the
        // sample. The result is cast back to Map unchecked.
        this.mPackageName = (Map) _is.read((Object) cache_mPackageName, 6, false);
    }

    /**
     * Output follows tag order, so a printed struct lines up with the encoded field numbers.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iGameId, "iGameId");
        _ds.display(this.sFullName, "sFullName");
        _ds.display(this.sShortName, "sShortName");
        _ds.display(this.sHostName, "sHostName");
        _ds.display(this.sGameImage, "sGameImage");
        _ds.display(this.sGameImageIcon, "sGameImageIcon");
        _ds.display(this.mPackageName, "mPackageName");
    }

    public AppGameInfo() {
    }
}
