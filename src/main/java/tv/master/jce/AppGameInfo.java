/*
 * Holds one game's record (an id, several name and image strings, and a map from integer keys to
 * package names) and converts it to and from the Jce tagged binary format. writeTo emits each
 * field under a fixed tag from 0 to 6. readFrom reads the same tags back in the same ascending
 * order, so tag numbers in both methods must change together. display renders the fields as
 * indented text, and equals compares all seven fields.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

//游戏信息
public final class AppGameInfo extends com.duowan.taf.jce.JceStruct implements Cloneable
{

	/**
	 * Returns a schema-qualified name whose prefix differs from the Java package name that
	 * fullClassName returns.
	 */
	public String className()
	{
		return "YaoGuo.AppGameInfo";
	}

	public String fullClassName()
	{
		return "tv.master.jce.AppGameInfo";
	}


	//游戏ID
	public int iGameId = 0;

	//游戏全称
	public String sFullName = "";

	//游戏短名
	public String sShortName = "";

	//游戏名
	public String sHostName = "";

	//游戏原图
	public String sGameImage = "";

	//游戏圆角标
	public String sGameImageIcon = "";

	//包名
	public Map<Integer, String> mPackageName = null;

	/**
	 * Passes each field's own initial value through its setter, so a fresh instance holds 0, empty
	 * strings and a null map.
	 */
	public AppGameInfo()
	{
		setIGameId(this.iGameId);
		setSFullName(this.sFullName);
		setSShortName(this.sShortName);
		setSHostName(this.sHostName);
		setSGameImage(this.sGameImage);
		setSGameImageIcon(this.sGameImageIcon);
		setMPackageName(this.mPackageName);
	}

	/**
	 * Stores the arguments as given with no checks; the map reference itself is kept, so later
	 * changes to the caller's map show through here.
	 */
	public AppGameInfo(int iGameId, String sFullName, String sShortName, String sHostName, String sGameImage, String sGameImageIcon, Map<Integer, String> mPackageName)
	{
		setIGameId(iGameId);
		setSFullName(sFullName);
		setSShortName(sShortName);
		setSHostName(sHostName);
		setSGameImage(sGameImage);
		setSGameImageIcon(sGameImageIcon);
		setMPackageName(mPackageName);
	}

	public int getIGameId()
	{
		return iGameId;
	}

	public void setIGameId(int iGameId)
	{
		this.iGameId = iGameId;
	}

	public String getSFullName()
	{
		return sFullName;
	}

	public void setSFullName(String sFullName)
	{
		this.sFullName = sFullName;
	}

	public String getSShortName()
	{
		return sShortName;
	}

	public void setSShortName(String sShortName)
	{
		this.sShortName = sShortName;
	}

	public String getSHostName()
	{
		return sHostName;
	}

	public void setSHostName(String sHostName)
	{
		this.sHostName = sHostName;
	}

	public String getSGameImage()
	{
		return sGameImage;
	}

	public void setSGameImage(String sGameImage)
	{
		this.sGameImage = sGameImage;
	}

	public String getSGameImageIcon()
	{
		return sGameImageIcon;
	}

	public void setSGameImageIcon(String sGameImageIcon)
	{
		this.sGameImageIcon = sGameImageIcon;
	}

	public Map<Integer, String> getMPackageName()
	{
		return mPackageName;
	}

	public void setMPackageName(Map<Integer, String> mPackageName)
	{
		this.mPackageName = mPackageName;
	}

	/**
	 * Equal only when the other object has exactly this class and all seven fields match pairwise
	 * through JceUtil.equals, the package map included.
	 */
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		AppGameInfo t = (AppGameInfo) o;
		return (
				  com.duowan.taf.jce.JceUtil.equals(this.iGameId, t.iGameId)
		   && com.duowan.taf.jce.JceUtil.equals(this.sFullName, t.sFullName)
		   && com.duowan.taf.jce.JceUtil.equals(this.sShortName, t.sShortName)
		   && com.duowan.taf.jce.JceUtil.equals(this.sHostName, t.sHostName)
		   && com.duowan.taf.jce.JceUtil.equals(this.sGameImage, t.sGameImage)
		   && com.duowan.taf.jce.JceUtil.equals(this.sGameImageIcon, t.sGameImageIcon)
		   && com.duowan.taf.jce.JceUtil.equals(this.mPackageName, t.mPackageName)
		);
	}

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
			assert false;
		}
		return o;
	}

	/**
	 * The game id is always written at tag 0, while each string and the map is written only when
	 * non-null. A null field therefore produces no tag at all, not an empty value; for example,
	 * with mPackageName null the output ends after tag 5.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.iGameId, 0);
		if (null != this.sFullName)
		{
			_os.write(this.sFullName, 1);
		}
		if (null != this.sShortName)
		{
			_os.write(this.sShortName, 2);
		}
		if (null != this.sHostName)
		{
			_os.write(this.sHostName, 3);
		}
		if (null != this.sGameImage)
		{
			_os.write(this.sGameImage, 4);
		}
		if (null != this.sGameImageIcon)
		{
			_os.write(this.sGameImageIcon, 5);
		}
		if (null != this.mPackageName)
		{
			_os.write(this.mPackageName, 6);
		}
	}

	/**
	 * Template map shared by every instance; it is only handed to the stream in readFrom and is
	 * never assigned from the decoded result.
	 */
	static Map<Integer, String> cachePackageName;

	/**
	 * Reads tags 0 to 6 in the ascending order writeTo uses, none of them required; the int read
	 * passes the current iGameId as the fallback for an absent tag.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.setIGameId(_is.read(this.iGameId, 0, false));
		this.setSFullName(_is.readString(1, false));
		this.setSShortName(_is.readString(2, false));
		this.setSHostName(_is.readString(3, false));
		this.setSGameImage(_is.readString(4, false));
		this.setSGameImageIcon(_is.readString(5, false));
		// sample entry tells the stream the key and value types of the map
		if (cachePackageName == null)
		{
			// Built on the first readFrom call and reused by every later call.
			cachePackageName = new HashMap<Integer, String>();
			Integer cachePackageName_k0 = 0;
			String cachePackageName_v0 = "";
			cachePackageName.put(cachePackageName_k0, cachePackageName_v0);
		}
		// The stream returns a plain Object, so the result is cast back to the map type before it
		// replaces mPackageName.
		this.setMPackageName((Map<Integer, String>) _is.read(AppGameInfo.cachePackageName, 6, false));
	}

	/**
	 * Appends each field with its name at the given nesting level, in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iGameId, "iGameId");
		_ds.display(this.sFullName, "sFullName");
		_ds.display(this.sShortName, "sShortName");
		_ds.display(this.sHostName, "sHostName");
		_ds.display(this.sGameImage, "sGameImage");
		_ds.display(this.sGameImageIcon, "sGameImageIcon");
		_ds.display(this.mPackageName, "mPackageName");
	}

}
