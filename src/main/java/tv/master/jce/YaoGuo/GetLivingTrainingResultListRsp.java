/*
 * Response struct with a list of UserLivingTrainingAction entries and an int ornt, carried through
 * JCE with results at tag 0 and ornt at tag 1. The static block seeds a shared sample list, which
 * readFrom hands to the stream as a type template. writeTo sends the list only when it is
 * non-null. equals compares lists and ints through JceUtil. clone is shallow, so a clone shares
 * the same ArrayList.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLivingTrainingResultListRsp extends JceStruct implements Cloneable{
    /**
     * Static list used only as the read template for tag 0; it is shared across all instances.
     */
    static ArrayList<UserLivingTrainingAction> cache_results = new ArrayList<UserLivingTrainingAction>();
    public ArrayList<UserLivingTrainingAction> results = null;
    public int ornt = 0;
    static {
        UserLivingTrainingAction tmp = new UserLivingTrainingAction();
        cache_results.add(tmp);
    }
    public GetLivingTrainingResultListRsp() {
    }
    public GetLivingTrainingResultListRsp(ArrayList<UserLivingTrainingAction> results, int ornt) {
        this.results = results;
        this.ornt = ornt;
    }
    public String className() {
        return "YaoGuo.GetLivingTrainingResultListRsp";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLivingTrainingResultListRsp";
    }
    public ArrayList<UserLivingTrainingAction> getResults() {
        return results;
    }
    public void setResults(ArrayList<UserLivingTrainingAction> results) {
        this.results = results;
    }
    public int getOrnt() {
        return ornt;
    }
    public void setOrnt(int ornt) {
        this.ornt = ornt;
    }
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLivingTrainingResultListRsp tmp = (GetLivingTrainingResultListRsp) o;
        return JceUtil.equals((Object) this.results, (Object) tmp.results) && JceUtil.equals(this.ornt, tmp.ornt);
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
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is left out entirely. An empty list is different: it is not null, so it is
        // still written at tag 0 as a zero-length list.
        if (this.results != null) {
            _os.write(results, 0);
        }
        _os.write(ornt, 1);
    }
    @Override
    public void readFrom(JceInputStream _is) {
        // The Object cast selects the generic read overload, and the result is cast back to the
        // list type.
        this.results = (ArrayList<UserLivingTrainingAction>) (_is.read((Object) cache_results, 0, false));
        this.ornt = _is.read(this.ornt, 1, false);
    }
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os,_level);
        _ds.display(results, "results");
        _ds.display(ornt, "ornt");
    }

}
