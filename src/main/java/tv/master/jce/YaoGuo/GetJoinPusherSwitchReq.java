package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/*
 * 获取混流开关请求
 * tId 账号ID		
 * lessonId 课程ID 不为空付费课程，需验证是否付费者
 */
public final class GetJoinPusherSwitchReq extends JceStruct implements Cloneable {

    /**
     * Shared read template for tag 0, built once in the static block below.
     */
    static UserId cache_tId;
    
    public String className()
    {
        return "YaoGuo.GetJoinPusherSwitchReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.GetJoinPusherSwitchReq";
    }



    public GetJoinPusherSwitchReq()
    {
    }
    
    /**
     * lessonId is an int, so it is never null, and the value is stored unchecked.
     */
    public GetJoinPusherSwitchReq(UserId tId, int lessonId)
    {
        this.tId = tId;
        this.lessonId = lessonId;
    }

    public UserId getTId()
    {
        return tId;
    }

    public void setTId(UserId tId)
    {
        this.tId = tId;
    }

    public int getLessonId()
    {
        return lessonId;
    }

    public void setLessonId(int lessonId)
    {
        this.lessonId = lessonId;
    }

    public boolean equals(Object o)
    {
        if (o == null) return false;
        GetJoinPusherSwitchReq rsp = (GetJoinPusherSwitchReq) o;
        return 
				e.a( tId, rsp.tId)
				&& 
				e.a( lessonId, rsp.lessonId);

    }

    /**
     * Constant 0 for every instance, and each call prints a stack trace.
     */
    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)  {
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
        }
        catch(CloneNotSupportedException e)
        {
            assert false; // impossible
        }
        return o;
    }

    /**
     * tId goes out under tag 0 only when non-null. lessonId is always written under tag 1, zero
     * included. The tag numbers must match readFrom.
     */
    public void writeTo(d _os)
    {
        if (tId != null)
        {
            _os.a((JceStruct) tId, 0);
        }
        _os.a( lessonId, 1);
    }

    public void readFrom(c _is)
    {
        tId = (UserId) _is.b(cache_tId, 0, false);
        lessonId = (int) _is.a(lessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a( tId, "tId");
        _ds.a( lessonId, "lessonId");
    }
    public UserId tId;
    public int lessonId;

    static
    {
        cache_tId = new UserId();
    }

}
