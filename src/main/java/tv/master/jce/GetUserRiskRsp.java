/*
 * Holds a response with a risk value, a client type and a pass flag, and converts it to and from
 * the JCE tagged binary form. writeTo emits lRiskValue, clientType and isPass under tags 0, 1 and
 * 2 with no null checks, since all three are primitives. readFrom reads the same tags, passing
 * each current value as the fallback for an absent tag. equals compares the three fields and
 * display prints them by name.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetUserRiskRsp extends JceStruct implements Cloneable {

    public String className() {
        return "Master.GetUserRiskRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.GetUserRiskRsp";
    }

    /**
     * Field initializers have already set 0, 0 and true, so these setter calls leave the values as
     * they are.
     */
    public GetUserRiskRsp() {
        setLRiskValue(lRiskValue);
        setClientType(clientType);
        setIsPass(isPass);
    }

    public GetUserRiskRsp(long lRiskValue, int clientType, boolean isPass) {
        setLRiskValue(lRiskValue);
        setClientType(clientType);
        setIsPass(isPass);
    }

    public long lRiskValue = 0L;

    public long getLRiskValue() {
        return lRiskValue;
    }

    public void setLRiskValue(long lRiskValue) {
        this.lRiskValue = lRiskValue;
    }

    public int clientType = 0;

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    /**
     * Defaults to true; combined with the fallback read, decoding a message without tag 2 into a
     * fresh object yields true.
     */
    public boolean isPass = true;

    public boolean getIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetUserRiskRsp t = (GetUserRiskRsp) o;
        return (
                JceUtil.equals(lRiskValue, t.lRiskValue) &&
                JceUtil.equals(clientType, t.clientType) &&
                JceUtil.equals(isPass, t.isPass)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy that is fully independent here, because every field is primitive.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // will never happen
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lRiskValue, 0);
        _os.write(clientType, 1);
        _os.write(isPass, 2);
    }

    /**
     * Tags here must match writeTo exactly: for example swapping tags 1 and 2 on one side would
     * decode the flag into clientType.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setLRiskValue(_is.read(lRiskValue, 0, false));
        this.setClientType(_is.read(clientType, 1, false));
        this.setIsPass(_is.read(isPass, 2, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lRiskValue, "lRiskValue");
        _ds.display(clientType, "clientType");
        _ds.display(isPass, "isPass");
    }

}
