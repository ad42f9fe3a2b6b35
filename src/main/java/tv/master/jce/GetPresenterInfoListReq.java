/*
 * Holds a paged request for a presenter list: a UserId plus a start index and a page size, carried
 * as JCE tags 0, 1 and 2. writeTo and readFrom use the same tag numbers for each field, so
 * changing one means changing the other and display as well. readFrom uses the static cache_tId as
 * the struct template for tag 0. That template is created on first use and shared by every
 * instance. Both constructors set defaults first and then pass the real values through the
 * setters.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPresenterInfoListReq extends JceStruct implements Cloneable {
    public UserId tId;
    public int iStartIdx;
    public int iSize;

    /**
     * Leaves tId null and both ints at 0, so writeTo on a fresh instance emits only tags 1 and 2.
     */
    public GetPresenterInfoListReq() {
        this.tId = null;
        this.iStartIdx = 0;
        this.iSize = 0;
        setTId(this.tId);
        setIStartIdx(this.iStartIdx);
        setISize(this.iSize);
    }

    /**
     * Passing a null userId is accepted and simply keeps tag 0 out of the encoded form.
     */
    public GetPresenterInfoListReq(UserId userId, int startIdx, int size) {
        this.tId = null;
        this.iStartIdx = 0;
        this.iSize = 0;
        setTId(userId);
        setIStartIdx(startIdx);
        setISize(size);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public int getIStartIdx() {
        return this.iStartIdx;
    }

    public void setIStartIdx(int startIdx) {
        this.iStartIdx = startIdx;
    }

    public int getISize() {
        return this.iSize;
    }

    public void setISize(int size) {
        this.iSize = size;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        GetPresenterInfoListReq getPresenterInfoListReq = (GetPresenterInfoListReq) object;
        // Compares all three fields through JceUtil.equals. Two requests that both have a null tId
        // and matching ints are therefore equal.
        if (!(JceUtil.equals(this.tId, getPresenterInfoListReq.tId) && JceUtil.equals(this.iStartIdx, getPresenterInfoListReq.iStartIdx) && JceUtil.equals(this.iSize, getPresenterInfoListReq.iSize))) {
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

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // tId is optional: when it is null, tag 0 is left out entirely, while the two ints are
        // always written, even when 0.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.iStartIdx, 1);
        jceOutputStream.write(this.iSize, 2);
    }

    /**
     * Shared by all instances of this class and read by readFrom only as a type template; it never
     * holds a request's own data.
     */
    static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        // The template is built on the first readFrom of any instance and reused by every later
        // one.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // Each int read passes the current field value, which the stream returns when the tag is
        // absent, because none of these reads is required.
        this.iStartIdx = jceInputStream.read(this.iStartIdx, 1, false);
        this.iSize = jceInputStream.read(this.iSize, 2, false);
    }

    /**
     * Prints the fields in tag order, with level controlling indentation in the JceDisplayer
     * output.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.iStartIdx, "iStartIdx");
        jceDisplayer.display(this.iSize, "iSize");
    }

    public String fullClassName() {
        return "tv.master.jce.GetPresenterInfoListReq";
    }

    public String className() {
        return "YaoGuo.GetPresenterInfoListReq";
    }
}
