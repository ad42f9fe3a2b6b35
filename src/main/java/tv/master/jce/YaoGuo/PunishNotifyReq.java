/*
 * Carries a punishment notice about one user, with audit details and a list of expected actions,
 * in the JCE tag-numbered binary format. writeTo emits each field under a fixed tag from 0 to 11,
 * readFrom pulls the fields back by the same tags, and display prints them in the same order, so
 * all three methods must change together when a field is added or moved. On read, tags 0 to 2 are
 * required and the rest are optional. On write, string and list fields are left out when null. The
 * two static cache objects are shared by every instance and act as type prototypes for readFrom.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PunishNotifyReq extends JceStruct implements Cloneable {
    /**
     * Prototype passed to readFrom so the stream knows to decode tag 0 as a RequestHeader; one
     * instance is shared by all messages.
     */
    static RequestHeader cache_header = new RequestHeader();
    /**
     * Filled with one element by the static block below; that element tells the reader what type
     * the tag 11 list holds, since generic element types are erased at runtime.
     */
    static ArrayList<ExpectedPunishAction> cache_expectedAction = new ArrayList<>();
    /**
     * Null until set or decoded; readFrom treats tag 0 as required.
     */
    public RequestHeader header = null;
    public long uid = 0;
    public int isViolate = 0;
    /**
     * The string fields start empty rather than null, so a fresh instance still writes tags 3 to 6
     * and 10; only a null set by a setter, the constructor or readFrom leaves a tag out.
     */
    public String punishLevel = "";
    public String punishReason = "";
    public String proofType = "";
    public String proofContent = "";
    public int punishSource = 0;
    public long auditor = 0;
    public long auditTime = 0;
    public String punishId = "";
    /**
     * Null by default, in which case writeTo omits tag 11 entirely.
     */
    public ArrayList<ExpectedPunishAction> expectedAction = null;

    static {
        cache_expectedAction.add(new ExpectedPunishAction());
    }

    public String className() {
        return "YaoGuo.PunishNotifyReq";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PunishNotifyReq";
    }

    public PunishNotifyReq() {
    }

    /**
     * Stores every argument as is; the header and the list are not copied, so later changes made
     * by the caller show through in this object.
     */
    public PunishNotifyReq(RequestHeader header, long uid, int isViolate, String punishLevel, String punishReason, String proofType, String proofContent, int punishSource, long auditor, long auditTime, String punishId, ArrayList<ExpectedPunishAction> expectedAction) {
        this.header = header;
        this.uid = uid;
        this.isViolate = isViolate;
        this.punishLevel = punishLevel;
        this.punishReason = punishReason;
        this.proofType = proofType;
        this.proofContent = proofContent;
        this.punishSource = punishSource;
        this.auditor = auditor;
        this.auditTime = auditTime;
        this.punishId = punishId;
        this.expectedAction = expectedAction;
    }

    public RequestHeader getHeader() {
        return this.header;
    }

    public void setHeader(RequestHeader header) {
        this.header = header;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getIsViolate() {
        return this.isViolate;
    }

    public void setIsViolate(int isViolate) {
        this.isViolate = isViolate;
    }

    public String getPunishLevel() {
        return this.punishLevel;
    }

    public void setPunishLevel(String punishLevel) {
        this.punishLevel = punishLevel;
    }

    public String getPunishReason() {
        return this.punishReason;
    }

    public void setPunishReason(String punishReason) {
        this.punishReason = punishReason;
    }

    public String getProofType() {
        return this.proofType;
    }

    public void setProofType(String proofType) {
        this.proofType = proofType;
    }

    public String getProofContent() {
        return this.proofContent;
    }

    public void setProofContent(String proofContent) {
        this.proofContent = proofContent;
    }

    public int getPunishSource() {
        return this.punishSource;
    }

    public void setPunishSource(int punishSource) {
        this.punishSource = punishSource;
    }

    public long getAuditor() {
        return this.auditor;
    }

    public void setAuditor(long auditor) {
        this.auditor = auditor;
    }

    public long getAuditTime() {
        return this.auditTime;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public String getPunishId() {
        return this.punishId;
    }

    public void setPunishId(String punishId) {
        this.punishId = punishId;
    }

    public ArrayList<ExpectedPunishAction> getExpectedAction() {
        return this.expectedAction;
    }

    public void setExpectedAction(ArrayList<ExpectedPunishAction> expectedAction) {
        this.expectedAction = expectedAction;
    }

    /**
     * Returns false for a null argument, otherwise compares all twelve fields with JceUtil.equals
     * in tag order, stopping at the first mismatch through the short-circuiting chain.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PunishNotifyReq punishNotifyReq = (PunishNotifyReq) obj;
        return JceUtil.equals(this.header, punishNotifyReq.header) && JceUtil.equals(this.uid, punishNotifyReq.uid) && JceUtil.equals(this.isViolate, punishNotifyReq.isViolate) && JceUtil.equals(this.punishLevel, punishNotifyReq.punishLevel) && JceUtil.equals(this.punishReason, punishNotifyReq.punishReason) && JceUtil.equals(this.proofType, punishNotifyReq.proofType) && JceUtil.equals(this.proofContent, punishNotifyReq.proofContent) && JceUtil.equals(this.punishSource, punishNotifyReq.punishSource) && JceUtil.equals(this.auditor, punishNotifyReq.auditor) && JceUtil.equals(this.auditTime, punishNotifyReq.auditTime) && JceUtil.equals(this.punishId, punishNotifyReq.punishId) && JceUtil.equals(this.expectedAction, punishNotifyReq.expectedAction);
    }

    /**
     * Throws and catches its own exception only to print a stack trace, then returns 0 for every
     * instance.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy through Object.clone: the copy shares the header object and the action list
     * with the original. The catch branch cannot run because the class implements Cloneable.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PunishNotifyReq) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    /**
     * Writes tags 0 to 11 in ascending order. The header and the numeric fields are written
     * unconditionally. Each string and the list is first copied to a local and written only when
     * non-null. For example, an instance whose punishId alone is null is encoded with tags 0 to 9
     * and 11.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.header, 0);
        out.write(this.uid, 1);
        out.write(this.isViolate, 2);
        String level = this.punishLevel;
        if (level != null) {
            out.write(level, 3);
        }
        String reason = this.punishReason;
        if (reason != null) {
            out.write(reason, 4);
        }
        String type = this.proofType;
        if (type != null) {
            out.write(type, 5);
        }
        String content = this.proofContent;
        if (content != null) {
            out.write(content, 6);
        }
        out.write(this.punishSource, 7);
        out.write(this.auditor, 8);
        out.write(this.auditTime, 9);
        String id = this.punishId;
        if (id != null) {
            out.write(id, 10);
        }
        ArrayList<ExpectedPunishAction> actions = this.expectedAction;
        if (actions != null) {
            out.write(actions, 11);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Tags 0 to 2 are read as required, so the stream rejects a message lacking any of them;
        // every later tag is optional.
        this.header = (RequestHeader) in.read(cache_header, 0, true);
        this.uid = in.read(this.uid, 1, true);
        this.isViolate = in.read(this.isViolate, 2, true);
        this.punishLevel = in.readString(3, false);
        this.punishReason = in.readString(4, false);
        this.proofType = in.readString(5, false);
        this.proofContent = in.readString(6, false);
        // For optional numeric tags the current field value is passed as the fallback, so an
        // absent tag leaves the field as it was before this call, for example 0 on a fresh
        // instance.
        this.punishSource = in.read(this.punishSource, 7, false);
        this.auditor = in.read(this.auditor, 8, false);
        this.auditTime = in.read(this.auditTime, 9, false);
        this.punishId = in.readString(10, false);
        // The cached one-element list supplies the element type, and the raw ArrayList cast is
        // needed because this read overload returns Object.
        this.expectedAction = (ArrayList) in.read((Object) cache_expectedAction, 11, false);
    }

    /**
     * Appends each field with its name at the given indent level, in tag order, for readable debug
     * output.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.header, "header");
        formatter.display(this.uid, "uid");
        formatter.display(this.isViolate, "isViolate");
        formatter.display(this.punishLevel, "punishLevel");
        formatter.display(this.punishReason, "punishReason");
        formatter.display(this.proofType, "proofType");
        formatter.display(this.proofContent, "proofContent");
        formatter.display(this.punishSource, "punishSource");
        formatter.display(this.auditor, "auditor");
        formatter.display(this.auditTime, "auditTime");
        formatter.display(this.punishId, "punishId");
        formatter.display(this.expectedAction, "expectedAction");
    }
}
