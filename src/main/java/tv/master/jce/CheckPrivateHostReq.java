/*
 * Pairs a UserId with a private host string and encodes them as a Jce struct, with the user under
 * tag 0 and the host under tag 1. readFrom reads those same tags back through the setters. The
 * user is decoded against the static cache_tId template, which is created on first use and shared
 * by every instance. equals compares both fields, display prints them by name, and clone yields a
 * shallow copy that shares the UserId.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckPrivateHostReq extends JceStruct implements Cloneable
{

    public String className() {
        return "YaoGuo.CheckPrivateHostReq";
    }

    public String fullClassName() {
        return "tv.master.jce.CheckPrivateHostReq";
    }

    /**
     * Passes the field defaults through the setters, leaving tId null and sPrivateHost empty.
     */
    public CheckPrivateHostReq() {
        setTId(this.tId);
        setSPrivateHost(this.sPrivateHost);
    }

    public CheckPrivateHostReq(UserId tId, String sPrivateHost) {
        setTId(tId);
        setSPrivateHost(sPrivateHost);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSPrivateHost() {
        return this.sPrivateHost;
    }

    public void setSPrivateHost(String sPrivateHost) {
        this.sPrivateHost = sPrivateHost;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        CheckPrivateHostReq t = (CheckPrivateHostReq)o;
        return (JceUtil.equals(this.tId, t.tId)) && 
          (JceUtil.equals(this.sPrivateHost, t.sPrivateHost));
    }

    public int hashCode()
    {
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
            assert (false);
        }
        return o;
    }

    /**
     * Either field is omitted when null, but an empty host string is still written under tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        if (this.sPrivateHost != null)
            _os.write(this.sPrivateHost, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId)_is.read(cache_tId, 0, false));
        // Tag 1 is read with the required flag false, which matches writeTo, since writeTo can
        // leave that tag out.
        setSPrivateHost(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sPrivateHost, "sPrivateHost");
    }

    public UserId tId = null;
    public String sPrivateHost = "";

    /**
     * One static template shared by all instances, so readFrom allocates it only once.
     */
    static UserId cache_tId;
}
