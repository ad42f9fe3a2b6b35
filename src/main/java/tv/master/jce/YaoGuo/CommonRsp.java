/*
 * Holds an integer code and a message string as tags 0 and 1 of a JCE struct. writeTo and readFrom
 * use the same tag numbers, so a field's tag must change in both methods or a round trip fills the
 * wrong field. equals compares both fields, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class CommonRsp extends JceStruct implements Cloneable {
    public String className() {
        return "YaoGuo.CommonRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.CommonRsp";
    }

    /**
     * iRetCode starts at 0 and sMsg at an empty string, so a default instance writes tag 0 = 0 and
     * tag 1 = "".
     */
    public int iRetCode = 0;
    public String sMsg = "";

    public CommonRsp() {
    }

    public CommonRsp(int iRetCode, String sMsg) {
        this.iRetCode = iRetCode;
        this.sMsg = sMsg;
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        CommonRsp commonRsp = (CommonRsp) obj;
        if (JceUtil.equals(this.iRetCode, commonRsp.iRetCode) && JceUtil.equals((Object) this.sMsg, (Object) commonRsp.sMsg)) {
            return true;
        }
        return false;
    }


    // No key fields are defined, so every instance hashes to 0.
    @Override
    public int hashCode() {
        try {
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
    public void writeTo(JceOutputStream writer) {
        // The int is written unconditionally, but sMsg is checked because a null string is
        // skipped, which leaves tag 1 out of the stream.
        writer.write(this.iRetCode, 0);
        if (this.sMsg != null) {
            writer.write(this.sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream reader) {
        // The current iRetCode is passed into the read alongside tag 0, while readString for tag 1
        // takes no such value.
        this.iRetCode = reader.read(this.iRetCode, 0, false);
        this.sMsg = reader.readString(1, false);
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, level);
        formatter.display(this.iRetCode, "iRetCode");
        formatter.display(this.sMsg, "sMsg");
    }
}
