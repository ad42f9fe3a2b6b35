/*
 * Holds one discovery entry and moves it to and from a tagged JCE stream. The entry has an id, a
 * title, content and cover links, a publish time, a type, a like flag, like and view counts, and
 * optional video details. writeTo emits each field under a fixed tag from 0 to 9, and readFrom
 * reads the same tags back, so the two must change together. The nested DiscoveryVideo travels
 * under tag 9 and is decoded against a shared static template. display renders the fields by name
 * into a StringBuilder.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/*
    发现信息结构。
*/
public final class Discovery extends JceStruct implements Cloneable
{
	// 发现记录 ID
	// @alias=discoveryId
	public int discoveryId = 0;

	// 标题
	// @alias=title
	public String title = "";

	// 内容URL
	// @alias=url
	public String url = "";

	// 发布时间
	// @alias=publishTime
	public long publishTime = 0;

	// 封面图
	// @alias=cover
	public String cover = "";

	// 发现类型
	// @alias=tp
	// @values=1(头条=HEADLINE),2(视频=VIDEO),3(课堂=KNOWLEDGE)
	public int tp = DiscoveryType._HEADLINE;

	// 是否点赞
	// @alias=isCollect
	public int isCollect = 0;

	// 点赞数
	// @alias=totalCollect
	public long totalCollect = 0;

	// 阅读量
	// @alias=totalView
	public long totalView = 0;

	// 视频信息
	// @alias=videoInfo
	public DiscoveryVideo videoInfo = null;

	public String className()
	{
		return "YaoGuo.Discovery";
	}

	public String fullClassName()
	{
		return "tv.master.jce.YaoGuo.Discovery";
	}

	public Discovery()
	{
	}

	/**
	 * Stores each argument as given; references such as videoInfo are kept rather than copied, so
	 * the caller and this object share them.
	 */
	public Discovery(int discoveryId, String title, String url, long publishTime, String cover, int tp, int isCollect, long totalCollect, long totalView, DiscoveryVideo videoInfo)
	{
		this.discoveryId = discoveryId;
		this.title = title;
		this.url = url;
		this.publishTime = publishTime;
		this.cover = cover;
		this.tp = tp;
		this.isCollect = isCollect;
		this.totalCollect = totalCollect;
		this.totalView = totalView;
		this.videoInfo = videoInfo;
	}

	public int getDiscoveryId()
	{
		return discoveryId;
	}

	public void setDiscoveryId(int discoveryId)
	{
		this.discoveryId = discoveryId;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getUrl()
	{
		return url;
	}

	public void setUrl(String url)
	{
		this.url = url;
	}

	public long getPublishTime()
	{
		return publishTime;
	}

	public void setPublishTime(long publishTime)
	{
		this.publishTime = publishTime;
	}

	public String getCover()
	{
		return cover;
	}

	public void setCover(String cover)
	{
		this.cover = cover;
	}

	public int getTp()
	{
		return tp;
	}

	public void setTp(int tp)
	{
		this.tp = tp;
	}

	public int getIsCollect()
	{
		return isCollect;
	}

	public void setIsCollect(int isCollect)
	{
		this.isCollect = isCollect;
	}

	public long getTotalCollect()
	{
		return totalCollect;
	}

	public void setTotalCollect(long totalCollect)
	{
		this.totalCollect = totalCollect;
	}

	public long getTotalView()
	{
		return totalView;
	}

	public void setTotalView(long totalView)
	{
		this.totalView = totalView;
	}

	public DiscoveryVideo getVideoInfo()
	{
		return videoInfo;
	}

	public void setVideoInfo(DiscoveryVideo videoInfo)
	{
		this.videoInfo = videoInfo;
	}

	/**
	 * A null argument gives false. Otherwise the argument is cast to Discovery and each field is
	 * compared through JceUtil.equals, videoInfo included, so two entries match only when all ten
	 * fields match.
	 */
	public boolean equals(Object o)
	{
		if(o == null){
			return false;
		}

		Discovery t = (Discovery) o;
		return (
			com.duowan.taf.jce.JceUtil.equals(discoveryId, t.discoveryId) &&
			com.duowan.taf.jce.JceUtil.equals((Object) title, (Object) t.title) &&
			com.duowan.taf.jce.JceUtil.equals((Object) url, (Object) t.url) &&
			com.duowan.taf.jce.JceUtil.equals(publishTime, t.publishTime) &&
			com.duowan.taf.jce.JceUtil.equals((Object) cover, (Object) t.cover) &&
			com.duowan.taf.jce.JceUtil.equals(tp, t.tp) &&
			com.duowan.taf.jce.JceUtil.equals(isCollect, t.isCollect) &&
			com.duowan.taf.jce.JceUtil.equals(totalCollect, t.totalCollect) &&
			com.duowan.taf.jce.JceUtil.equals(totalView, t.totalView) &&
			com.duowan.taf.jce.JceUtil.equals(videoInfo, t.videoInfo) &&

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
	 * Returns the superclass clone; because the class implements Cloneable, the catch branch is
	 * not expected to run.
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
	 * Writes fields in tag order 0 to 9. The ints and longs are written unconditionally, while
	 * title, url, cover and videoInfo are left out of the stream when null, so a reader finds no
	 * tag for them.
	 */
	public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
	{
		_os.write(discoveryId, 0);
		if (null != title) {
			_os.write(title, 1);
		}
		if (null != url) {
			_os.write(url, 2);
		}
		_os.write(publishTime, 3);
		if (null != cover) {
			_os.write(cover, 4);
		}
		_os.write(tp, 5);
		_os.write(isCollect, 6);
		_os.write(totalCollect, 7);
		_os.write(totalView, 8);
		if (null != videoInfo) {
			_os.write(videoInfo, 9);
		}
	}

	static int tpCache = 0;

	/**
	 * Shared by every Discovery; readFrom hands it to the stream as the example of the struct type
	 * to decode under tag 9.
	 */
	static DiscoveryVideo videoInfoCache = new DiscoveryVideo();

	/**
	 * Reads back the tags written by writeTo, each passed false so it is treated as optional. A
	 * tag number here must match the one writeTo uses for the same field, or values land in the
	 * wrong field.
	 */
	public void readFrom(com.duowan.taf.jce.JceInputStream _is)
	{
		this.discoveryId = _is.read(this.discoveryId, 0, false);
		this.title = _is.readString(1, false);
		this.url = _is.readString(2, false);
		this.publishTime = _is.read(this.publishTime, 3, false);
		this.cover = _is.readString(4, false);
		this.tp = _is.read(this.tp, 5, false);
		this.isCollect = _is.read(this.isCollect, 6, false);
		this.totalCollect = _is.read(this.totalCollect, 7, false);
		this.totalView = _is.read(this.totalView, 8, false);
		this.videoInfo = (DiscoveryVideo) _is.read(videoInfoCache, 9, false);
	}

	/**
	 * Appends each field with its name to _os through a JceDisplayer at indent level _level, in
	 * the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level)
	{
		com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
		_ds.display(discoveryId, "discoveryId");
		_ds.display(title, "title");
		_ds.display(url, "url");
		_ds.display(publishTime, "publishTime");
		_ds.display(cover, "cover");
		_ds.display(tp, "tp");
		_ds.display(isCollect, "isCollect");
		_ds.display(totalCollect, "totalCollect");
		_ds.display(totalView, "totalView");
		_ds.display(videoInfo, "videoInfo");
	}

}
