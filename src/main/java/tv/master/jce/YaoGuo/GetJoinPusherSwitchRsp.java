/*
 * Reply to the switch query, holding lessonId at Jce tag 0 and the switch type at tag 1. Both
 * fields are ints, so writeTo always emits both tags, and readFrom needs no template object,
 * unlike the request types that carry a UserId.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/*
 * 获取混流开关返回
 * lessonId 课程ID	
 * type 类型 0关闭 1打开
 */
public final class GetJoinPusherSwitchRsp extends JceStruct implements Cloneable {

    public String className()
    {
        return "YaoGuo.GetJoinPusherSwitchRsp";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.GetJoinPusherSwitchRsp";
    }



    public GetJoinPusherSwitchRsp()
    {
    }
    
    /**
     * Stores both ints as given. Nothing checks that type is 0 or 1.
     */
    public GetJoinPusherSwitchRsp(int lessonId, int type)
    {
        this.lessonId = lessonId;
        this.type = type;
    }

    public int getLessonId()
    {
        return lessonId;
    }

    public void setLessonId(int lessonId)
    {
        this.lessonId = lessonId;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public boolean equals(Object o)
    {
        if (o == null) return false;
        GetJoinPusherSwitchRsp rsp = (GetJoinPusherSwitchRsp) o;
        return 
				JceUtil.equals( lessonId, rsp.lessonId)
				&& 
				JceUtil.equals( type, rsp.type);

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
        // The tag order here (0, then 1) must match readFrom; swapping the tags would decode
        // lessonId as type.
        _os.write( lessonId, 0);
        _os.write( type, 1);
    }

    public void readFrom(JceInputStream _is)
    {
        // Both tags are optional, so a missing tag leaves the field at its current value, which is
        // 0 for a fresh instance.
        lessonId = _is.read(lessonId, 0, false);
        type = _is.read(type, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display( lessonId, "lessonId");
        _ds.display( type, "type");
    }
    public int lessonId;
    /**
     * Any int sent by the peer is stored as is, with no range check.
     */
    public int type;

}
