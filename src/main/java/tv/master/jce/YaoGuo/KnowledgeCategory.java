/*
 * Holds a category's int id and name as a JCE struct. The id is at tag 0 and the name at tag 2,
 * and tag 1 is never written or read. writeTo and readFrom both use tag 2 for the name, so they
 * stay consistent with each other. Any other reader or writer of this struct must also use tag 2.
 * display prints both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class KnowledgeCategory extends JceStruct implements Cloneable {
    public int categoryId = 0;
    /**
     * Starts as an empty string, so it is written unless a caller sets it to null.
     */
    public String name = "";

    public String className() {
        return "YaoGuo.KnowledgeCategory";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.KnowledgeCategory";
    }

    public KnowledgeCategory() {
    }

    public KnowledgeCategory(int categoryId, String name) {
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

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KnowledgeCategory knowledgeCategory = (KnowledgeCategory) o;
        // Both the id and the name must match under JceUtil for two categories to be equal.
        if (JceUtil.equals(this.categoryId, knowledgeCategory.categoryId) && JceUtil.equals((Object) this.name, (Object) knowledgeCategory.name)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            Exception ex = e;
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow clone only copies an int and an immutable String, so the copy is fully
            // independent.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        bos.write(this.categoryId, 0);
        if (this.name != null) {
            // The name goes to tag 2, not 1. Changing it here without changing readFrom would put
            // the name in a tag readFrom never reads.
            bos.write(this.name, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.categoryId = jceInputStream.read(this.categoryId, 0, false);
        // Tag 2 matches the tag writeTo uses for the name. The false flag lets the name be absent.
        this.name = jceInputStream.readString(2, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        JceDisplayer _os = new JceDisplayer(sb, _iLevel);
        _os.display(this.categoryId, "categoryId");
        _os.display(this.name, "name");
    }
}
