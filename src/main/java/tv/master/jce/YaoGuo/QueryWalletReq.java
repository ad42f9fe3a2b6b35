/*
 * Wraps one UserId as tag 0 of a JCE struct; when tUserId is null, nothing at all is written.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

/**
 * 查询用户钱包
 */
public final class QueryWalletReq extends JceStruct implements Cloneable {
  /**
   * Template instance that tells the stream to decode tag 0 as a UserId; shared by all instances
   * and used here only as that template.
   */
  static UserId cache_tUserId = new UserId();
  public UserId tUserId = null;

  public QueryWalletReq() {
  }

  public QueryWalletReq(UserId tUserId) {
    this.tUserId = tUserId;
  }

  public String className() {
    return "YaoGuo.QueryWalletReq";
  }

  public String fullClassName() {
    return "tv.master.jce.YaoGuo.QueryWalletReq";
  }

  public UserId getTUserId() {
    return this.tUserId;
  }

  public void setTUserId(UserId tUserId) {
    this.tUserId = tUserId;
  }

  public boolean equals(Object obj) {
    if (obj == null) {
      return false;
    } else {
      QueryWalletReq querywalletreq = (QueryWalletReq) obj;
      // Equality depends on tUserId alone, compared through JceUtil.equals.
      return com.duowan.taf.jce.JceUtil.equals(tUserId, querywalletreq.tUserId);
    }
  }

  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception exception) {
      exception.printStackTrace();
    }
    return 0;
  }

  public Object clone() {
    Object obj;
    try {
      // Shallow copy, so the clone and the source share one UserId object.
      obj = super.clone();
    } catch (CloneNotSupportedException clonenotsupportedexception) {
      assert false;
      return null;
    }
    return obj;
  }

  public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
    if (tUserId != null) {
      _os.write(tUserId, 0);
    }
  }

  public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
    // The decoded value replaces tUserId whole; the previous object is not updated in place.
    tUserId = (UserId) _is.read(cache_tUserId, 0, false);
  }

  public void display(StringBuilder stringbuilder, int i) {
    // Prints only tUserId, at nesting level i.
    new com.duowan.taf.jce.JceDisplayer(stringbuilder, i).display(tUserId, "tUserId");
  }
}
