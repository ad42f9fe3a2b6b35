/*
 * Request for the online subscribed room list of a user, holding the user id and a language short
 * name, with JCE encoding under tags 0 and 1. The language defaults to "zh-cn", and the
 * no-argument constructor keeps that default along with a null id. writeTo and readFrom use the
 * same tag order, which must stay in step for the request to decode.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 在线订阅列表的请求
 */

public final class GetOnlineSubscribeRoomListByUserReq extends JceStruct implements Cloneable {
    public UserId tId = null;                     // 用户id
    public String sLangShortName = "zh-cn";     // 语言简写
    
    public String className() {
        return "YaoGuo.GetOnlineSubscribeRoomListByUserReq";
    }

    public String fullClassName() {
        return "tv.master.jce.GetOnlineSubscribeRoomListByUserReq";
    }

    public GetOnlineSubscribeRoomListByUserReq() {
        setTId(this.tId);                
        setSLangShortName(this.sLangShortName);    
    }

    /**
     * Passing a null language stores null, which writeTo then omits, rather than falling back to
     * "zh-cn".
     */
    public GetOnlineSubscribeRoomListByUserReq(UserId tId, String sLangShortName) {
        setTId(tId);
        setSLangShortName(sLangShortName); 
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSLangShortName() {
        return sLangShortName;
    }

    public void setSLangShortName(String sLangShortName) {
        this.sLangShortName = sLangShortName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetOnlineSubscribeRoomListByUserReq t = (GetOnlineSubscribeRoomListByUserReq) o;
        // Both the id and the language must match, compared through JceUtil.equals.
        return (JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sLangShortName, t.sLangShortName));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        // Only non-null fields are written, so a request with a null id carries just tag 1.
        if (null != sLangShortName) {
            _os.write(sLangShortName, 1);
        }
    }

    /**
     * Lazily created template shared across instances, used only to tell the stream the struct
     * type at tag 0.
     */
    static UserId cache_tId;
    
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.setTId((UserId) _is.read(cache_tId, 0, false));
        this.setSLangShortName(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sLangShortName, "sLangShortName");
    }
}
