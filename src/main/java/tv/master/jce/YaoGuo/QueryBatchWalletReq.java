/*
 * Request struct pairing an optional requesting UserId with an optional list of long uids. writeTo
 * sends tUserId at tag 0 and vUids at tag 1, each only when it is non-null. readFrom reads both
 * tags as optional, using the static prototypes to learn their types.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QueryBatchWalletReq extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.QueryBatchWalletReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QueryBatchWalletReq";
    }

    /**
     * Two shared prototypes: one struct for tag 0, and one list whose single 0L element, added in
     * the static block, marks the list elements as long.
     */
    static UserId cache_tUserId = new UserId();
    static ArrayList<Long> cache_vUids = new ArrayList();
    public UserId tUserId = null;
    public ArrayList<Long> vUids = null;

    static {
        // The element value itself is never sent. Only its type matters to the reader.
        Long l = 0L;
        cache_vUids.add(l);
    }

    public QueryBatchWalletReq() {
    }

    public QueryBatchWalletReq(UserId tUserId, ArrayList<Long> vUids) {
        this.tUserId = tUserId;
        this.vUids = vUids;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        QueryBatchWalletReq queryBatchWalletReq = (QueryBatchWalletReq) obj;
        // Two requests match only when both the user and the uid list are equal. The list
        // comparison goes through JceUtil.
        return JceUtil.equals(this.tUserId, queryBatchWalletReq.tUserId) && JceUtil.equals((Object) this.vUids, (Object) queryBatchWalletReq.vUids);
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
        if (this.tUserId != null) {
            _os.write(this.tUserId, 0);
        }
        if (this.vUids != null) {
            _os.write(this.vUids, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.tUserId = (UserId) _is.read(cache_tUserId, 0, false);
        // Unchecked cast: the reader's result is stored straight into vUids as an ArrayList of
        // Long, typed after the cache_vUids prototype.
        this.vUids = (ArrayList) _is.read((Object) cache_vUids, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.vUids, "vUids");
    }
}
