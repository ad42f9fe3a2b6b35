package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class RegisterThirdResp extends JceStruct implements Cloneable {
    static int cache_eRspCode;
    public int eRspCode = 0;
    public long lUserId = 0;
    public String sLoginToken = "";
    public int iExpiredTime = 0;

    public String className() {
        return "Master.RegisterThirdResp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RegisterThirdResp";
    }

    public RegisterThirdResp() {
        setERspCode(this.eRspCode);
        setLUserId(this.lUserId);
        setSLoginToken(this.sLoginToken);
        setIExpiredTime(this.iExpiredTime);
    }

    public RegisterThirdResp(int eRspCode, long lUserId, String sLoginToken, int iExpiredTime) {
        setERspCode(eRspCode);
        setLUserId(lUserId);
        setSLoginToken(sLoginToken);
        setIExpiredTime(iExpiredTime);
    }

    public int getERspCode() {
        return this.eRspCode;
    }

    public void setERspCode(int eRspCode) {
        this.eRspCode = eRspCode;
    }

    public long getLUserId() {
        return this.lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public String getSLoginToken() {
        return this.sLoginToken;
    }

    public void setSLoginToken(String sLoginToken) {
        this.sLoginToken = sLoginToken;
    }

    public int getIExpiredTime() {
        return this.iExpiredTime;
    }

    public void setIExpiredTime(int iExpiredTime) {
        this.iExpiredTime = iExpiredTime;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RegisterThirdResp that = (RegisterThirdResp) o;
        if (JceUtil.equals(this.eRspCode, that.eRspCode) && JceUtil.equals(this.lUserId, that.lUserId) && JceUtil.equals((Object) this.sLoginToken, (Object) that.sLoginToken) && JceUtil.equals(this.iExpiredTime, that.iExpiredTime)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.eRspCode, 0);
        _os.write(this.lUserId, 1);
        if (this.sLoginToken != null) {
            _os.write(this.sLoginToken, 2);
        }
        _os.write(this.iExpiredTime, 3);
    }

    public void readFrom(JceInputStream _is) {
        setERspCode(_is.read(this.eRspCode, 0, false));
        setLUserId(_is.read(this.lUserId, 1, false));
        setSLoginToken(_is.readString(2, false));
        setIExpiredTime(_is.read(this.iExpiredTime, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.eRspCode, "eRspCode");
        _ds.display(this.lUserId, "lUserId");
        _ds.display(this.sLoginToken, "sLoginToken");
        _ds.display(this.iExpiredTime, "iExpiredTime");
    }
}
