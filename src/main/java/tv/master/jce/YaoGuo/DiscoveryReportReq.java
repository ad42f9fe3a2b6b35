/*
 * Carries a report about one discovery entry: the user, the entry id, a report type, and a state
 * whose codes are listed in DiscoveryReportState. writeTo puts these under tags 0 to 3, and
 * readFrom reads the same tags back. The user struct is decoded through a shared static UserId
 * template.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/*
    发现上报请求
*/
public final class DiscoveryReportReq extends JceStruct implements Cloneable
{
	// 用户信息
	// @alias=tId
	public UserId tId = null;

	// 发现全局唯一ID
	// @alias=discoveryId
	public int discoveryId = 0;

	// 上报类型
	// @alias=tp
	public int tp = 0;

	// 上报状态 可参考DiscoveryReportState
	// @alias=state
	public int state = 0;

	public String className()
	{
		return "YaoGuo.DiscoveryReportReq";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.DiscoveryReportReq";
	}

	public DiscoveryReportReq()
	{
	}

	public DiscoveryReportReq(UserId tId, int discoveryId, int tp, int state)
	{
		this.tId = tId;
		this.discoveryId = discoveryId;
		this.tp = tp;
		this.state = state;
	}

	public UserId getTId()
	{
		return tId;
	}

	public void setTId(UserId tId)
	{
		this.tId = tId;
	}

	public int getDiscoveryId()
	{
		return discoveryId;
	}

	public void setDiscoveryId(int discoveryId)
	{
		this.discoveryId = discoveryId;
	}

	public int getTp()
	{
		return tp;
	}

	public void setTp(int tp)
	{
		this.tp = tp;
	}

	public int getState()
	{
		return state;
	}

	public void setState(int state)
	{
		this.state = state;
	}

	public boolean equals(Object o)
	{
		if(o == null){
			return false;
		}

		// Null gives false. Otherwise all four fields, the user struct included, must match
		// through JceUtil.equals.
		DiscoveryReportReq t = (DiscoveryReportReq) o;
		return (
			com.duowan.taf.jce.JceUtil.equals(tId, t.tId) &&
			com.duowan.taf.jce.JceUtil.equals(discoveryId, t.discoveryId) &&
			com.duowan.taf.jce.JceUtil.equals(tp, t.tp) &&
			com.duowan.taf.jce.JceUtil.equals(state, t.state) &&

			true
		);
	}

	public int hashCode()
	{
		try{
			throw new Exception("Need define key first!");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone()
	{
		Object o = null;
		try{
			o = super.clone();
		}catch(CloneNotSupportedException ex){
            assert false; // не должно быть такого никогда
		}
		return o;
	}

	/**
	 * The user struct is skipped when null, so tag 0 may be absent; the three ints are written
	 * unconditionally.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(discoveryId, 1);
		_os.write(tp, 2);
		_os.write(state, 3);
	}

	/**
	 * Static template shared by all instances and passed to the stream to decode the UserId at tag
	 * 0.
	 */
	static UserId tIdCache = new UserId();

	static int tpCache = 0;

	static int stateCache = 0;

	/**
	 * Tag numbers must stay paired with writeTo; every read passes false, marking its tag as
	 * optional.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.tId = (UserId) _is.read(tIdCache, 0, false);
		this.discoveryId = _is.read(this.discoveryId, 1, false);
		this.tp = _is.read(this.tp, 2, false);
		this.state = _is.read(this.state, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(discoveryId, "discoveryId");
		_ds.display(tp, "tp");
		_ds.display(state, "state");
	}

}
