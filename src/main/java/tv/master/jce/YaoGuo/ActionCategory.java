package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Field numbers are categoryId 0 and name 1. Both writeTo and readFrom use them.
 */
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
     * Arguments are stored as given. A null name is kept.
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
            if(e.a(this.categoryId, category.categoryId) && e.a((Object)this.name, (Object)category.name)) {
                result = true;
            }

            return result;
        }
    }

    /**
     * Every instance hashes to 0, and each call prints a stack trace.
     */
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

    public void writeTo(d out) {
        // categoryId is always written, even when 0. name is written only when non-null.
        out.a(this.categoryId, 0);
        if(this.name != null) {
            out.c(this.name, 1);
        }

    }

    public void readFrom(c in) {
        this.categoryId = in.a(this.categoryId, 0, false);
        this.name = in.a(1, false);
    }

    public void display(StringBuilder builder, int level) {
        b formatter = new b(builder, level);
        formatter.a(this.categoryId, "categoryId");
        formatter.a(this.name, "name");
    }
}
