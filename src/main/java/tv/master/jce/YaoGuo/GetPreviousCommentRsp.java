/*
 * Response struct holding a list of String comments and an imgUri string, encoded under tags 0 and
 * 1. writeTo skips either field when it is null. readFrom reads tag 0 as a list shaped by the
 * one-element cache_comments sample, and reads tag 1 with readString. equals compares both fields
 * through JceUtil, hashCode returns 0 for every instance, and display prints comments and then
 * imgUri.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class GetPreviousCommentRsp extends JceStruct implements Cloneable {
    // Sample value that tells the reader which element type to decode
    static ArrayList<String> cache_comments = new ArrayList<>();
    public ArrayList<String> comments;
    public String imgUri;

    static {
        // One String element is enough to tell the reader that the list holds strings.
        cache_comments.add("");
    }

    /**
     * comments starts null but imgUri starts as a non-null string, so a fresh instance writes tag
     * 1 but not tag 0.
     */
    public GetPreviousCommentRsp() {
        this.comments = null;
        this.imgUri = "";
    }

    /**
     * Stores both references as given; either may be null.
     */
    public GetPreviousCommentRsp(ArrayList<String> comments, String imgUri) {
        this.comments = null;
        this.imgUri = "";
        this.comments = comments;
        this.imgUri = imgUri;
    }

    public String className() {
        return "YaoGuo.GetPreviousCommentRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetPreviousCommentRsp";
    }

    public ArrayList<String> getComments() {
        return this.comments;
    }

    public void setComments(ArrayList<String> comments) {
        this.comments = comments;
    }

    public String getImgUri() {
        return this.imgUri;
    }

    public void setImgUri(String imgUri) {
        this.imgUri = imgUri;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetPreviousCommentRsp other = (GetPreviousCommentRsp) o;
        // Both the list and the string are passed to JceUtil.equals as objects, and both must
        // match.
        if (JceUtil.equals((Object) this.comments, (Object) other.comments) && JceUtil.equals((Object) this.imgUri, (Object) other.imgUri)) {
            return true;
        }
        return false;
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.comments != null) {
            _os.write((Collection) this.comments, 0);
        }
        // The setter and the constructor accept null, in which case tag 1 is left out.
        if (this.imgUri != null) {
            _os.write(this.imgUri, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.comments = (ArrayList) _is.read((Object) cache_comments, 0, false);
        // readString takes only the tag and the not-required flag, with no sample object.
        this.imgUri = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.comments, "comments");
        _ds.display(this.imgUri, "imgUri");
    }
}
