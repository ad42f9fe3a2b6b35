/*
 * Groups a column id and name with a list of LessonInfo structs as a Jce struct encoded under tags
 * 0, 1 and 2. readFrom decodes the list using the static cache_vLessons prototype, which is filled
 * once when the class loads. equals, clone and display cover the same three fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LessonColumn extends JceStruct implements Cloneable {
    /**
     * Prototype list holding one empty LessonInfo. It is passed to the stream at tag 2 so the
     * decoder knows the list's element type. It is shared by all instances and only read, never
     * written, by readFrom.
     */
    static ArrayList<LessonInfo> cache_vLessons;
    public int iColumnId = 0;
    public String sColumnName = "";
    /**
     * Null by default, unlike the string field, so a new column writes no tag 2 until a list is
     * set.
     */
    public ArrayList<LessonInfo> vLessons = null;

    public LessonColumn() {
    }

    public LessonColumn(int iColumnId, String sColumnName, ArrayList<LessonInfo> vLessons) {
        this.iColumnId = iColumnId;
        this.sColumnName = sColumnName;
        this.vLessons = vLessons;
    }

    public int getIColumnId() {
        return this.iColumnId;
    }

    public void setIColumnId(int iColumnId) {
        this.iColumnId = iColumnId;
    }

    public String getSColumnName() {
        return this.sColumnName;
    }

    public void setSColumnName(String sColumnName) {
        this.sColumnName = sColumnName;
    }

    public ArrayList<LessonInfo> getVLessons() {
        return this.vLessons;
    }

    public void setVLessons(ArrayList<LessonInfo> vLessons) {
        this.vLessons = vLessons;
    }

    public boolean equals(Object o) {
        boolean z = false;
        if (o != null) {
            LessonColumn t = (LessonColumn) o;
            // The lists are cast to Object to select JceUtil's object overload, so the whole lists
            // are compared, not just their references.
            if (JceUtil.equals(this.iColumnId, t.iColumnId) && JceUtil.equals(this.sColumnName, t.sColumnName) && JceUtil.equals((Object) this.vLessons, (Object) t.vLessons)) {
                z = true;
            }
        }
        return z;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow: the clone and the original share the same vLessons list, so adding or
     * removing lessons through one shows in the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iColumnId, 0);
        if (this.sColumnName != null) {
            _os.write(this.sColumnName, 1);
        }
        if (this.vLessons != null) {
            _os.write(this.vLessons, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.iColumnId = _is.read(this.iColumnId, 0, false);
        this.sColumnName = _is.readString(1, false);
        // Passes the prototype rather than vLessons, so the element type is known even when
        // vLessons is currently null. The result is cast to a raw ArrayList.
        this.vLessons = (ArrayList) _is.read((Object) cache_vLessons, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iColumnId, "iColumnId");
        _ds.display(this.sColumnName, "sColumnName");
        _ds.display(this.vLessons, "vLessons");
    }

    public String className() {
        return "YaoGuo.LessonColumn";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonColumn";
    }

    static {
        // Runs once at class load, before any readFrom call can use the prototype.
        cache_vLessons = new ArrayList();
        cache_vLessons.add(new LessonInfo());
    }
}
