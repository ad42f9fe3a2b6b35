/*
 * Response holding a list of UserInfo structs under Jce tag 0. writeTo writes the list when it is
 * non-null. readFrom decodes it with the help of a static prototype list whose single default
 * UserInfo shows the stream the element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetAudienceListRsp extends JceStruct implements Cloneable {
    /**
     * Prototype shared by all instances; it is seeded in the static block with one default
     * UserInfo so decoding knows to build UserInfo elements.
     */
    static ArrayList<UserInfo> cache_vUserInfos = new ArrayList<>();
    /**
     * Held by reference with no copy; null omits tag 0 on write.
     */
    public ArrayList<UserInfo> vUserInfos;

    public GetAudienceListRsp() {
        this.vUserInfos = null;
    }

    public GetAudienceListRsp(ArrayList<UserInfo> vUserInfos) {
        this.vUserInfos = null;
        this.vUserInfos = vUserInfos;
    }

    public String className() {
        return "YaoGuo.GetAudienceListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetAudienceListRsp";
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vUserInfos, "vUserInfos");
    }

    public ArrayList<UserInfo> getVUserInfos() {
        return this.vUserInfos;
    }

    public void setVUserInfos(ArrayList<UserInfo> vUserInfos) {
        this.vUserInfos = vUserInfos;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality rests entirely on the list, compared through JceUtil.equals.
        return JceUtil.equals((Object) this.vUserInfos, (Object) ((GetAudienceListRsp) o).vUserInfos);
    }

    /**
     * Constant 0 for every instance, preceded by a printed stack trace.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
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

    public void readFrom(JceInputStream _is) {
        // Optional tag; the raw cast relies on the stream having decoded UserInfo elements as the
        // prototype describes.
        this.vUserInfos = (ArrayList) _is.read((Object) cache_vUserInfos, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vUserInfos != null) {
            _os.write(this.vUserInfos, 0);
        }
    }

    static {
        // Class initialisation fills the prototype before any instance can call readFrom.
        cache_vUserInfos.add(new UserInfo());
    }
}
