/*
 * Reply holding a list of GameInfo, which writeTo writes as a Jce collection under tag 0 when the
 * list is not null. readFrom reads tag 0 back as an optional field, passing a shared one-element
 * sample list so the stream knows the element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

@SuppressWarnings({"ALL", "FieldNamingConvention"})
public final class QueryGameListRsp
		extends JceStruct
		implements Cloneable {
	public ArrayList<GameInfo> vGameInfo = null;

	// The single GameInfo added below exists to give the reader the element type of the list at
	// tag 0.
	static ArrayList<GameInfo> cache_vGameInfo;
	static {
		cache_vGameInfo = new ArrayList<GameInfo>();
		GameInfo info = new GameInfo();
		cache_vGameInfo.add(info);
	}

	public String className() {
		return "YaoGuo.QueryGameListRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.QueryGameListRsp";
	}

	public QueryGameListRsp() {
	}

	public QueryGameListRsp(ArrayList<GameInfo> vGameInfo) {
		this.vGameInfo = vGameInfo;
	}

	public ArrayList<GameInfo> getVGameInfo() {
		return this.vGameInfo;
	}

	public void setVGameInfo(ArrayList<GameInfo> vGameInfo) {
		this.vGameInfo = vGameInfo;
	}

	@Override
	public boolean equals(Object o) {
		if(o == null)
			return false;
		QueryGameListRsp t = (QueryGameListRsp) o;
		return (
				JceUtil.equals((Object) this.vGameInfo, (Object) t.vGameInfo)
		);
	}

	/**
	 * This method should be defined in each beans
	 */
	@Override
	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		}catch(Exception ex){
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try{
			// Object.clone is shallow, so the clone shares the same list object; changing the list
			// through one instance shows in the other.
			o = super.clone();
		}catch(CloneNotSupportedException ex){
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// The cast to Collection picks the stream's list-writing overload; a null list writes
		// nothing for tag 0.
		if (null != this.vGameInfo) {
			_os.write((Collection) vGameInfo, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Tag 0 must match writeTo; because the field is optional, a stream without tag 0 does not
		// make the read fail.
		this.vGameInfo = (ArrayList<GameInfo>) _is.read((Object) cache_vGameInfo , 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vGameInfo, "vGameInfo");
	}

}
