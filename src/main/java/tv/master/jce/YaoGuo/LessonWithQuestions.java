package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

public final class LessonWithQuestions extends JceStruct implements Cloneable
{
	/**
	 * Shared sample objects passed to every readFrom call. All instances see the same ones, so
	 * they should not be modified.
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

	/**
	 * Both arguments are kept by reference, not copied, so later changes to the caller's list show
	 * in this object.
	 */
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
				e.a(liveInfo, t.liveInfo) && e.a((Object) questions, (Object) t.questions));
	}

	/**
	 * Always returns 0, which stays consistent with equals for any field values. Every call also
	 * prints a stack trace.
	 */
	@Override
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

	@Override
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

	@Override
	public void writeTo(d _os)
    {
		// A null field is left out entirely. The index passed for each field here must stay equal
		// to the one readFrom passes for it.
		if (null != this.liveInfo) {
			_os.a(liveInfo, 0);
		}
		if (null != this.questions) {
			_os.a(questions, 1);
		}

	}

	static
	{
		cache_questions = new ArrayList<LessonQuestion>();
		LessonQuestion  lq = new LessonQuestion();
		cache_questions.add(lq);

	}

	@Override
	public void readFrom(c _is)
    {
		this.liveInfo = (LiveInfo) _is.b(cache_liveInfo, 0, false);
		this.questions = (ArrayList<LessonQuestion>) _is.a((Object) cache_questions, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
    {
		b _ds = new b(_os, _level);
		_ds.a(liveInfo, "liveInfo");
		_ds.a(questions, "questions");

	}

}
