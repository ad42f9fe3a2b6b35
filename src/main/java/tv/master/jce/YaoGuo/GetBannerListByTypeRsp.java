/*
 * Response carrying a return code under tag 0 and a list of Banner structs under tag 1. writeTo
 * always writes the code and writes the list only when it is non-null. readFrom reads the code
 * first and then the list. For the list it uses a static prototype whose single default Banner
 * gives the stream the element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetBannerListByTypeRsp extends JceStruct implements Cloneable {
    /**
     * Prototype list shared by every readFrom call; it gets one default Banner from the static
     * block below.
     */
    static ArrayList<Banner> cache_banners = new ArrayList<>();
    public ArrayList<Banner> banners;
    /**
     * Always serialized, so a 0 code still appears in the output.
     */
    public int iRetCode;

    static {
        // Placed before the constructors, but like any static initializer it runs at class load,
        // before any instance exists.
        cache_banners.add(new Banner());
    }

    public GetBannerListByTypeRsp() {
        this.iRetCode = 0;
        this.banners = null;
    }

    /**
     * Both values are stored unchanged; a null banner list means tag 1 is omitted on write.
     */
    public GetBannerListByTypeRsp(int iRetCode, ArrayList<Banner> banners) {
        this.iRetCode = 0;
        this.banners = null;
        this.iRetCode = iRetCode;
        this.banners = banners;
    }

    public String className() {
        return "YaoGuo.GetBannerListByTypeRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetBannerListByTypeRsp";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.banners, "banners");
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<Banner> getBanners() {
        return this.banners;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetBannerListByTypeRsp t = (GetBannerListByTypeRsp) o;
        // The return code and the banner list must both match.
        if (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals((Object) this.banners, (Object) t.banners)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for all instances and prints a stack trace each time.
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
     * If super.clone() failed, null would be returned when assertions are not enabled.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void readFrom(JceInputStream _is) {
        // The current iRetCode is the fallback, so a stream without tag 0 leaves a fresh instance
        // at 0.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        // Tag 1 is optional; the raw ArrayList cast depends on the prototype having made the
        // stream build Banner elements.
        this.banners = (ArrayList) _is.read((Object) cache_banners, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);
        // An empty list is still written; only a null list leaves tag 1 absent.
        if (this.banners != null) {
            _os.write(this.banners, 1);
        }
    }
}
