/*
 * Request record of a user id, a live id, a lesson id, a room id and a bit rate, serialized under
 * Jce tags 0 to 4 in that order. writeTo and readFrom pair each field with the same tag, and the
 * static UserId prototype tells readFrom what object to build for tag 0.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class changeYGBitRateReq
  extends JceStruct
  implements Cloneable
{
  static UserId cachedTId;
  /**
   * Fields are declared alphabetically; the wire order is fixed by the tag numbers in writeTo and
   * readFrom, not by declaration order.
   */
  public int iBitRate = 0;
  public int iLessonId = 0;
  public long lLiveId = 0L;
  public long lRoomId = 0L;
  public UserId tId = null;
  
  // Prototype value that tells the decoder which type to read
  static
  {
    cachedTId = new UserId();
  }
  
  public changeYGBitRateReq() {}
  
  /**
   * Arguments follow tag order: tId, lLiveId, iLessonId, lRoomId, iBitRate.
   */
  public changeYGBitRateReq(UserId tId, long lLiveId, int iLessonId, long lRoomId, int iBitRate)
  {
    this.tId = tId;
    this.lLiveId = lLiveId;
    this.iLessonId = iLessonId;
    this.lRoomId = lRoomId;
    this.iBitRate = iBitRate;
  }
  
  public String className()
  {
    return "YaoGuo.changeYGBitRateReq";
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
    displayer.display(this.lLiveId, "lLiveId");
    displayer.display(this.iLessonId, "iLessonId");
    displayer.display(this.lRoomId, "lRoomId");
    displayer.display(this.iBitRate, "iBitRate");
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean result = false;
    if (other != null)
    {
      changeYGBitRateReq req = (changeYGBitRateReq)other;
      if ((com.duowan.taf.jce.JceUtil.equals(this.tId, req.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.lLiveId, req.lLiveId)) && (com.duowan.taf.jce.JceUtil.equals(this.iLessonId, req.iLessonId)) && (com.duowan.taf.jce.JceUtil.equals(this.lRoomId, req.lRoomId)) && (com.duowan.taf.jce.JceUtil.equals(this.iBitRate, req.iBitRate))) {
        result = true;
      }
    }
    return result;
  }
  
  public String fullClassName()
  {
    return "tv.master.jce.YaoGuo.changeYGBitRateReq";
  }
  
  public int getIBitRate()
  {
    return this.iBitRate;
  }
  
  public int getILessonId()
  {
    return this.iLessonId;
  }
  
  public long getLLiveId()
  {
    return this.lLiveId;
  }
  
  public long getLRoomId()
  {
    return this.lRoomId;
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
    this.lLiveId = input.read(this.lLiveId, 1, false);
    this.iLessonId = input.read(this.iLessonId, 2, false);
    this.lRoomId = input.read(this.lRoomId, 3, false);
    this.iBitRate = input.read(this.iBitRate, 4, false);
  }
  
  public void setIBitRate(int iBitRate)
  {
    this.iBitRate = iBitRate;
  }
  
  public void setILessonId(int iLessonId)
  {
    this.iLessonId = iLessonId;
  }
  
  public void setLLiveId(long lLiveId)
  {
    this.lLiveId = lLiveId;
  }
  
  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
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
    output.write(this.lLiveId, 1);
    output.write(this.iLessonId, 2);
    output.write(this.lRoomId, 3);
    output.write(this.iBitRate, 4);
  }
}
