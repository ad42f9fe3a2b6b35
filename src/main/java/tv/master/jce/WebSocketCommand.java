/*
 * Holds one WebSocket command as a numeric type plus an opaque byte payload, stored in the Jce
 * tagged format. writeTo puts the type at tag 0 and the payload at tag 1, and readFrom reads back
 * the same two tags. equals compares both fields through JceUtil, clone makes a shallow copy, and
 * display prints both fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("ALL")
public final class WebSocketCommand extends JceStruct implements Cloneable {

    public WebSocketCommand() {
        this.iCmdType = 0;
        setICmdType(this.iCmdType);
        this.vData = null;
        setVData(this.vData);
    }

    public WebSocketCommand(int iCmdType, byte[] vData) {
        this.iCmdType = iCmdType;
        setICmdType(this.iCmdType);
        this.vData = vData;
        setVData(this.vData);
    }

    @SuppressWarnings("unchecked")
    public boolean equals(Object o) {
        boolean ret = true;
        if (this == o) {
            ret = true;
        } else if (o == null) {
            ret = false;
        } else if (getClass() != o.getClass()) {
            ret = false;
        } else {
            WebSocketCommand t = (WebSocketCommand)o;
            ret = (JceUtil.equals(this.iCmdType, t.iCmdType)) && (JceUtil.equals(this.vData, t.vData)) ? true : false;
        }
        return ret;
    }

    /**
     * Every instance hashes to 0. The exception is created only so that each call prints a stack
     * trace.
     */
    public int hashCode() {
        int ret = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return ret;
    }

    /**
     * Object.clone is shallow, so the copy shares the same vData array with this instance.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不会出现
        } 
        return o;
    }

    public String className() {
        return "YaoGuo.WebSocketCommand";
    }

    public String fullClassName() {
        return "tv.master.jce.WebSocketCommand";
    }

    public int iCmdType = 0;

    public byte vData[] = null;


    public int getICmdType() {
        return this.iCmdType;
    }


    public void setICmdType(int iCmdType) {
        this.iCmdType = iCmdType;
    }


    public byte[] getVData() {
        return this.vData;
    }


    public void setVData(byte[] vData) {
        this.vData = vData;
    }




    public void writeTo(JceOutputStream _os) {
        // The payload is written at tag 1 only when it is non-null, so a command with no payload
        // is stored as the type alone.
        _os.write(this.iCmdType, 0);
        if (null != this.vData) {
            _os.write(this.vData, 1);
        }
    }

    /**
     * A one-byte sample array shared by all instances. readFrom passes it to the stream so the
     * read at tag 1 is typed as a byte array, and it is built lazily on the first read.
     */
    static byte[] cache_vData;

    public void readFrom(JceInputStream _is) {
        // Both tags are read with the required flag set to false, so neither field has to be
        // present in the input.
        this.setICmdType(_is.read(this.iCmdType, 0, false));
        if (null == cache_vData) {
            cache_vData = new byte[1];
            cache_vData[0] = (byte)0;
        }
        this.setVData(_is.read(cache_vData, 1, false));
    }



    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCmdType, "iCmdType");
        _ds.display(this.vData, "vData");
    }


}
