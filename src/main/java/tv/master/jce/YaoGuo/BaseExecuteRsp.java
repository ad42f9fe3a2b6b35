/*
 * Pairs a numeric result code with a message as a Jce struct. writeTo writes them under tags 0 and
 * 1, and readFrom reads them back from the same tags. The message is left out of the output when
 * it is null. equals compares both fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class BaseExecuteRsp extends JceStruct implements Cloneable
{
    public int code = 0;
    public String msg = "";

    public BaseExecuteRsp()
    {
    }

    public BaseExecuteRsp(int code, String msg)
    {
        setCode(code);
        setMsg(msg);
    }

    public String className()
    {
        return "YaoGuo.BaseExecuteRsp";
    }

    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.BaseExecuteRsp";
    }

    public int getCode()
    {
        return code;
    }

    public void setCode(int code)
    {
        this.code = code;
    }

    public String getMsg()
    {
        return msg;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    @Override
    public boolean equals(Object o)
    {
        boolean result = false;
        // Null gives false. Otherwise both code and msg must match.
        if (o == null) return false;
        BaseExecuteRsp that = (BaseExecuteRsp)o;
        result = JceUtil.equals(code, that.code) && JceUtil.equals(msg, that.msg);
        return result;
    }

    @Override
    public int hashCode()
    {
        // Prints a stack trace on each call and always returns 0.
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(code, 0);
        // A null msg puts no tag 1 on the wire. code is always written.
        if (msg != null)
        {
            _os.write(msg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // Both tags are optional when read. code falls back to its current value if tag 0 is
        // absent.
        this.setCode(_is.read(this.code, 0, false));
        this.setMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(code, "code");
        _ds.display(msg, "msg");
    }
}
