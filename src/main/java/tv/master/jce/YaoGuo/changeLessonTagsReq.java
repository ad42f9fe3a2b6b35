/*
 * Request record of a user id, a lesson id and a list of integer tag ids that serializes itself to
 * the Jce tagged binary format. writeTo emits each field under a numeric tag and readFrom reads
 * the same tags back, so the two must keep identical tag numbers. Static prototypes give the
 * decoder the object and element types.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class changeLessonTagsReq
  extends JceStruct
  implements Cloneable
{
  static UserId cachedTId;
  /**
   * The list holds one Integer because generics are erased at runtime, and only an element can
   * show the element type.
   */
  static ArrayList<Integer> cachedVTagIds;
  public int iLessonId = 0;
  public UserId tId = null;
  public ArrayList<Integer> vTagIds = null;
  
  // Prototype values that tell the decoder which types to read
  static
  {
    cachedTId = new UserId();
    cachedVTagIds = new ArrayList();
    cachedVTagIds.add(Integer.valueOf(0));
  }
  
  public changeLessonTagsReq() {}
  
  public changeLessonTagsReq(UserId tId, int iLessonId, ArrayList<Integer> vTagIds)
  {
    this.tId = tId;
    this.iLessonId = iLessonId;
    this.vTagIds = vTagIds;
  }
  
  public String className()
  {
    return "YaoGuo.changeLessonTagsReq";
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
    displayer.display(this.iLessonId, "iLessonId");
    displayer.display(this.vTagIds, "vTagIds");
  }
  
  @Override
  public boolean equals(Object other)
  {
    boolean result = false;
    if (other != null)
    {
      changeLessonTagsReq req = (changeLessonTagsReq)other;
      if ((com.duowan.taf.jce.JceUtil.equals(this.tId, req.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.iLessonId, req.iLessonId)) && (com.duowan.taf.jce.JceUtil.equals((Object)this.vTagIds, (Object)req.vTagIds))) {
        result = true;
      }
    }
    return result;
  }
  
  public String fullClassName()
  {
    return "tv.master.jce.YaoGuo.changeLessonTagsReq";
  }
  
  public int getILessonId()
  {
    return this.iLessonId;
  }
  
  public UserId getTId()
  {
    return this.tId;
  }
  
  public ArrayList<Integer> getVTagIds()
  {
    return this.vTagIds;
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
    this.iLessonId = input.read(this.iLessonId, 1, false);
    this.vTagIds = ((ArrayList)input.read((Object)cachedVTagIds, 2, false));
  }
  
  public void setILessonId(int iLessonId)
  {
    this.iLessonId = iLessonId;
  }
  
  public void setTId(UserId tId)
  {
    this.tId = tId;
  }
  
  public void setVTagIds(ArrayList<Integer> vTagIds)
  {
    this.vTagIds = vTagIds;
  }
  
  @Override
  public void writeTo(com.duowan.taf.jce.JceOutputStream output)
  {
    if (this.tId != null) {
      output.write(this.tId, 0);
    }
    output.write(this.iLessonId, 1);
    if (this.vTagIds != null) {
      output.write(this.vTagIds, 2);
    }
  }
}
