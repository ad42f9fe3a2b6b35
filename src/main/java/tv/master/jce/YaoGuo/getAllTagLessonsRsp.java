/*
 * Response record holding a list of TagLesson under Jce tag 0; readFrom decodes it with the help
 * of a one-element prototype list, and writeTo omits the tag when the list is null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class getAllTagLessonsRsp
  extends JceStruct
  implements Cloneable
{
  /**
   * The single TagLesson lets the decoder see the element type, which erased generics cannot give
   * at runtime.
   */
  static ArrayList<TagLesson> cachedVTagLessons;
  public ArrayList<TagLesson> vTagLessons = null;
  
  // Prototype value that tells the decoder which element type to read
  static
  {
    cachedVTagLessons = new ArrayList();
    TagLesson lesson = new TagLesson();
    cachedVTagLessons.add(lesson);
  }
  
  public getAllTagLessonsRsp() {}
  
  public getAllTagLessonsRsp(ArrayList<TagLesson> vTagLessons)
  {
    this.vTagLessons = vTagLessons;
  }
  
  public String className()
  {
    return "YaoGuo.getAllTagLessonsRsp";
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
    new com.duowan.taf.jce.JceDisplayer(builder, level).display(this.vTagLessons, "vTagLessons");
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
      getAllTagLessonsRsp rsp = (getAllTagLessonsRsp)other;
      result = com.duowan.taf.jce.JceUtil.equals((Object)this.vTagLessons, (Object)rsp.vTagLessons);
    }
    return result;
  }
  
  public String fullClassName()
  {
    return "tv.master.jce.YaoGuo.getAllTagLessonsRsp";
  }
  
  public ArrayList<TagLesson> getVTagLessons()
  {
    return this.vTagLessons;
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
    this.vTagLessons = ((ArrayList)input.read((Object)cachedVTagLessons, 0, false));
  }
  
  public void setVTagLessons(ArrayList<TagLesson> vTagLessons)
  {
    this.vTagLessons = vTagLessons;
  }
  
  @Override
  public void writeTo(com.duowan.taf.jce.JceOutputStream output)
  {
    if (this.vTagLessons != null) {
      output.write(this.vTagLessons, 0);
    }
  }
}
