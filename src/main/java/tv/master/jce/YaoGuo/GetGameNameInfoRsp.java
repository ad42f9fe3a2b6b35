/*
 * Holds a response made of one list of GameNameInfo entries and serializes it in the tagged JCE
 * form under tag 0. writeTo omits the list when it is null, and readFrom reads tag 0 as optional.
 * The static template list tells the reader the element type. display renders the list under the
 * name vGameNameInfo.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetGameNameInfoRsp extends JceStruct implements Cloneable {
    /**
     * Holds one GameNameInfo, added at class load, used by readFrom only as an element-type
     * template and shared by all instances.
     */
    static ArrayList<GameNameInfo> cache_vGameNameInfo = new ArrayList<>();
    public ArrayList<GameNameInfo> vGameNameInfo = null;

    public String className() {
        return "YaoGuo.GetGameNameInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetGameNameInfoRsp";
    }

    public GetGameNameInfoRsp() {
    }

    public GetGameNameInfoRsp(ArrayList<GameNameInfo> vGameNameInfo) {
        this.vGameNameInfo = vGameNameInfo;
    }

    public ArrayList<GameNameInfo> getVGameNameInfo() {
        return this.vGameNameInfo;
    }

    public void setVGameNameInfo(ArrayList<GameNameInfo> vGameNameInfo) {
        this.vGameNameInfo = vGameNameInfo;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // The argument is cast straight to this class before its list is compared.
        return JceUtil.equals((Object) this.vGameNameInfo, (Object) ((GetGameNameInfoRsp) obj).vGameNameInfo);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow and shares the same list object.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream writer) {
        // A null list produces an empty body with no tags. That is still readable here, because
        // readFrom does not require tag 0.
        if (this.vGameNameInfo != null) {
            writer.write(this.vGameNameInfo, 0);
        }
    }

    static {
        GameNameInfo gameNameInfo = new GameNameInfo();
        cache_vGameNameInfo.add(gameNameInfo);
    }

    public void readFrom(JceInputStream reader) {
        // The returned list replaces the field, and it is cast to a raw ArrayList.
        this.vGameNameInfo = (ArrayList) reader.read((Object) cache_vGameNameInfo, 0, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        new JceDisplayer(stringBuilder, i).display(this.vGameNameInfo, "vGameNameInfo");
    }
}
