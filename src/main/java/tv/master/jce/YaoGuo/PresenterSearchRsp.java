/*
 * Carries a presenter search result: a list of PresenterBaseInfo entries under tag 0 and a total
 * count under tag 1, moved by writeTo and readFrom in the JCE tag format. Reading the list relies
 * on the static cache_vPresenters sample, which the static initializer builds once, to tell the
 * stream what element type to decode. The list starts null here, not empty.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 主播搜索返回
 */
public final class PresenterSearchRsp extends JceStruct implements Cloneable {

    /**
     * 主播列表
     */
    public ArrayList<PresenterBaseInfo> vPresenters = null;

    /**
     * 总的搜索量
     */
    public int iAllCount = 0;

    public String className() {
        return "YaoGuo.PresenterSearchRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PresenterSearchRsp";
    }

    /**
     * Leaves vPresenters null and iAllCount zero.
     */
    public PresenterSearchRsp() {
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show through in
     * this object.
     */
    public PresenterSearchRsp(ArrayList<PresenterBaseInfo> vPresenters, int iAllCount) {
        this.setVPresenters(vPresenters);
        this.setIAllCount(iAllCount);
    }

    public ArrayList<PresenterBaseInfo> getVPresenters() {
        return vPresenters;
    }

    public void setVPresenters(ArrayList<PresenterBaseInfo> vPresenters) {
        this.vPresenters = vPresenters;
    }

    /**
     * iAllCount is set independently of vPresenters and is never derived from the list size, so
     * the two can differ.
     */
    public int getIAllCount() {
        return iAllCount;
    }

    public void setIAllCount(int iAllCount) {
        this.iAllCount = iAllCount;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;

        PresenterSearchRsp that = (PresenterSearchRsp) o;

        return JceUtil.equals((Object) vPresenters, (Object) that.vPresenters)
                && JceUtil.equals(iAllCount, that.iAllCount);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // impossible
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list writes no tag 0, while the count is always written, even when zero.
        if (null != this.vPresenters) {
            _os.write(this.vPresenters, 0);
        }
        _os.write(this.iAllCount, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // read returns Object, so the result is cast back to the list type; the cache sample only
        // supplies the expected shape of the list.
        this.setVPresenters((ArrayList<PresenterBaseInfo>) (_is.read((Object) cache_vPresenters, 0, false)));
        this.setIAllCount(_is.read(this.iAllCount, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vPresenters, "vPresenters");
        _ds.display(iAllCount, "iAllCount");
    }

    /**
     * Shared static sample holding a single default PresenterBaseInfo; within this class it is
     * only passed to the read call in readFrom.
     */
    static ArrayList<PresenterBaseInfo> cache_vPresenters;

    static {
        cache_vPresenters = new ArrayList<>();
        PresenterBaseInfo _ele = new PresenterBaseInfo();
        cache_vPresenters.add(_ele);
    }
}
