/*
 * Returns a result code for the device-info report as a Jce struct with one short field under tag
 * 0. The code is always written and read back as optional. equals compares only that value.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class ReportUserDeviceInfoRsp extends JceStruct implements Cloneable {

    public String className() {
        return "YaoGuo.ReportUserDeviceInfoRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.ReportUserDeviceInfoRsp";
    }

    public ReportUserDeviceInfoRsp() {
        this.iRetCode = 0;
    }

    public ReportUserDeviceInfoRsp(short iRetCode2) {
        this.iRetCode = 0;
        this.iRetCode = iRetCode2;
    }

    public short getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(short iRetCode2) {
        this.iRetCode = iRetCode2;
    }

    /**
     * Stored as a short, so codes must fit in -32768 to 32767. This type selects the short
     * overloads of the stream's read and write.
     */
    public short iRetCode;

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportUserDeviceInfoRsp t = (ReportUserDeviceInfoRsp)o;
        return JceUtil.equals(this.iRetCode, t.iRetCode);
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
        _os.write(this.iRetCode, 0);
    }


    public void readFrom(JceInputStream _is) {
        // A missing tag 0 leaves the current value, 0 on a new instance, since that value is
        // passed in as the default.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.iRetCode, "iRetCode");
    }
}
