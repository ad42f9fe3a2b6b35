/*
 * Holds one integer flag from a blacklist check and converts it to and from the Jce tagged binary
 * form. writeTo stores the flag under tag 0 and readFrom reads tag 0 back, so a peer must use the
 * same tag. The class also supports field-wise equality, cloning and indented text output.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class IsPresenterInBlackListRsp extends JceStruct implements Cloneable
{
	/**
	 * Defaults to 0, and readFrom keeps that value when tag 0 is absent from the input.
	 */
	public int iFlag = 0;

	public String className()
	{
		return "YaoGuo.IsPresenterInBlackListRsp";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.IsPresenterInBlackListRsp";
	}

	public IsPresenterInBlackListRsp()
	{
	}

	public IsPresenterInBlackListRsp(int iFlag)
	{
		this.iFlag = iFlag;
	}

	public int getIFlag()
	{
		return iFlag;
	}

	public void setIFlag(int iFlag)
	{
		this.iFlag = iFlag;
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} 
		IsPresenterInBlackListRsp iIsPresenterInBlackListRsp = (IsPresenterInBlackListRsp) obj;
		return JceUtil.equals(this.iFlag, iIsPresenterInBlackListRsp.iFlag);
	}
	
	/**
	 * Returns 0 for every instance, after printing the stack trace of an exception it throws and
	 * catches itself.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}catch(Exception ex)
		{
			ex.printStackTrace();
		} 
		return 0;
	}

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            assert false; // 不可能走到这里
        }
        return o;
    }

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iFlag, 0);
	}

	public void readFrom(JceInputStream _is)
	{
		this.iFlag = _is.read(this.iFlag, 0, false);
	}

    public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iFlag, "iFlag");
	} 

}
