/*
 * Request struct sending an optional UserId, an optional list of Integer difficulties and an int
 * size under tags 0, 1 and 2. writeTo skips each null object field but always writes size.
 * readFrom reads the three tags back using two static templates, cache_tId and cache_difficulties,
 * both filled in the static block at class load. Equality, construction and display follow the
 * same tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetDifficultyRecommendTrainingListReq extends JceStruct implements Cloneable {
    static UserId cache_tId;
    /**
     * Template list for readFrom; the one element added in the static block marks its entries as
     * Integer.
     */
    static ArrayList<Integer> cache_difficulties = new ArrayList<>();
    public ArrayList<Integer> difficulties = null;
    public int size = 0;
    public UserId tId = null;

    public GetDifficultyRecommendTrainingListReq() {
    }

    /**
     * Argument order matches the tags: tId, then difficulties, then size.
     */
    public GetDifficultyRecommendTrainingListReq(UserId tId, ArrayList<Integer> difficulties, int size) {
        this.tId = tId;
        this.difficulties = difficulties;
        this.size = size;
    }

    public String className() {
        return "YaoGuo.GetDifficultyRecommendTrainingListReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetDifficultyRecommendTrainingListReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public ArrayList<Integer> getDifficulties() {
        return this.difficulties;
    }

    public void setDifficulties(ArrayList<Integer> difficulties) {
        this.difficulties = difficulties;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetDifficultyRecommendTrainingListReq t = (GetDifficultyRecommendTrainingListReq) o;
        // The list is compared through JceUtil's object overload, hence the Object casts; tId and
        // size must match as well.
        if (!JceUtil.equals(this.tId, t.tId) || !JceUtil.equals((Object) this.difficulties, (Object) t.difficulties) || !JceUtil.equals(this.size, t.size)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // A null list writes no tag 1, while an empty list still writes it, so the two cases
        // differ on the wire.
        if (this.difficulties != null) {
            _os.write(this.difficulties, 1);
        }
        // size is a primitive and is written even when 0.
        _os.write(this.size, 2);
    }

    public void readFrom(JceInputStream _is) {
        this.tId = (UserId) _is.read(cache_tId, 0, false);
        // The template's sample Integer tells the stream what each list entry is; the result is
        // cast back to a raw ArrayList.
        this.difficulties = (ArrayList) _is.read((Object) cache_difficulties, 1, false);
        this.size = _is.read(this.size, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.difficulties, "difficulties");
        _ds.display(this.size, "size");
    }

    static {
        cache_tId = new UserId();
        // Adds the sample Integer that readFrom's list template needs, at class load and before
        // any decode.
        cache_difficulties.add(0);
    }
}
