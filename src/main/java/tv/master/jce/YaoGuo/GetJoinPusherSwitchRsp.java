package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/*
 * 获取混流开关返回
 * lessonId 课程ID	
 * type 类型 0关闭 1打开
 */
public final class GetJoinPusherSwitchRsp extends JceStruct implements Cloneable {

    /**
     * Short name without the tv.master.jce prefix. fullClassName carries the Java package path, so
     * a rename must update both.
     */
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

    /**
     * Any int is stored. Nothing limits type to the two values listed in the class comment.
     */
    public void setType(int type)
    {
        this.type = type;
    }

    public boolean equals(Object o)
    {
        if (o == null) return false;
        GetJoinPusherSwitchRsp rsp = (GetJoinPusherSwitchRsp) o;
        return 
				e.a( lessonId, rsp.lessonId)
				&& 
				e.a( type, rsp.type);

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

    /**
     * Both ints are always written, under tags 0 and 1, in the same order readFrom reads them.
     */
    public void writeTo(d _os)
    {
        _os.a( lessonId, 0);
        _os.a( type, 1);
    }

    public void readFrom(c _is)
    {
        lessonId = (int) _is.a(lessonId, 0, false);
        type = (int) _is.a(type, 1, false);
    }

    public void display(StringBuilder _os, int _level)
    {
        b _ds = new b(_os, _level);
        _ds.a( lessonId, "lessonId");
        _ds.a( type, "type");
    }
    public int lessonId;
    public int type;

}
