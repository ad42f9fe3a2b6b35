/*
 * Bundles three sub-responses for the recommendation page into one Jce message: a game ranking
 * response and two RecListRsp values, one for rooms by game and one for banner images. Each
 * sub-response is a struct written under its own tag, 0 to 2, and only when it is non-null;
 * readFrom decodes the same tags using shared static prototypes. The two RecListRsp fields have
 * the same type, so only their tags tell them apart.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

/**
 * API 推荐页汇总打包返回
 */
public final class RecAllRsp extends JceStruct implements Cloneable {
    /**
     * 游戏榜单
     */
    public GameRankListRsp tGameRankRsp = null;

    /**
     * 按游戏推荐的房间
     */
    public RecListRsp tRoomByGameRsp = null;

    /**
     * 图片链接
     */
    public RecListRsp tBannerRsp = null;

    public RecAllRsp() {
    }
    public String className() {
        return "YaoGuo.RecAllRsp";
    }
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.RecAllRsp";
    }
    /**
     * Any argument may be null; a null sub-response is simply left out of the encoded message.
     */
    public RecAllRsp(GameRankListRsp tGameRankRsp, RecListRsp tRoomByGameRsp, RecListRsp tBannerRsp) {
        this.tGameRankRsp = tGameRankRsp;
        this.tRoomByGameRsp = tRoomByGameRsp;
        this.tBannerRsp = tBannerRsp;
    }
    public GameRankListRsp getTGameRankRsp() {
        return tGameRankRsp;
    }
    public void setTGameRankRsp(GameRankListRsp tGameRankRsp) {
        this.tGameRankRsp = tGameRankRsp;
    }
    public RecListRsp getTRoomByGameRsp() {
        return tRoomByGameRsp;
    }
    public void setTRoomByGameRsp(RecListRsp tRoomByGameRsp) {
        this.tRoomByGameRsp = tRoomByGameRsp;
    }
    public RecListRsp getTBannerRsp() {
        return tBannerRsp;
    }
    public void setTBannerRsp(RecListRsp tBannerRsp) {
        this.tBannerRsp = tBannerRsp;
    }
	@Override
	public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RecAllRsp t = (RecAllRsp) o;

        // A null argument gives false; otherwise the three nested structs are compared through
        // JceUtil.equals.
        return (JceUtil.equals(tGameRankRsp,t.tGameRankRsp) &&
                JceUtil.equals(tRoomByGameRsp,t.tRoomByGameRsp) &&
                JceUtil.equals(tBannerRsp,t.tBannerRsp));
	}
	@Override
	public int hashCode() {
        // Prints a stack trace on every call and returns 0 for every instance.
        try{
            throw new Exception("Need define key first!");
        }
        catch (Exception e){
            e.printStackTrace();
        }

        return 0;
	}
	@Override
	public Object clone() {
    Object o = null;
    try {
          // Shallow copy: the clone refers to the same nested response objects as the original.
          o = super.clone();
    }
    catch (CloneNotSupportedException e) {
          assert false; // 不可能
    }
    return o;
	}
    
    @Override
	public void writeTo(JceOutputStream _os) {
		// The tag order 0, 1, 2 here must match readFrom; swapping tags 1 and 2 would exchange the
		// two RecListRsp values without any error, since they share a type.
		if (null != tGameRankRsp) {
			_os.write(tGameRankRsp, 0);
		}
		if (null != tRoomByGameRsp) {
			_os.write(tRoomByGameRsp, 1);
		}
		if (null != tBannerRsp) {
			_os.write(tBannerRsp, 2);
		}
	}

    
	/**
	 * Prototype objects shared by all instances, each telling the stream which struct type to
	 * decode at its tag.
	 */
	static GameRankListRsp cache_tGameRankRsp = new GameRankListRsp();
    
	static RecListRsp cache_tRoomByGameRsp = new RecListRsp();
    
	static RecListRsp cache_tBannerRsp = new RecListRsp();
	@Override
	public void readFrom(JceInputStream _is) {
		// Each read result is cast back to the field's type; tags 1 and 2 both decode with a
		// RecListRsp prototype, held in separate static instances.
		this.tGameRankRsp = (GameRankListRsp) _is.read(cache_tGameRankRsp, 0, false);
		this.tRoomByGameRsp = (RecListRsp) _is.read(cache_tRoomByGameRsp, 1, false);
		this.tBannerRsp = (RecListRsp) _is.read(cache_tBannerRsp, 2, false);
	}
	
	@Override
    public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(tGameRankRsp, "tGameRankRsp");
		_ds.display(tRoomByGameRsp, "tRoomByGameRsp");
		_ds.display(tBannerRsp, "tBannerRsp");
	}

}
