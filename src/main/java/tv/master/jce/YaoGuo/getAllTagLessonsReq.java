/*
 * Request record holding a user id and an int named num, encoded under Jce tags 0 and 1. writeTo
 * and readFrom use the same tags, and the static UserId prototype tells readFrom which type to
 * decode for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class getAllTagLessonsReq
  extends JceStruct
  implements Cloneable
{
  static UserId cachedTId;
  public int num = 0;
  public UserId tId = null;
  
  // Prototype value that tells the decoder which type to read
  static
  {
    cachedTId = new UserId();
  }
  
  public getAllTagLessonsReq() {}
  
  /**
   * Parameter order matches tag order: tId, then num.
   */
  public getAllTagLessonsReq(UserId tId, int num)
  {
    this.tId = tId;
    this.num = num;
  }
  
  public String className()
  {
    return "YaoGuo.getAllTagLessonsReq";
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
    com.duowan.taf.jce.JceDisplayer displayer = new com.duowan.taf.jce.JceDisplayer(builder, level);
    displayer.display(this.tId, "tId");
    displayer.display(this.num, "num");
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean result = false;
    if (other != null)
    {
      getAllTagLessonsReq req = (getAllTagLessonsReq)other;
      if ((com.duowan.taf.jce.JceUtil.equals(this.tId, req.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.num, req.num))) {
        result = true;
      }
    }
    return result;
  }
  
  public String fullClassName()
  {
    return "tv.master.jce.YaoGuo.getAllTagLessonsReq";
  }
  
  public int getNum()
  {
    return this.num;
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
    this.num = input.read(this.num, 1, false);
  }
  
  public void setNum(int num)
  {
    this.num = num;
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
    output.write(this.num, 1);
  }
}
