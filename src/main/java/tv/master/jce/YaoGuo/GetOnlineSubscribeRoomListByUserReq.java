/*
 * Forms a request made of a user id and a short language name, and converts it to and from the JCE
 * tagged binary format. The id goes at tag 0 and the language at tag 1. Both fields are object
 * references, so writeTo omits either one when it is null, and readFrom reads both as optional
 * tags. display prints the two fields by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class GetOnlineSubscribeRoomListByUserReq extends JceStruct implements Cloneable {
  public UserId tId = null;
  /**
   * Defaults to "zh-cn", so a request built with the no-argument constructor sends that value
   * unless it is replaced. Setting it to null drops tag 1 from the output.
   */
  public String sLangShortName = "zh-cn";

  public String className() {
    return "YaoGuo.GetOnlineSubscribeRoomListByUserReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.GetOnlineSubscribeRoomListByUserReq";
  }

  public GetOnlineSubscribeRoomListByUserReq() {}

  public GetOnlineSubscribeRoomListByUserReq(UserId tId, String sLangShortName) {
    this.tId = tId;
    this.sLangShortName = sLangShortName;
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

  public boolean equals(Object o) {
    boolean ret = false;
    if (null != o) {
      GetOnlineSubscribeRoomListByUserReq t = (GetOnlineSubscribeRoomListByUserReq) o;
      ret = (
        com.duowan.taf.jce.JceUtil.equals(tId, t.tId) && 
        com.duowan.taf.jce.JceUtil.equals((Object) sLangShortName, (Object) t.sLangShortName)
      );
    }
    return ret;
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    return 0;
  }

  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException ex) {
      assert false; // impossible
    }
    return o;
  }

  public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
    if (null != tId) {
      _os.write(tId, 0);
    }
    if (null != sLangShortName) {
      _os.write(sLangShortName, 1);
    }
  }

  /**
   * Blank UserId shared by all instances. readFrom uses it only as the type template for tag 0.
   */
  static UserId cache_tId = new UserId();

  public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
    this.tId = (UserId) _is.read(cache_tId, 0, false);
    this.sLangShortName = _is.readString(1, false);
  }

  public void display(StringBuilder _os, int _level) {
    com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
    _ds.display(tId, "tId");
    _ds.display(sLangShortName, "sLangShortName");
  }

}
