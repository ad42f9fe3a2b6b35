/*
 * Request asking for the joint-push switch state, sent as a Jce struct with the account tId at tag
 * 0 and lessonId at tag 1. lessonId is a plain int and is always written, so an unset value goes
 * out as 0. readFrom reads both tags in the same order as optional fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/*
 * 获取混流开关请求
 * tId 账号ID		
 * lessonId 课程ID 不为空付费课程，需验证是否付费者
 */
public final class GetJoinPusherSwitchReq extends JceStruct implements Cloneable {

    /**
     * Template that tells the stream to decode tag 0 as a UserId; it is filled in by the static
     * block.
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
     * Both values are stored as given, and tId may be null.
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
				JceUtil.equals( tId, rsp.tId)
				&& 
				JceUtil.equals( lessonId, rsp.lessonId);

    }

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

    public void writeTo(JceOutputStream _os)
    {
        // A null tId omits tag 0 entirely, while lessonId is still written at tag 1.
        if (tId != null)
        {
            _os.write((JceStruct) tId, 0);
        }
        _os.write( lessonId, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        tId = (UserId) _is.read(cache_tId, 0, false);
        // Tag 1 is optional; passing the existing lessonId keeps that value when the tag is
        // absent.
        lessonId = _is.read(lessonId, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( tId, "tId");
        _ds.display( lessonId, "lessonId");
    }
    public UserId tId;
    public int lessonId;

    /**
     * Creates the UserId template once when the class loads.
     */
    static
    {
        cache_tId = new UserId();
    }

}
