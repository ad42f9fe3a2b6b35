/*
 * Sends a session together with a password as a Jce struct, with the session at tag 0 and the
 * password at tag 1. writeTo skips whichever field is null. readFrom decodes the session through a
 * static SessionInfo template, created on first use and shared by every LoginOwnReq, then reads
 * the password. equals compares both fields, and display prints them.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LoginOwnReq  extends JceStruct  implements Cloneable
{
    public String className()
    {
        return "Master.LoginOwnReq";
    }
    public String fullClassName()
    {
        return "tv.master.jce.LoginOwnReq";
    }
    public SessionInfo tSessionInfo = null;

    public String sPassword = "";

    /**
     * The setters re-store the initial values, leaving the session null and the password as the
     * empty string.
     */
    public LoginOwnReq()
    {
        setTSessionInfo(this.tSessionInfo);
        setSPassword(this.sPassword);
    }
    public LoginOwnReq(SessionInfo tSessionInfo, String sPassword)
    {
        setTSessionInfo(tSessionInfo);
        setSPassword(sPassword);
    }
    public SessionInfo getTSessionInfo()
    {
        return this.tSessionInfo;
    }
    public void setTSessionInfo(SessionInfo tSessionInfo)
    {
        this.tSessionInfo = tSessionInfo;
    }
    public String getSPassword()
    {
        return this.sPassword;
    }
    public void setSPassword(String sPassword)
    {
        this.sPassword = sPassword;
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
        LoginOwnReq t = (LoginOwnReq) o;
        // Equal when the runtime classes match and both the session and the password compare equal
        // under JceUtil.equals.
        return (JceUtil.equals(this.tSessionInfo, t.tSessionInfo) && JceUtil.equals(this.sPassword, t.sPassword));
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
     * Each field is optional on the wire. For example, a request with no session but with a
     * password carries only tag 1.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        if (null != this.tSessionInfo) {
            _os.write(this.tSessionInfo, 0);
        }
        if (null != this.sPassword) {
            _os.write(this.sPassword, 1);
        }
    }

    /**
     * The shared template is created once and then reused. The tag numbers must match writeTo,
     * with the session at 0 and the password at 1.
     */
    @Override
    public void readFrom(JceInputStream _is)
    {
        if (null == cache_tSessionInfo) {
            cache_tSessionInfo = new SessionInfo();
        }
        this.setTSessionInfo((SessionInfo) _is.read(cache_tSessionInfo, 0, false));
        this.setSPassword(_is.readString(1, false));
    }
    /**
     * Static read template for tag 0, shared across instances and assigned only inside readFrom.
     */
    static SessionInfo cache_tSessionInfo;
    @Override
    public void display(StringBuilder _os, int _level)
    {
    	JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tSessionInfo, "tSessionInfo");
        _ds.display(sPassword, "sPassword");
    }

}
