/*
 * Holds a paged request made of a user id, a start offset and a page size, and serializes it in
 * the tagged JCE form. writeTo writes tId as tag 0 only when it is set, then offset and size as
 * tags 1 and 2. readFrom reads the same three tags, each optional, and uses the static UserId
 * template for tag 0. The tag numbers in writeTo and readFrom must stay paired, or values would
 * land in the wrong fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetFollowedLessonsByPageReq extends JceStruct implements Cloneable {
    /**
     * Template UserId built once in the static block and passed to the reader, so it knows what
     * type to decode for tag 0.
     */
    static UserId cache_tId;
    public int offset = 0;
    public int size = 0;
    public UserId tId = null;

    public String className() {
        return "YaoGuo.GetFollowedLessonsByPageReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetFollowedLessonsByPageReq";
    }

    public GetFollowedLessonsByPageReq() {
    }

    /**
     * The argument order differs from the field declarations but follows the tag order 0, 1, 2.
     */
    public GetFollowedLessonsByPageReq(UserId tId, int offset, int size) {
        this.tId = tId;
        this.offset = offset;
        this.size = size;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getSize() {
        return this.size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetFollowedLessonsByPageReq getFollowedLessonsByPageReq = (GetFollowedLessonsByPageReq) obj;
        if (!JceUtil.equals(this.tId, getFollowedLessonsByPageReq.tId) || !JceUtil.equals(this.offset, getFollowedLessonsByPageReq.offset) || !JceUtil.equals(this.size, getFollowedLessonsByPageReq.size)) {
            return false;
        }
        return true;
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
     * The copy is shallow, so it shares the same UserId object as the original.
     */
    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return obj;
        }
    }

    public void writeTo(JceOutputStream writer) {
        // A null tId is simply left out of the stream. Reading still succeeds because readFrom
        // treats tag 0 as optional.
        if (this.tId != null) {
            writer.write(this.tId, 0);
        }
        writer.write(this.offset, 1);
        writer.write(this.size, 2);
    }

    static {
        cache_tId = new UserId();
    }

    public void readFrom(JceInputStream reader) {
        this.tId = (UserId) reader.read(cache_tId, 0, false);
        // The current value is passed in as the default, so a missing tag keeps it. For example, a
        // fresh instance reading a stream without tag 1 keeps offset at 0.
        this.offset = reader.read(this.offset, 1, false);
        this.size = reader.read(this.size, 2, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.tId, "tId");
        formatter.display(this.offset, "offset");
        formatter.display(this.size, "size");
    }
}
