/*
 * Describes the video attached to a discovery entry: its link, duration, orientation, width and
 * height. writeTo puts these under tags 0 to 4, and readFrom reads the same tags back. Discovery
 * carries one of these under its own tag 9.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/*
    视频信息
*/
public final class DiscoveryVideo extends JceStruct implements Cloneable
{
	// 视频地址
	// @alias=videoUrl
	public String videoUrl = "";

	// 视频时长
	// @alias=duration
	public long duration = 0;

	// 视频方向
	// @alias=orientation
	public int orientation = 0;

	// 视频宽
	// @alias=width
	public int width = 0;

	// 视频高
	// @alias=height
	public int height = 0;

	public String className()
	{
		return "YaoGuo.DiscoveryVideo";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.DiscoveryVideo";
	}

	public DiscoveryVideo()
	{
	}

	/**
	 * Keeps the given values as they are, with no range checks on duration, orientation, width or
	 * height.
	 */
	public DiscoveryVideo(String videoUrl, long duration, int orientation, int width, int height)
	{
		this.videoUrl = videoUrl;
		this.duration = duration;
		this.orientation = orientation;
		this.width = width;
		this.height = height;
	}

	public String getVideoUrl()
	{
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl)
	{
		this.videoUrl = videoUrl;
	}

	public long getDuration()
	{
		return duration;
	}

	public void setDuration(long duration)
	{
		this.duration = duration;
	}

	public int getOrientation()
	{
		return orientation;
	}

	public void setOrientation(int orientation)
	{
		this.orientation = orientation;
	}

	public int getWidth()
	{
		return width;
	}

	public void setWidth(int width)
	{
		this.width = width;
	}

	public int getHeight()
	{
		return height;
	}

	public void setHeight(int height)
	{
		this.height = height;
	}

	/**
	 * Null gives false. Otherwise all five fields must match through JceUtil.equals, with the link
	 * compared as an object.
	 */
	public boolean equals(Object o)
	{
		if(o == null){
			return false;
		}

		DiscoveryVideo t = (DiscoveryVideo) o;
		return (
			com.duowan.taf.jce.JceUtil.equals((Object) videoUrl, (Object) t.videoUrl) &&
			com.duowan.taf.jce.JceUtil.equals(duration, t.duration) &&
			com.duowan.taf.jce.JceUtil.equals(orientation, t.orientation) &&
			com.duowan.taf.jce.JceUtil.equals(width, t.width) &&
			com.duowan.taf.jce.JceUtil.equals(height, t.height) &&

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

	/**
	 * Delegates to the superclass clone; the catch is not expected to run because the class
	 * implements Cloneable.
	 */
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
	 * The link is omitted when null, which leaves tag 0 out of the stream; duration, orientation,
	 * width and height are written unconditionally.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		if (null != videoUrl) {
			_os.write(videoUrl, 0);
		}
		_os.write(duration, 1);
		_os.write(orientation, 2);
		_os.write(width, 3);
		_os.write(height, 4);
	}

	static int orientationCache = 0;

	/**
	 * Tags must match writeTo one for one. Each read passes false, so every tag is optional, and
	 * the link is read by its tag alone.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.videoUrl = _is.readString(0, false);
		this.duration = _is.read(this.duration, 1, false);
		this.orientation = _is.read(this.orientation, 2, false);
		this.width = _is.read(this.width, 3, false);
		this.height = _is.read(this.height, 4, false);
	}

	/**
	 * Appends each field by name to _os at indent level _level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(videoUrl, "videoUrl");
		_ds.display(duration, "duration");
		_ds.display(orientation, "orientation");
		_ds.display(width, "width");
		_ds.display(height, "height");
	}

}
