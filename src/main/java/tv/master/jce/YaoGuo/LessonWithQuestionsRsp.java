/*
 * Response that wraps a list of lessons, each paired with its questions, and serialises it as a
 * single Jce tag. Tag 0 carries data in both writeTo and readFrom. The static block fills
 * cache_data before any read, and readFrom passes it to the stream as a type sample.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LessonWithQuestionsRsp extends JceStruct implements Cloneable
{
	static ArrayList<LessonWithQuestions> cache_data;

	//数据列表
	public ArrayList<LessonWithQuestions> data = null;


	public String className()
	{
		return "YaoGuo.LessonWithQuestionsRsp";
	}

	public String fullClassName() {
		return "tv.master.jce.YaoGuo.LessonWithQuestionsRsp";
	}

	public LessonWithQuestionsRsp()
	{

	}

	public LessonWithQuestionsRsp(ArrayList<LessonWithQuestions> data)
	{
		this.data = data;
	}

	public ArrayList<LessonWithQuestions> getData()
	{
		return data;
	}

	public void setData(ArrayList<LessonWithQuestions> data)
	{
		this.data = data;

	}
	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;

		LessonWithQuestionsRsp t = (LessonWithQuestionsRsp) o;
		return (
				JceUtil.equals((Object) data, (Object) t.data));
	}

	@Override
	public int hashCode()
	{
		// Returns 0 for every instance and prints a stack trace on each call.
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
		// Null is returned only if super.clone() throws while assertions are disabled.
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
		// A null list writes nothing; because readFrom reads tag 0 as not required, the data still
		// decodes.
		if (null != this.data) {
			_os.write(data, 0);
		}

	}

	static
	{
		// The single blank LessonWithQuestions element tells the stream what type to build for
		// each item in the list.
		cache_data = new ArrayList<LessonWithQuestions>();
		LessonWithQuestions lq = new LessonWithQuestions();
		cache_data.add(lq);

	}

	@Override
	public void readFrom(JceInputStream _is)
    {
		this.data = (ArrayList<LessonWithQuestions>) _is.read((Object) cache_data, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
    {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(data, "data");

	}

}
