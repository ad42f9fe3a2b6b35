/*
 * Wraps a list of lessonsFetureRankRight entries as a JCE struct with one field at tag 0. writeTo
 * omits the list when it is null. readFrom decodes tag 0 using cache_rights as the list template,
 * and display prints the list under the label rights.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class batchChangeLessonsFeatureRankRightReq extends JceStruct implements Cloneable {
    /**
     * Static template list, given one default lessonsFetureRankRight in the static block and
     * passed to read in readFrom. One copy is shared by all instances.
     */
    static ArrayList<lessonsFetureRankRight> cache_rights;
    public ArrayList<lessonsFetureRankRight> rights = null;

    public String className() {
        return "YaoGuo.batchChangeLessonsFeatureRankRightReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.batchChangeLessonsFeatureRankRightReq";
    }

    public batchChangeLessonsFeatureRankRightReq() {
    }

    public batchChangeLessonsFeatureRankRightReq(ArrayList<lessonsFetureRankRight> rights) {
        this.rights = rights;
    }

    public ArrayList<lessonsFetureRankRight> getRights() {
        return this.rights;
    }

    public void setRights(ArrayList<lessonsFetureRankRight> rights) {
        this.rights = rights;
    }

    /**
     * Equality depends only on the rights lists, compared via JceUtil. A null argument is unequal,
     * and any other class throws ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return com.duowan.taf.jce.JceUtil.equals((Object) this.rights, (Object) ((batchChangeLessonsFeatureRankRightReq) o).rights);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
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

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        if (this.rights != null) {
            _os.write(this.rights, 0);
        }
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Tag 0 here must match the tag in writeTo, or a round trip loses the list. The false
        // argument makes the tag optional.
        this.rights = (ArrayList) _is.read((Object) cache_rights, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new com.duowan.taf.jce.JceDisplayer(_os, _level).display(this.rights, "rights");
    }

    static {
        cache_rights = new ArrayList();
        cache_rights.add(new lessonsFetureRankRight());
    }
}
