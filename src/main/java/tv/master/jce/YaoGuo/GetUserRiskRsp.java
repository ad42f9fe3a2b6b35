package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Risk-check result holding a risk value, a client type and a pass flag in slots 0, 1 and 2.
 */
public final class GetUserRiskRsp extends JceStruct implements Cloneable {
    public int clientType = 0;
    /**
     * Starts true, so a new response reports a pass unless setIsPass or readFrom sets it
     * otherwise.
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
     * Argument order matches the slots: risk value, then client type, then the pass flag.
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
     * Reapplies the initial values 0, 0 and true through the setters.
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
        if (e.a(this.lRiskValue, getUserRiskRsp.lRiskValue) && e.a(this.clientType, getUserRiskRsp.clientType) && e.a(this.isPass, getUserRiskRsp.isPass)) {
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
            // Every field is primitive, so the shallow copy from Object.clone shares nothing with
            // this object.
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    /**
     * No null checks are needed because all three fields are primitive and are always written.
     */
    public void writeTo(d out) {
        out.a(this.lRiskValue, 0);
        out.a(this.clientType, 1);
        out.a(this.isPass, 2);
    }

    public void readFrom(c in) {
        setLRiskValue(in.a(this.lRiskValue, 0, false));
        setClientType(in.a(this.clientType, 1, false));
        setIsPass(in.a(this.isPass, 2, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        b formatter = new b(stringBuilder, i);
        formatter.a(this.lRiskValue, "lRiskValue");
        formatter.a(this.clientType, "clientType");
        formatter.a(this.isPass, "isPass");
    }
}
