/*
 * Carries the setup of a multi-person training lesson: a lesson id, three int durations and a list
 * of MultTrainingAction entries. writeTo encodes the five fields under tags 0 to 4 in declaration
 * order, and readFrom decodes the same tags. readFrom marks all five tags as required, so a stream
 * lacking any one of them fails to decode. The static cache_actions list holds one empty
 * MultTrainingAction, which gives the decoder an element type for the list. display prints the
 * same fields by name into a text dump.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

/**
*互动课程配置
*/
public final class GetMultTrainingConfigRsp extends JceStruct implements Cloneable
{
	/**
	*课程id
	*/
	public int lessonId = 0;

	/**
	*时长
	*/
	public int duration = 0;

	/**
	*等待用户加入时间
	*/
	public int waitJoinDuration = 0;

	/**
	*准备（动作检测准备）时间
	*/
	public int detectionDuration = 0;

	/**
	*动作
	*/
	public ArrayList<MultTrainingAction> actions = null;

	public String className()
	{
		return "YaoGuo.GetMultTrainingConfigRsp";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.GetMultTrainingConfigRsp";
	}

	public GetMultTrainingConfigRsp()
	{
	}

	public GetMultTrainingConfigRsp(int lessonId, int duration, int waitJoinDuration, int detectionDuration, ArrayList<MultTrainingAction> actions)
	{
		this.lessonId = lessonId;
		this.duration = duration;
		this.waitJoinDuration = waitJoinDuration;
		this.detectionDuration = detectionDuration;
		this.actions = actions;
	}

	public int getLessonId()
	{
		return lessonId;
	}

	public void setLessonId(int lessonId)
	{
		this.lessonId = lessonId;
	}

	public int getDuration()
	{
		return duration;
	}

	public void setDuration(int duration)
	{
		this.duration = duration;
	}

	public int getWaitJoinDuration()
	{
		return waitJoinDuration;
	}

	public void setWaitJoinDuration(int waitJoinDuration)
	{
		this.waitJoinDuration = waitJoinDuration;
	}

	public int getDetectionDuration()
	{
		return detectionDuration;
	}

	public void setDetectionDuration(int detectionDuration)
	{
		this.detectionDuration = detectionDuration;
	}

	public ArrayList<MultTrainingAction> getActions()
	{
		return actions;
	}

	public void setActions(ArrayList<MultTrainingAction> actions)
	{
		this.actions = actions;
	}

	/**
	 * Compares the fields one at a time through JceUtil. A non-null argument must be of this
	 * class, because it is cast without a type check.
	 */
	public boolean equals(Object o)
	{
		if (null == o)
		{
			return false;
		}

		GetMultTrainingConfigRsp t = (GetMultTrainingConfigRsp) o;
		return (
		        com.duowan.taf.jce.JceUtil.equals(lessonId, t.lessonId) && 
		        com.duowan.taf.jce.JceUtil.equals(duration, t.duration) && 
		        com.duowan.taf.jce.JceUtil.equals(waitJoinDuration, t.waitJoinDuration) && 
		        com.duowan.taf.jce.JceUtil.equals(detectionDuration, t.detectionDuration) && 
		        com.duowan.taf.jce.JceUtil.equals((Object) actions, (Object) t.actions));
	}

	/**
	 * Throws and catches its own exception only to print a stack trace, then returns 0 for every
	 * instance, so equal objects still share a hash code.
	 */
	public int hashCode()
	{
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

	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false; // impossible
		}
		return o;
	}

	/**
	 * These tag numbers must stay in step with readFrom, because a peer decodes each field by tag
	 * and not by position.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.write(lessonId, 0);
		_os.write(duration, 1);
		_os.write(waitJoinDuration, 2);
		_os.write(detectionDuration, 3);
		_os.write(actions, 4);
	}

	/**
	 * Built once when the class loads and shared by every instance. It is only handed to the
	 * stream as a template for the list's element type.
	 */
	static ArrayList<MultTrainingAction> cache_actions;
	
	static 
	{
		cache_actions = new ArrayList<MultTrainingAction>();
		MultTrainingAction vType0 = new MultTrainingAction();
		cache_actions.add(vType0);

	}
	
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Each primitive read passes the field's current value as its default. Because required is
		// true, a missing tag makes the read fail instead of falling back to that default.
		this.lessonId = _is.read(this.lessonId, 0, true);
		this.duration = _is.read(this.duration, 1, true);
		this.waitJoinDuration = _is.read(this.waitJoinDuration, 2, true);
		this.detectionDuration = _is.read(this.detectionDuration, 3, true);
		this.actions = (ArrayList<MultTrainingAction>) _is.read((Object) cache_actions, 4, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(lessonId, "lessonId");
		_ds.display(duration, "duration");
		_ds.display(waitJoinDuration, "waitJoinDuration");
		_ds.display(detectionDuration, "detectionDuration");
		_ds.display(actions, "actions");
	}

}
