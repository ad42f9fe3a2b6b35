/*
 * Request record carrying only a user id under Jce tag 0. It has the same shape as the
 * feature-list request but reports its own class names, and a static UserId prototype tells
 * readFrom which type to build.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class getAllTagsListReq
  extends JceStruct
  implements Cloneable
{
  static UserId cachedTId;
  public UserId tId = null;
  
  // Prototype value that tells the decoder which type to read
  static
  {
    cachedTId = new UserId();
  }
  
  public getAllTagsListReq() {}
  
  /**
   * Stores the given reference; no copy is made.
   */
  public getAllTagsListReq(UserId tId)
  {
    this.tId = tId;
  }
  
  public String className()
  {
    return "YaoGuo.getAllTagsListReq";
  }
  
  @Override
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException ex)
    {
      assert false;
    }
    return null;
  }
  
  @Override
  public void display(StringBuilder builder, int level)
  {
    new com.duowan.taf.jce.JceDisplayer(builder, level).display(this.tId, "tId");
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean result;
    if (other == null) {
      result = false;
    }
    else
    {
      getAllTagsListReq req = (getAllTagsListReq)other;
      result = com.duowan.taf.jce.JceUtil.equals(this.tId, req.tId);
    }
    return result;
  }
  
  public String fullClassName()
  {
    return "tv.master.jce.YaoGuo.getAllTagsListReq";
  }
  
  public UserId getTId()
  {
    return this.tId;
  }
  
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
  public void readFrom(com.duowan.taf.jce.JceInputStream input)
  {
    this.tId = ((UserId)input.read(cachedTId, 0, false));
  }
  
  public void setTId(UserId tId)
  {
    this.tId = tId;
  }
  
  @Override
  public void writeTo(com.duowan.taf.jce.JceOutputStream output)
  {
    if (this.tId != null) {
      output.write(this.tId, 0);
    }
  }
}
