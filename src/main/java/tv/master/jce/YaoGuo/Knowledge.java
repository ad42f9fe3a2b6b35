/*
 * Describes one knowledge item, made of an int id and three strings, as a JCE struct with tags 0
 * to 3. writeTo and readFrom use the same tag for each field, and any string set to null is
 * skipped when writing. Strings start as empty rather than null, so a fresh item writes all four
 * tags. display prints each field under its own name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class Knowledge extends JceStruct implements Cloneable {
    public int knowledgeId = 0;
    /**
     * Defaults to an empty string, so it is encoded unless a caller sets it to null.
     */
    public String name = "";
    public String summary = "";
    public String url = "";

    public String className() {
        return "YaoGuo.Knowledge";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.Knowledge";
    }

    public Knowledge() {
    }

    public Knowledge(int knowledgeId, String name, String summary, String url) {
        this.knowledgeId = knowledgeId;
        this.name = name;
        this.summary = summary;
        this.url = url;
    }

    public int getKnowledgeId() {
        return this.knowledgeId;
    }

    public void setKnowledgeId(int knowledgeId) {
        this.knowledgeId = knowledgeId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return this.summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        Knowledge knowledge = (Knowledge) o;
        // All four fields must match under JceUtil for the items to be equal, and the id is
        // compared first.
        if (JceUtil.equals(this.knowledgeId, knowledge.knowledgeId) && JceUtil.equals((Object) this.name, (Object) knowledge.name) && JceUtil.equals((Object) this.summary, (Object) knowledge.summary) && JceUtil.equals((Object) this.url, (Object) knowledge.url)) {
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
            // The clone is shallow, but String is immutable, so the copy cannot change through the
            // original's fields.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream bos) {
        // For example, a default Knowledge writes 0 at tag 0 and empty strings at tags 1, 2 and 3.
        // A null name would leave tag 1 out.
        bos.write(this.knowledgeId, 0);
        if (this.name != null) {
            bos.write(this.name, 1);
        }
        if (this.summary != null) {
            bos.write(this.summary, 2);
        }
        if (this.url != null) {
            bos.write(this.url, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.knowledgeId = jceInputStream.read(this.knowledgeId, 0, false);
        // The three strings are read with readString at the same tags writeTo used, and each one
        // is marked as not required.
        this.name = jceInputStream.readString(1, false);
        this.summary = jceInputStream.readString(2, false);
        this.url = jceInputStream.readString(3, false);
    }

    @Override
    public void display(StringBuilder sb, int _iLevel) {
        JceDisplayer _os = new JceDisplayer(sb, _iLevel);
        _os.display(this.knowledgeId, "knowledgeId");
        _os.display(this.name, "name");
        _os.display(this.summary, "summary");
        _os.display(this.url, "url");
    }
}
