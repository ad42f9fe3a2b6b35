/*
 * Carries a list of getTagsListRsp entries as a JCE struct. writeTo encodes the list under tag 0,
 * and readFrom decodes tag 0 back into allTags. The static cache_allTags list holds one empty
 * element, which readFrom passes to the input stream so it knows what kind of element to build.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class getAllTagsListRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances; the shown code reads it only in readFrom, passing it as the decode
     * template, so it needs its seeded element left in place.
     */
    static ArrayList<getTagsListRsp> cache_allTags = new ArrayList<>();
    public ArrayList<getTagsListRsp> allTags = null;

    static {
        // Template element the reader uses to decode list entries
        cache_allTags.add(new getTagsListRsp());
    }

    public String className() {
        return "YaoGuo.getAllTagsListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.getAllTagsListRsp";
    }

    public getAllTagsListRsp() {
    }

    public getAllTagsListRsp(ArrayList<getTagsListRsp> arrayList) {
        this.allTags = arrayList;
    }

    public ArrayList<getTagsListRsp> getAllTags() {
        return this.allTags;
    }

    public void setAllTags(ArrayList<getTagsListRsp> arrayList) {
        this.allTags = arrayList;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Equality depends on allTags alone, compared through JceUtil.
        return com.duowan.taf.jce.JceUtil.equals((Object) this.allTags, (Object) ((getAllTagsListRsp) obj).allTags);
    }

    @Override
    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances share one hash code.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream outputStream) {
        // A null list is not written at all, which leaves tag 0 absent; readFrom tolerates that
        // because it reads the tag as optional.
        if (this.allTags != null) {
            outputStream.write(this.allTags, 0);
        }
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream inputStream) {
        // allTags is assigned from the stream result on every call, so any list held before is
        // replaced rather than merged.
        this.allTags = (ArrayList) inputStream.read((Object) cache_allTags, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(sb, level);
        displayer.display(this.allTags, "allTags");
    }
}
