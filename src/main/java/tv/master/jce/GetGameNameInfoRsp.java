/*
 * Response struct holding a list of GameNameInfo records at tag 0. writeTo skips a null list.
 * readFrom decodes tag 0 against a static one-element list whose GameNameInfo entry shows the
 * stream the element type.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGameNameInfoRsp extends JceStruct implements Cloneable {
    /**
     * Built on the first readFrom and kept for all later reads by any instance; it holds one
     * freshly constructed GameNameInfo as the element template.
     */
    static ArrayList<GameNameInfo> cache_vGameNameInfo;
    public ArrayList<GameNameInfo> vGameNameInfo = null;

    public GetGameNameInfoRsp() {
        setVGameNameInfo(this.vGameNameInfo);
    }

    public GetGameNameInfoRsp(ArrayList<GameNameInfo> vGameNameInfo) {
        setVGameNameInfo(vGameNameInfo);
    }

    public String className() {
        return "YaoGuo.GetGameNameInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetGameNameInfoRsp";
    }

    public ArrayList<GameNameInfo> getVGameNameInfo() {
        return this.vGameNameInfo;
    }

    public void setVGameNameInfo(ArrayList<GameNameInfo> vGameNameInfo) {
        this.vGameNameInfo = vGameNameInfo;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.vGameNameInfo, ((GetGameNameInfoRsp) o).vGameNameInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        // Shallow copy: the clone shares the same list and the same GameNameInfo objects, so a
        // change to an element shows through both.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vGameNameInfo != null) {
            _os.write(this.vGameNameInfo, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vGameNameInfo == null) {
            cache_vGameNameInfo = new ArrayList<>();
            GameNameInfo element = new GameNameInfo();
            cache_vGameNameInfo.add(element);
        }
        // The decoded list passes through a raw ArrayList cast, so element types are not checked
        // at compile time.
        setVGameNameInfo((ArrayList) _is.read(cache_vGameNameInfo, 0, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vGameNameInfo, "vGameNameInfo");
    }
}
