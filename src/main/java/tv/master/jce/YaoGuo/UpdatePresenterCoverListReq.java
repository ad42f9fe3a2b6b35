/*
 * Sends a user identifier together with a list of cover strings in Jce form. tId is written at tag
 * 0 only when it is non-null. covers at tag 1 is written every time and is read back as required,
 * so it is the one field a stream of this struct must carry.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UpdatePresenterCoverListReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    /**
     * Prototype list for decoding tag 1. The single empty string added in the static block tells
     * the reader that the elements are strings.
     */
    static ArrayList<String> cache_covers = new ArrayList<>();
    public UserId tId = null;
    /**
     * Starts null, and unlike tId it has no null guard in writeTo.
     */
    public ArrayList<String> covers = null;

    static {
        cache_covers.add("");
    }

    public String className() {
        return "YaoGuo.UpdatePresenterCoverListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.UpdatePresenterCoverListReq";
    }

    public UpdatePresenterCoverListReq() {
    }

    public UpdatePresenterCoverListReq(UserId tId, ArrayList<String> covers) {
        this.tId = tId;
        this.covers = covers;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<String> getCovers() {
        return covers;
    }

    public void setCovers(ArrayList<String> covers) {
        this.covers = covers;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            UpdatePresenterCoverListReq other = (UpdatePresenterCoverListReq) o;
            if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals((Object) this.covers, (Object) other.covers)) {
                ret = false;
            } else {
                ret = true;
            }
        }
        return ret;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // There is no null check here, so this list is always written at tag 1, matching the
        // required read in readFrom.
        _os.write(this.covers, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // Passing true as the required flag makes the reader reject input that lacks tag 1. The
        // decoded list replaces the field entirely.
        this.covers = (ArrayList) _is.read((Object) cache_covers, 1, true);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints each field with its name into the builder at the given nesting level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.covers, "covers");
    }
}
