/*
 * Wraps one SessionInfo as the request for an anonymous login, carried as a Jce struct at tag 0.
 * writeTo emits the session only when it is set. readFrom decodes tag 0 using a static
 * SessionInfo, shared by all instances of this class, as the read template. equals compares only
 * that field, and display prints it.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LoginAnonymityReq extends JceStruct implements Cloneable
{
    public String className()
    {
        return "Master.LoginAnonymityReq";
    }
    public String fullClassName()
    {
        return "tv.master.jce.LoginAnonymityReq";
    }
    public SessionInfo tSessionInfo = null;

    /**
     * The field starts as null, so a request built this way writes nothing at all until a session
     * is set.
     */
    public LoginAnonymityReq()
    {
        setTSessionInfo(this.tSessionInfo);
    }
    public LoginAnonymityReq(SessionInfo tSessionInfo)
    {
        setTSessionInfo(tSessionInfo);
    }
    public SessionInfo getTSessionInfo()
    {
        return this.tSessionInfo;
    }
    public void setTSessionInfo(SessionInfo tSessionInfo)
    {
        this.tSessionInfo = tSessionInfo;
    }
    @Override
    public boolean  equals(Object o)
    {
        if (this == o) {
            return true;
        }
        if (o == null) { 
            return false;
        } 
        if (getClass() != o.getClass()) {
            return false ;
        }
        LoginAnonymityReq t = (LoginAnonymityReq) o;
        return (JceUtil.equals(this.tSessionInfo, t.tSessionInfo));
    }

    @Override
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
            assert false ;
        }
        return o;
    }

    /**
     * A null session is skipped entirely, which gives an empty struct body rather than an empty
     * SessionInfo at tag 0.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tSessionInfo) {
                _os.write(this.tSessionInfo, 0);
        }
    }

    /**
     * The template is created on first use and then kept for later reads. The result of read is
     * cast back to SessionInfo before it is stored through the setter.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tSessionInfo) {
            cache_tSessionInfo = new SessionInfo();
        }
        this.setTSessionInfo((SessionInfo) _is.read(cache_tSessionInfo, 0, false));
    }
    /**
     * Static template for decoding tag 0, shared across every LoginAnonymityReq and set only by
     * readFrom.
     */
    static SessionInfo cache_tSessionInfo;
    @Override
    public void display(StringBuilder _os, int _level)
    {
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tSessionInfo, "tSessionInfo");
    }

}
