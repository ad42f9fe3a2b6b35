/*
 * Pairs a numeric category id with a display name as a JCE struct. The id always goes out under
 * tag 0, and the name goes out under tag 1 unless it is null. readFrom reads them back from the
 * same tags, keeping the current id if tag 0 is missing. equals and display cover both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ActionCategory extends JceStruct implements Cloneable {
    public int categoryId;
    public String name;

    public String className() {
        return "YaoGuo.ActionCategory";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ActionCategory";
    }

    public ActionCategory() {
        this.categoryId = 0;
        this.name = "";
    }

    /**
     * Defaults are overwritten by the arguments, so ActionCategory(3, null) leaves name null, and
     * writeTo will then send only the id.
     */
    public ActionCategory(int categoryId, String name) {
        this.categoryId = 0;
        this.name = "";
        this.categoryId = categoryId;
        this.name = name;
    }

    public int getCategoryId() {
        return this.categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean equals(Object other) {
        boolean result = false;
        if(other == null) {
            return false;
        } else {
            ActionCategory category = (ActionCategory)other;
            // The id comparison comes first, so categories with different ids are rejected before
            // the names are looked at.
            if(JceUtil.equals(this.categoryId, category.categoryId) && JceUtil.equals((Object)this.name, (Object)category.name)) {
                result = true;
            }

            return result;
        }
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
        Object copy = null;

        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException ex) {
            assert false;

            return copy;
        }
    }

    public void writeTo(JceOutputStream out) {
        // Unlike the name, the int id has no null case and is written even when it is 0.
        out.write(this.categoryId, 0);
        if(this.name != null) {
            out.write(this.name, 1);
        }

    }

    public void readFrom(JceInputStream in) {
        this.categoryId = in.read(this.categoryId, 0, false);
        // readString is called without a default, so the name is taken from the stream rather than
        // from the previous field value.
        this.name = in.readString(1, false);
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.categoryId, "categoryId");
        formatter.display(this.name, "name");
    }
}
