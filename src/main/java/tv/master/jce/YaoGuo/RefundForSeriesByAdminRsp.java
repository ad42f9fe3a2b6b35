package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RefundForSeriesByAdminRsp extends JceStruct implements Cloneable {
    static ArrayList<Long> cache_vSucceUids = new ArrayList<>();
    public ArrayList<Long> vSucceUids = null;

    static {
        cache_vSucceUids.add(0L);
    }

    public String className() {
        return "YaoGuo.RefundForSeriesByAdminRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RefundForSeriesByAdminRsp";
    }

    public RefundForSeriesByAdminRsp() {
    }

    public RefundForSeriesByAdminRsp(ArrayList<Long> vSucceUids) {
        this.vSucceUids = vSucceUids;
    }

    public ArrayList<Long> getVSucceUids() {
        return this.vSucceUids;
    }

    public void setVSucceUids(ArrayList<Long> vSucceUids) {
        this.vSucceUids = vSucceUids;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return JceUtil.equals((Object) this.vSucceUids, (Object) ((RefundForSeriesByAdminRsp) o).vSucceUids);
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
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vSucceUids != null) {
            _os.write(this.vSucceUids, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.vSucceUids = (ArrayList) _is.read((Object) cache_vSucceUids, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vSucceUids, "vSucceUids");
    }
}
