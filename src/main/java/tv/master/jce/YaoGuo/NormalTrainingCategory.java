/*
 * Represents a training category as a JCE struct with an int ID and three strings for name,
 * description and cover. writeTo encodes them under tags 0 to 3, always writing the ID and
 * skipping any null string, and readFrom decodes the same tags as optional fields; display prints
 * them by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 普通训练课程分类
 */
public final class NormalTrainingCategory extends JceStruct implements Cloneable {
    public int categoryId = 0;
    public String categoryName = "";
    public String categoryDesc = "";
    public String cover = "";

    public String className() {
        return "YaoGuo.NormalTrainingCategory";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.NormalTrainingCategory";
    }

    public NormalTrainingCategory() {
    }

    /**
     * Stores the four arguments as given, so null strings passed here are later left out by
     * writeTo.
     */
    public NormalTrainingCategory(int categoryId, String categoryName, String categoryDesc, String cover) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.categoryDesc = categoryDesc;
        this.cover = cover;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryDesc() {
        return categoryDesc;
    }

    public void setCategoryDesc(String categoryDesc) {
        this.categoryDesc = categoryDesc;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    /**
     * Compares the ID and all three strings; null returns false, and an argument of another class
     * throws ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        boolean ret = false;
        if (o != null) {
            NormalTrainingCategory _NormalTrainingCategory = (NormalTrainingCategory) o;
            if (com.duowan.taf.jce.JceUtil.equals(this.categoryId, _NormalTrainingCategory.categoryId) && com.duowan.taf.jce.JceUtil.equals(this.categoryName, _NormalTrainingCategory.categoryName) && com.duowan.taf.jce.JceUtil.equals(this.categoryDesc, _NormalTrainingCategory.categoryDesc) && com.duowan.taf.jce.JceUtil.equals(this.cover, _NormalTrainingCategory.cover)) {
                ret = true;
            }
        }
        return ret;
    }

    /**
     * Prints a stack trace on each call and returns 0, so every category hashes alike.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * super.clone is not expected to throw because the class is Cloneable; with assertions
     * disabled the catch path would return null.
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

    /**
     * Tag order must match readFrom; for example, a category with cover null writes tags 0, 1 and
     * 2 only.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.categoryId, 0);
        if (this.categoryName != null) {
            _os.write(this.categoryName, 1);
        }
        if (this.categoryDesc != null) {
            _os.write(this.categoryDesc, 2);
        }
        if (this.cover != null) {
            _os.write(this.cover, 3);
        }
    }

    /**
     * A missing tag 0 keeps the current categoryId, since it is passed as the default.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.categoryId = _is.read(this.categoryId, 0, false);
        this.categoryName = _is.readString(1, false);
        this.categoryDesc = _is.readString(2, false);
        this.cover = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.categoryId, "categoryId");
        _ds.display(this.categoryName, "categoryName");
        _ds.display(this.categoryDesc, "categoryDesc");
        _ds.display(this.cover, "cover");
    }
}
