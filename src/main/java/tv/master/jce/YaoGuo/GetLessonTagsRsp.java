/*
 * Wraps a list of TagV2 entries as a JCE response struct under tag 0. writeTo emits the list, and
 * readFrom rebuilds it using cache_vTags as the element sample.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLessonTagsRsp extends JceStruct implements Cloneable {
    /**
     * Shared type sample for readFrom only; the static block below puts one TagV2 in it before any
     * read.
     */
    static ArrayList<TagV2> cache_vTags = new ArrayList<>();
    public ArrayList<TagV2> vTags = null;

    // Sample element tells the reader which element type to decode.
    static {
        cache_vTags.add(new TagV2());
    }

    public String className() {
        return "YaoGuo.GetLessonTagsRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonTagsRsp";
    }

    public GetLessonTagsRsp() {
    }

    public GetLessonTagsRsp(ArrayList<TagV2> vTags) {
        this.vTags = vTags;
    }

    public ArrayList<TagV2> getVTags() {
        return this.vTags;
    }

    public void setVTags(ArrayList<TagV2> vTags) {
        this.vTags = vTags;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends only on vTags, compared through JceUtil; a null argument gives false.
        return JceUtil.equals((Object) this.vTags, (Object) ((GetLessonTagsRsp) o).vTags);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy, so the clone and the original share one vTags list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null vTags writes nothing, while an empty list still writes tag 0.
        if (this.vTags != null) {
            _os.write(this.vTags, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Raw ArrayList cast; the element type comes from the TagV2 sample in cache_vTags.
        this.vTags = (ArrayList) _is.read((Object) cache_vTags, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.vTags, "vTags");
    }
}
