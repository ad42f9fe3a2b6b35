/*
 * Carries the reply to a punishment notice: a response header, an integer result and a list of
 * per-action results, encoded in the JCE tag format at tags 0 to 2. writeTo and readFrom walk the
 * tags in the same order. The header and the result are required on read, while the list is
 * optional and is omitted on write when null. Static prototypes tell readFrom which types to build
 * for tag 0 and for the list elements.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PunishNotifyResp extends JceStruct implements Cloneable {
    static ResponseHeader cache_header = new ResponseHeader();
    /**
     * Holds one ExpectedPunishActionResult, added in the static block, so readFrom can learn the
     * element type of the tag 2 list.
     */
    static ArrayList<ExpectedPunishActionResult> cache_expectedActionResult = new ArrayList<>();
    public ResponseHeader header = null;
    public int result = 0;
    /**
     * Null by default, which makes writeTo leave tag 2 out.
     */
    public ArrayList<ExpectedPunishActionResult> expectedActionResult = null;

    static {
        cache_expectedActionResult.add(new ExpectedPunishActionResult());
    }

    public String className() {
        return "YaoGuo.PunishNotifyResp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.PunishNotifyResp";
    }

    public PunishNotifyResp() {
    }

    public PunishNotifyResp(ResponseHeader header, int result, ArrayList<ExpectedPunishActionResult> expectedActionResult) {
        this.header = header;
        this.result = result;
        this.expectedActionResult = expectedActionResult;
    }

    public ResponseHeader getHeader() {
        return this.header;
    }

    public void setHeader(ResponseHeader header) {
        this.header = header;
    }

    public int getResult() {
        return this.result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public ArrayList<ExpectedPunishActionResult> getExpectedActionResult() {
        return this.expectedActionResult;
    }

    public void setExpectedActionResult(ArrayList<ExpectedPunishActionResult> expectedActionResult) {
        this.expectedActionResult = expectedActionResult;
    }

    /**
     * Returns false for null; otherwise compares the header, the result and the list, in that
     * order, with JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        PunishNotifyResp punishNotifyResp = (PunishNotifyResp) obj;
        return JceUtil.equals(this.header, punishNotifyResp.header) && JceUtil.equals(this.result, punishNotifyResp.result) && JceUtil.equals(this.expectedActionResult, punishNotifyResp.expectedActionResult);
    }

    /**
     * Prints a stack trace and returns 0 for every instance.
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
     * Shallow copy: the header and the result list are shared with the original.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (PunishNotifyResp) super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream out) {
        out.write(this.header, 0);
        out.write(this.result, 1);
        ArrayList<ExpectedPunishActionResult> results = this.expectedActionResult;
        if (results != null) {
            out.write(results, 2);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream in) {
        // Tags 0 and 1 are required. Tag 2 is optional and passes the cached list as its type
        // prototype.
        this.header = (ResponseHeader) in.read(cache_header, 0, true);
        this.result = in.read(this.result, 1, true);
        this.expectedActionResult = (ArrayList) in.read((Object) cache_expectedActionResult, 2, false);
    }

    /**
     * Prints the three fields by name at the given indent level, in tag order.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder builder, int level) {
        JceDisplayer formatter = new JceDisplayer(builder, level);
        formatter.display(this.header, "header");
        formatter.display(this.result, "result");
        formatter.display(this.expectedActionResult, "expectedActionResult");
    }
}
