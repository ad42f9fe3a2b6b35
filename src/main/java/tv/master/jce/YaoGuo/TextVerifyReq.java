/*
 * Jce request that submits text for checking: a UserId, the content string and an auditType int
 * under tags 0, 1 and 2. writeTo leaves out a null tId or content but always writes auditType, and
 * readFrom reads the three tags as optional. The static cache_tId, a default UserId, is the
 * template that lets the reader decode tag 0 as a UserId. hashCode returns 0 for every instance.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * 文字过滤
 */
public final class TextVerifyReq extends JceStruct implements Cloneable {
    /**
     * Template for reading tag 0; created once in the static block and holds no request data.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public String content = "";
    public int auditType = 0;

    public String className() {
        return "YaoGuo.TextVerifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TextVerifyReq";
    }

    public TextVerifyReq() {
    }

    public TextVerifyReq(UserId tId, String content, int auditType) {
        this.tId = tId;
        this.content = content;
        this.auditType = auditType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getAuditType() {
        return this.auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        TextVerifyReq textVerifyReq = (TextVerifyReq) o;
        // Requires o to be a TextVerifyReq, or the cast throws ClassCastException; tId, content
        // and auditType are compared in that order.
        return JceUtil.equals(this.tId, textVerifyReq.tId) && JceUtil.equals((Object) this.content, (Object) textVerifyReq.content) && JceUtil.equals(this.auditType, textVerifyReq.auditType);
    }

    @Override
    public int hashCode() {
        try {
            // Prints a stack trace on each call and returns 0 for every instance.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // If super.clone throws and assertions are disabled, null is returned.
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // tId and content are skipped when null; auditType under tag 2 is always written.
        if (this.tId != null) {
            out.write(this.tId, 0);
        }
        if (this.content != null) {
            out.write(this.content, 1);
        }
        out.write(this.auditType, 2);
    }

    static {
        cache_tId = new UserId();
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Reading tag 0 relies on cache_tId, which the static block sets when the class is
        // initialised, before any instance method runs.
        this.tId = (UserId) in.read(cache_tId, 0, false);
        this.content = in.readString(1, false);
        // auditType keeps its current value, 0 on a new object, when tag 2 is absent.
        this.auditType = in.read(this.auditType, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.content, "content");
        displayer.display(this.auditType, "auditType");
    }
}
