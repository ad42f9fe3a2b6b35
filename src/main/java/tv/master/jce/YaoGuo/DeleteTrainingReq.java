/*
 * Holds a UserId and an int trainingId and encodes them as Jce tags 0 and 1, with readFrom
 * expecting the tags that writeTo writes.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class DeleteTrainingReq extends JceStruct implements Cloneable {

	public String className() {
		return "YaoGuo.DeleteTrainingReq";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.DeleteTrainingReq";
	}

	public DeleteTrainingReq() {
	}

	public DeleteTrainingReq(UserId tId, int trainingId) {
		this.tId = tId;
		this.trainingId = trainingId;
	}

	/**
	 * Equal when tId and trainingId both match under JceUtil.equals.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		DeleteTrainingReq other = (DeleteTrainingReq) obj;
		return JceUtil.equals(tId, other.tId) && JceUtil.equals(trainingId, other.trainingId);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert (false);
		}
		return o;
	}

	public UserId tId;

	public UserId getTId() {
		return tId;
	}

	public void setTId(UserId tId) {
		this.tId = tId;
	}

	public int trainingId;

	public int getTrainingId() {
		return trainingId;
	}

	public void setTrainingId(int trainingId) {
		this.trainingId = trainingId;
	}

	/**
	 * tId is written only when non-null, so a request built with the no-argument constructor
	 * carries tag 1 alone.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != tId) {
			_os.write(tId, 0);
		}
		_os.write(trainingId, 1);
	}

	/**
	 * Static UserId template for decoding tag 0, shared across all instances.
	 */
	static UserId cache_tId = new UserId();

	/**
	 * Tags are optional; a missing tag 1 leaves trainingId at its prior value, which is 0 for a
	 * new object.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		this.tId = (UserId) _is.read(cache_tId, 0, false);
		this.trainingId = _is.read(this.trainingId, 1, false);
	}

	/**
	 * Appends both fields with name labels at indentation level _level.
	 */
	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tId, "tId");
		_ds.display(trainingId, "trainingId");
	}

}
