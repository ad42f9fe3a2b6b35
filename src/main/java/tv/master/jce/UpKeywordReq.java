/*
 * Bundles one keyword change request: a request id plus three optional lists of entries to add,
 * entries to update and ids to delete. writeTo emits the id as tag 0 and each non-null list under
 * tags 1, 2 and 3, and readFrom reads them back in that order. Each list is decoded against its
 * own static one-element example list, built lazily on first read and shared by all instances.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UpKeywordReq extends JceStruct implements Cloneable {

    public int iReqId = 0;
    /**
     * The three lists start null, so a default instance encodes only tag 0.
     */
    public ArrayList<AddKeyword> vAdds = null;
    public ArrayList<UpKeyword> vUps = null;
    public ArrayList<Integer> vDels = null;

    public String className() {
        return "YaoGuo.UpKeywordReq";
    }

    public String fullClassName() {
        return "tv.master.jce.UpKeywordReq";
    }

    public UpKeywordReq() {
        setIReqId(this.iReqId);
        setVAdds(this.vAdds);
        setVUps(this.vUps);
        setVDels(this.vDels);
    }

    /**
     * The lists are stored as passed, so later changes the caller makes to them show up in this
     * request.
     */
    public UpKeywordReq(int iReqId, ArrayList<AddKeyword> vAdds, ArrayList<UpKeyword> vUps, ArrayList<Integer> vDels) {
        setIReqId(iReqId);
        setVAdds(vAdds);
        setVUps(vUps);
        setVDels(vDels);
    }

    public int getIReqId() {
        return this.iReqId;
    }

    public void setIReqId(int iReqId) {
        this.iReqId = iReqId;
    }

    public ArrayList<AddKeyword> getVAdds() {
        return this.vAdds;
    }

    public void setVAdds(ArrayList<AddKeyword> vAdds) {
        this.vAdds = vAdds;
    }

    public ArrayList<UpKeyword> getVUps() {
        return this.vUps;
    }

    public void setVUps(ArrayList<UpKeyword> vUps) {
        this.vUps = vUps;
    }

    public ArrayList<Integer> getVDels() {
        return this.vDels;
    }

    public void setVDels(ArrayList<Integer> vDels) {
        this.vDels = vDels;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpKeywordReq t = (UpKeywordReq) o;
        // Compares the request id first, then each list in turn, and stops at the first mismatch.
        if (!JceUtil.equals(this.iReqId, t.iReqId) || !JceUtil.equals(this.vAdds, t.vAdds) || !JceUtil.equals(this.vUps, t.vUps) || !JceUtil.equals(this.vDels, t.vDels)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iReqId, 0);
        // Each list is written only when non-null, so any mix of adds, updates and deletes can be
        // sent. For example, with only vDels set the output has tags 0 and 3.
        if (this.vAdds != null) {
            _os.write(this.vAdds, 1);
        }
        if (this.vUps != null) {
            _os.write(this.vUps, 2);
        }
        if (this.vDels != null) {
            _os.write(this.vDels, 3);
        }
    }

    /**
     * These are example lists for the decoder; each holds one default element only to give the
     * element type. They are static, so one copy serves all instances.
     */
    static ArrayList<AddKeyword> cache_vAdds = null;
    static ArrayList<UpKeyword> cache_vUps = null;
    static ArrayList<Integer> cache_vDels = null;

    public void readFrom(JceInputStream _is) {
        setIReqId(_is.read(this.iReqId, 0, false));
        // Each cache is checked separately, so each of the three is built the first time readFrom
        // reaches it.
        if (cache_vAdds == null) {
            cache_vAdds = new ArrayList<>();
            AddKeyword var_vAdds = new AddKeyword();
            cache_vAdds.add(var_vAdds);
        }
        setVAdds((ArrayList) _is.read(cache_vAdds, 1, false));
        if (cache_vUps == null) {
            cache_vUps = new ArrayList<>();
            UpKeyword var_vUps = new UpKeyword();
            cache_vUps.add(var_vUps);
        }
        setVUps((ArrayList) _is.read(cache_vUps, 2, false));
        if (cache_vDels == null) {
            cache_vDels = new ArrayList<>();
            // The 0 here is only a type hint telling the decoder that tag 3 holds Integer entries.
            cache_vDels.add(0);
        }
        // The raw ArrayList cast drops the generic type; the element type follows from the Integer
        // example above.
        setVDels((ArrayList) _is.read(cache_vDels, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iReqId, "iReqId");
        _ds.display(this.vAdds, "vAdds");
        _ds.display(this.vUps, "vUps");
        _ds.display(this.vDels, "vDels");
    }
}
