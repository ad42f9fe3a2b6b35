/*
 * Holds a risk value, a client type and a pass flag, and moves them through the JCE tagged format
 * under tags 0, 1 and 2. writeTo needs no null checks because all three fields are primitives, and
 * readFrom assigns the values through the setters in the same tag order. equals compares the three
 * fields and requires the same runtime class, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetUserRiskRsp extends JceStruct implements Cloneable {
    public int clientType = 0;
    /**
     * Defaults to true, and readFrom passes the current value as the fallback, so a fresh instance
     * read from data without tag 2 still reports true.
     */
    public boolean isPass = true;
    public long lRiskValue = 0;

    public String className() {
        return "Master.GetUserRiskRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserRiskRsp";
    }

    public int getClientType() {
        return this.clientType;
    }

    public boolean getIsPass() {
        return this.isPass;
    }

    public long getLRiskValue() {
        return this.lRiskValue;
    }

    /**
     * Parameters follow tag order: lRiskValue 0, clientType 1, isPass 2.
     */
    public GetUserRiskRsp(long lRiskValue, int clientType, boolean isPass) {
        setLRiskValue(lRiskValue);
        setClientType(clientType);
        setIsPass(isPass);
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    public void setLRiskValue(long lRiskValue) {
        this.lRiskValue = lRiskValue;
    }

    /**
     * Re-assigns the initializer values through the setters, so the defaults stay 0, 0 and true.
     */
    public GetUserRiskRsp() {
        setLRiskValue(this.lRiskValue);
        setClientType(this.clientType);
        setIsPass(this.isPass);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetUserRiskRsp getUserRiskRsp = (GetUserRiskRsp) obj;
        if (JceUtil.equals(this.lRiskValue, getUserRiskRsp.lRiskValue) && JceUtil.equals(this.clientType, getUserRiskRsp.clientType) && JceUtil.equals(this.isPass, getUserRiskRsp.isPass)) {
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
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream out) {
        out.write(this.lRiskValue, 0);
        out.write(this.clientType, 1);
        out.write(this.isPass, 2);
    }

    /**
     * Because each read falls back to the field's current value, reading into a reused object
     * keeps its old values for any tag missing from the input.
     */
    public void readFrom(JceInputStream in) {
        setLRiskValue(in.read(this.lRiskValue, 0, false));
        setClientType(in.read(this.clientType, 1, false));
        setIsPass(in.read(this.isPass, 2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.lRiskValue, "lRiskValue");
        formatter.display(this.clientType, "clientType");
        formatter.display(this.isPass, "isPass");
    }
}
