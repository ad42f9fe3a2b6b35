/*
 * Pairs one live broadcast's info with the questions asked during it, as a Jce struct written to
 * and read from a tagged stream. writeTo and readFrom must agree on the tags: liveInfo is tag 0
 * and questions is tag 1. The static cache fields are sample objects that readFrom hands to the
 * stream so it knows which types to build.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LessonWithQuestions extends JceStruct implements Cloneable
{
	/**
	 * Sample object handed to the stream in readFrom so that tag 0 decodes as a LiveInfo.
	 */
	static LiveInfo cache_liveInfo = new LiveInfo();
	static ArrayList<LessonQuestion> cache_questions;

	//直播信息
	public LiveInfo liveInfo = null;

	//直播中点播提问的 问题列表
	public ArrayList<LessonQuestion> questions = null;


	public String className()
	{
		return "YaoGuo.LessonWithQuestions";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonWithQuestions";
	}

	public LessonWithQuestions()
	{

	}

	public LessonWithQuestions(LiveInfo liveInfo, ArrayList<LessonQuestion> questions)
	{
		this.liveInfo = liveInfo;
		this.questions = questions;
	}

	public LiveInfo getLiveInfo()
	{
		return liveInfo;
	}

	public void setLiveInfo(LiveInfo liveInfo)
	{
		this.liveInfo = liveInfo;

	}

	public ArrayList<LessonQuestion> getQuestions()
	{
		return questions;
	}

	public void setQuestions(ArrayList<LessonQuestion> questions)
	{
		this.questions = questions;

	}
	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		LessonWithQuestions t = (LessonWithQuestions) o;
		return (
				JceUtil.equals(liveInfo, t.liveInfo) && JceUtil.equals((Object) questions, (Object) t.questions));
	}

	@Override
	public int hashCode()
	{
		// Every instance hashes to 0, so equal objects get equal hashes; each call also prints a
		// stack trace from the exception it throws and catches.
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

	@Override
	public Object clone()
	{
		// If super.clone() throws and assertions are off, the assert does nothing and null is
		// returned.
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

	@Override
	public void writeTo(JceOutputStream _os)
    {
		// A null field is left out of the stream; readFrom marks both tags as not required, so the
		// data still decodes.
		if (null != this.liveInfo) {
			_os.write(liveInfo, 0);
		}
		if (null != this.questions) {
			_os.write(questions, 1);
		}

	}

	static
	{
		// The list gets one element so the stream can tell from it what type to decode each item
		// of tag 1 into.
		cache_questions = new ArrayList<LessonQuestion>();
		LessonQuestion  lq = new LessonQuestion();
		cache_questions.add(lq);

	}

	@Override
	public void readFrom(JceInputStream _is)
    {
		this.liveInfo = (LiveInfo) _is.read(cache_liveInfo, 0, false);
		// The cast is unchecked; the element type comes from the sample list built in the static
		// block.
		this.questions = (ArrayList<LessonQuestion>) _is.read((Object) cache_questions, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
    {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(liveInfo, "liveInfo");
		_ds.display(questions, "questions");

	}

}
