/*
 * Carries one category, made of an id, a name and a list of Training items, and encodes it with
 * JCE tags 0 to 2. writeTo and readFrom go through the fields in the same tag order. The static
 * cache_trainings list serves only as the element template when reading tag 2.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HotTrainingCategory extends JceStruct implements Cloneable {
    /**
     * Holds one empty Training so readFrom can tell the stream what to build for each list item.
     * It is shared across instances and is never returned as data.
     */
    static ArrayList<Training> cache_trainings;

    static {
        ArrayList<Training> arrayList = new ArrayList<>();
        cache_trainings = arrayList;
        arrayList.add(new Training());
    }
    public int categoryId = 0;
    /**
     * Starts as an empty string, not null, so a new instance writes tag 1. Setting it to null
     * drops that tag from the output.
     */
    public String categoryName = "";
    public ArrayList<Training> trainings = null;

    public HotTrainingCategory() {
    }

    public HotTrainingCategory(int categoryId, String categoryName, ArrayList<Training> trainings) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.trainings = trainings;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<Training> getTrainings() {
        return this.trainings;
    }

    public void setTrainings(ArrayList<Training> trainings) {
        this.trainings = trainings;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        HotTrainingCategory p = (HotTrainingCategory) o;
        // Equality needs all three fields to match, including the whole trainings list.
        if (!JceUtil.equals(this.categoryId, p.categoryId) || !JceUtil.equals(this.categoryName, p.categoryName) || !JceUtil.equals(this.trainings, p.trainings)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // categoryId is always written, while categoryName and trainings are written only when
        // non-null, so their tags may be missing from the encoded data.
        _os.write(this.categoryId, 0);
        if (this.categoryName != null) {
            _os.write(this.categoryName, 1);
        }
        if (this.trainings != null) {
            _os.write(this.trainings, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // All three reads are optional, so absent tags do not fail. The id read gets the current
        // value as its fallback.
        this.categoryId = _is.read(this.categoryId, 0, false);
        this.categoryName = _is.readString(1, false);
        this.trainings = (ArrayList) _is.read((Object) cache_trainings, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        // Appends the three fields with their names at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.categoryId, "categoryId");
        _ds.display(this.categoryName, "categoryName");
        _ds.display(this.trainings, "trainings");
    }

    public String className() {
        return "YaoGuo.HotTrainingCategory";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.HotTrainingCategory";
    }
}
