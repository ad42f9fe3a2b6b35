/*
 * Extends the status reply. It keeps roomStatus and joinStatus under tags 0 and 1 and adds stage,
 * nextStageTime, actionIdx and nextActionIdx under tags 2 to 5. Unlike GetMultTrainingStatusRsp,
 * readFrom marks all six tags as required, so a payload with only the first two tags fails to
 * decode as this type. Every field is an int, so writeTo has no null checks and no static template
 * is needed. display prints the six fields in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
*互动课程状态，含阶段及动作索引
*/
public final class GetMultTrainingStatusV2Rsp extends JceStruct implements Cloneable
{
	public int roomStatus = 0;

	public int joinStatus = 0;

	public int stage = 0;

	public int nextStageTime = 0;

	public int actionIdx = 0;

	public int nextActionIdx = 0;

	public String className()
	{
		return "YaoGuo.GetMultTrainingStatusV2Rsp";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.GetMultTrainingStatusV2Rsp";
	}

	public GetMultTrainingStatusV2Rsp()
	{
	}

	public GetMultTrainingStatusV2Rsp(int roomStatus, int joinStatus, int stage, int nextStageTime, int actionIdx, int nextActionIdx)
	{
		this.roomStatus = roomStatus;
		this.joinStatus = joinStatus;
		this.stage = stage;
		this.nextStageTime = nextStageTime;
		this.actionIdx = actionIdx;
		this.nextActionIdx = nextActionIdx;
	}

	public int getRoomStatus()
	{
		return roomStatus;
	}

	public void setRoomStatus(int roomStatus)
	{
		this.roomStatus = roomStatus;
	}

	public int getJoinStatus()
	{
		return joinStatus;
	}

	public void setJoinStatus(int joinStatus)
	{
		this.joinStatus = joinStatus;
	}

	public int getStage()
	{
		return stage;
	}

	public void setStage(int stage)
	{
		this.stage = stage;
	}

	public int getNextStageTime()
	{
		return nextStageTime;
	}

	public void setNextStageTime(int nextStageTime)
	{
		this.nextStageTime = nextStageTime;
	}

	public int getActionIdx()
	{
		return actionIdx;
	}

	public void setActionIdx(int actionIdx)
	{
		this.actionIdx = actionIdx;
	}

	public int getNextActionIdx()
	{
		return nextActionIdx;
	}

	public void setNextActionIdx(int nextActionIdx)
	{
		this.nextActionIdx = nextActionIdx;
	}

	/**
	 * Compares all six ints through JceUtil and stops at the first mismatch. The argument is cast
	 * without checking its class.
	 */
	public boolean equals(Object o)
	{
		if (null == o)
		{
			return false;
		}

		GetMultTrainingStatusV2Rsp t = (GetMultTrainingStatusV2Rsp) o;
		return (
		        com.duowan.taf.jce.JceUtil.equals(roomStatus, t.roomStatus) && 
		        com.duowan.taf.jce.JceUtil.equals(joinStatus, t.joinStatus) && 
		        com.duowan.taf.jce.JceUtil.equals(stage, t.stage) && 
		        com.duowan.taf.jce.JceUtil.equals(nextStageTime, t.nextStageTime) && 
		        com.duowan.taf.jce.JceUtil.equals(actionIdx, t.actionIdx) && 
		        com.duowan.taf.jce.JceUtil.equals(nextActionIdx, t.nextActionIdx));
	}

	/**
	 * Returns 0 for every instance after printing the stack trace of an exception it throws and
	 * catches itself.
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
	 * Tags 0 and 1 use the same numbers as the older status reply. Tags 2 to 5 follow in
	 * declaration order and must match readFrom one for one.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.write(roomStatus, 0);
		_os.write(joinStatus, 1);
		_os.write(stage, 2);
		_os.write(nextStageTime, 3);
		_os.write(actionIdx, 4);
		_os.write(nextActionIdx, 5);
	}

	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		// Every tag is required. For example, a stream holding only tags 0 and 1, as the older
		// reply writes them, fails at the read of tag 2 rather than leaving stage at 0.
		this.roomStatus = _is.read(this.roomStatus, 0, true);
		this.joinStatus = _is.read(this.joinStatus, 1, true);
		this.stage = _is.read(this.stage, 2, true);
		this.nextStageTime = _is.read(this.nextStageTime, 3, true);
		this.actionIdx = _is.read(this.actionIdx, 4, true);
		this.nextActionIdx = _is.read(this.nextActionIdx, 5, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		// Fields are printed in the same order as their tags, so the dump reads like the encoded
		// layout.
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(roomStatus, "roomStatus");
		_ds.display(joinStatus, "joinStatus");
		_ds.display(stage, "stage");
		_ds.display(nextStageTime, "nextStageTime");
		_ds.display(actionIdx, "actionIdx");
		_ds.display(nextActionIdx, "nextActionIdx");
	}

}
