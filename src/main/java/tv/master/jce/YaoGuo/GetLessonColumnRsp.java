/*
 * Holds one list of LessonColumn values as a JCE struct at tag 0, so it can be encoded with
 * writeTo and rebuilt with readFrom. A null vList is not written, and readFrom accepts the tag
 * being absent. The static one-element cacheVList acts as a type template for the input stream. A
 * clone made by clone shares its list with the original.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLessonColumnRsp extends JceStruct implements Cloneable {

    /**
     * Shared by all instances and only passed to the stream as a template; its single LessonColumn
     * element tells JceInputStream how to decode each entry of the list at tag 0.
     */
    static ArrayList<LessonColumn> cacheVList = new ArrayList<>();

    static {
        LessonColumn var_tLessonColumn = new LessonColumn();
        cacheVList.add(var_tLessonColumn);

    }

    public ArrayList<LessonColumn> vList = null;

    public String className() {
        return "YaoGuo.GetLessonColumnRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonColumnRsp";
    }

    public GetLessonColumnRsp() {
    }

    public GetLessonColumnRsp(ArrayList<LessonColumn> vList) {
        this.vList = vList;
    }

    public ArrayList<LessonColumn> getVList() {
        return vList;
    }

    public void setVList(ArrayList<LessonColumn> vList) {
        this.vList = vList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLessonColumnRsp _o0 = (GetLessonColumnRsp) o;
        return (JceUtil.equals((Object) vList, (Object) _o0.vList));
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash value, which
     * still agrees with equals.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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
        // Skipping null keeps tag 0 out of the output entirely, and the optional read of tag 0 in
        // readFrom tolerates that.
        if (null != vList) {
            _os.write(vList, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.vList = (ArrayList<LessonColumn>) _is.read((Object) cacheVList, 0, false);

    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(vList, "vList");
    }
}
