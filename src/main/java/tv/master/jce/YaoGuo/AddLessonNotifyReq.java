/*
 * Holds a lesson record and an integer flag and moves them through the JCE tagged stream format.
 * writeTo puts tInfo at tag 0 and iFlag at tag 1, readFrom reads the same tags in the same order,
 * and display prints both fields by name. Both tags are read as optional, so the object can be
 * rebuilt from a stream that lacks either one.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class AddLessonNotifyReq extends JceStruct implements Cloneable
{
    public LessonInfo tInfo = null;
    public int iFlag = 0;
    
    public String className()
    {
        return "YaoGuo.AddLessonNotifyReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddLessonNotifyReq";
    }
    
    public AddLessonNotifyReq()
    {
    }
    
    public AddLessonNotifyReq(LessonInfo var_tInfo, int var_iFlag)
    {
        this.tInfo = var_tInfo;
        this.iFlag = var_iFlag;
    }
    
    public LessonInfo getTInfo()
    {
        return tInfo;
    }
    
    public void setTInfo(LessonInfo var_tInfo)
    {
        this.tInfo = var_tInfo;
    }
    
    public int getIFlag()
    {
        return iFlag;
    }
    
    public void setIFlag(int var_iFlag)
    {
        this.iFlag = var_iFlag;
    }
    
    public boolean equals(Object o)
    {
        // Any non-null argument is cast to this class, so passing another type throws
        // ClassCastException; after the cast, the fields are compared pairwise through JceUtil.
        if (null == o)
        {
            return false;
        }
        
        AddLessonNotifyReq nco = (AddLessonNotifyReq) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(tInfo, nco.tInfo) && 
               com.duowan.taf.jce.JceUtil.equals(iFlag, nco.iFlag) && 
               true);
    }
    
    public int hashCode()
    {
        // Returns 0 for every instance and prints the stack trace of a locally thrown exception on
        // each call.
        try
        {
            throw new Exception("Need define key first!");
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
            assert false; // impossible
        }
        return o;
    }
    
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
    {
        // A null tInfo writes nothing for tag 0, so a reader finds that tag absent rather than
        // finding an empty struct.
        if (null != this.tInfo)
        {
            _os.write(tInfo, 0);
        }
        _os.write(iFlag, 1);
    }
    
    static LessonInfo cache_tInfo = new LessonInfo();
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        tInfo = (LessonInfo) _is.read(cache_tInfo, 0, false);
        iFlag = _is.read(iFlag, 1, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tInfo, "tInfo");
        _ds.display(iFlag, "iFlag");
    }
    
}
