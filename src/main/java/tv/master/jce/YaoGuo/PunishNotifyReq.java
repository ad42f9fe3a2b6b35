package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Wire message for a punishment notice. Fields 0 to 11 must keep the same number and type in
 * writeTo and readFrom, or the two methods stop matching each other.
 */
public final class PunishNotifyReq extends JceStruct implements Cloneable {
    /**
     * Static, so every instance shares these two objects; they are used only as arguments to the
     * reads in readFrom.
     */
    static RequestHeader cache_header = new RequestHeader();
    static ArrayList<ExpectedPunishAction> cache_expectedAction = new ArrayList<>();
    public RequestHeader header = null;
    public long uid = 0;
    public int isViolate = 0;
    public String punishLevel = "";
    public String punishReason = "";
    public String proofType = "";
    public String proofContent = "";
    public int punishSource = 0;
    public long auditor = 0;
    public long auditTime = 0;
    public String punishId = "";
    public ArrayList<ExpectedPunishAction> expectedAction = null;

    static {
        // The shared list gets exactly one element, once, when the class loads.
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
     * Arguments are stored as given. Null strings or a null list are accepted, and writeTo then
     * leaves those fields out.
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

    @Override
    public boolean equals(Object obj) {
        // Null gives false. Any other object must be a PunishNotifyReq, or the cast throws
        // ClassCastException.
        if (obj == null) {
            return false;
        }
        PunishNotifyReq punishNotifyReq = (PunishNotifyReq) obj;
        return e.a(this.header, punishNotifyReq.header) && e.a(this.uid, punishNotifyReq.uid) && e.a(this.isViolate, punishNotifyReq.isViolate) && e.a(this.punishLevel, punishNotifyReq.punishLevel) && e.a(this.punishReason, punishNotifyReq.punishReason) && e.a(this.proofType, punishNotifyReq.proofType) && e.a(this.proofContent, punishNotifyReq.proofContent) && e.a(this.punishSource, punishNotifyReq.punishSource) && e.a(this.auditor, punishNotifyReq.auditor) && e.a(this.auditTime, punishNotifyReq.auditTime) && e.a(this.punishId, punishNotifyReq.punishId) && e.a(this.expectedAction, punishNotifyReq.expectedAction);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0 and each call prints a stack trace, so hash-based collections
        // put all instances in one bucket.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the header object and the expectedAction list with
            // the original.
            return (PunishNotifyReq) super.clone();
        } catch (CloneNotSupportedException e) {
            // Not reached while the class implements Cloneable.
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(d out) {
        // header, uid and isViolate are written on every call. The strings and the list below are
        // written only when non-null.
        out.a(this.header, 0);
        out.a(this.uid, 1);
        out.a(this.isViolate, 2);
        String level = this.punishLevel;
        if (level != null) {
            out.c(level, 3);
        }
        String reason = this.punishReason;
        if (reason != null) {
            out.c(reason, 4);
        }
        String type = this.proofType;
        if (type != null) {
            out.c(type, 5);
        }
        String content = this.proofContent;
        if (content != null) {
            out.c(content, 6);
        }
        out.a(this.punishSource, 7);
        out.a(this.auditor, 8);
        out.a(this.auditTime, 9);
        String id = this.punishId;
        if (id != null) {
            out.c(id, 10);
        }
        ArrayList<ExpectedPunishAction> actions = this.expectedAction;
        if (actions != null) {
            out.a(actions, 11);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(c in) {
        // Only fields 0 to 2 are read with true, the same three that writeTo always writes. The
        // rest pass false.
        this.header = (RequestHeader) in.b(cache_header, 0, true);
        this.uid = in.a(this.uid, 1, true);
        this.isViolate = in.a(this.isViolate, 2, true);
        this.punishLevel = in.a(3, false);
        this.punishReason = in.a(4, false);
        this.proofType = in.a(5, false);
        this.proofContent = in.a(6, false);
        this.punishSource = in.a(this.punishSource, 7, false);
        this.auditor = in.a(this.auditor, 8, false);
        this.auditTime = in.a(this.auditTime, 9, false);
        this.punishId = in.a(10, false);
        this.expectedAction = (ArrayList) in.a((Object) cache_expectedAction, 11, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        // Labels match the field names and follow declaration order.
        b formatter = new b(builder, level);
        formatter.a(this.header, "header");
        formatter.a(this.uid, "uid");
        formatter.a(this.isViolate, "isViolate");
        formatter.a(this.punishLevel, "punishLevel");
        formatter.a(this.punishReason, "punishReason");
        formatter.a(this.proofType, "proofType");
        formatter.a(this.proofContent, "proofContent");
        formatter.a(this.punishSource, "punishSource");
        formatter.a(this.auditor, "auditor");
        formatter.a(this.auditTime, "auditTime");
        formatter.a(this.punishId, "punishId");
        formatter.a(this.expectedAction, "expectedAction");
    }
}
