/*
 * Response record holding a list of FeatureTags under Jce tag 0. A static one-element prototype
 * list gives readFrom the element type, and writeTo leaves the tag out when the list is null.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;

public final class getAllTagsFeatureListRsp
  extends JceStruct
  implements Cloneable
{
  /**
   * Holds a single FeatureTags because an erased generic list shows its element type only through
   * an element.
   */
  static ArrayList<FeatureTags> cachedAllTags;
  public ArrayList<FeatureTags> allTags = null;
  
  // Prototype value that tells the decoder which element type to read
  static
  {
    cachedAllTags = new ArrayList();
    FeatureTags tags = new FeatureTags();
    cachedAllTags.add(tags);
  }
  
  public getAllTagsFeatureListRsp() {}
  
  public getAllTagsFeatureListRsp(ArrayList<FeatureTags> allTags)
  {
    this.allTags = allTags;
  }
  
  public String className()
  {
    return "YaoGuo.getAllTagsFeatureListRsp";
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
    new com.duowan.taf.jce.JceDisplayer(builder, level).display(this.allTags, "allTags");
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
      getAllTagsFeatureListRsp rsp = (getAllTagsFeatureListRsp)other;
      result = com.duowan.taf.jce.JceUtil.equals((Object)this.allTags, (Object)rsp.allTags);
    }
    return result;
  }
  
  public String fullClassName()
  {
    return "tv.master.jce.YaoGuo.getAllTagsFeatureListRsp";
  }
  
  public ArrayList<FeatureTags> getAllTags()
  {
    return this.allTags;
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
    this.allTags = ((ArrayList)input.read((Object)cachedAllTags, 0, false));
  }
  
  public void setAllTags(ArrayList<FeatureTags> allTags)
  {
    this.allTags = allTags;
  }
  
  @Override
  public void writeTo(com.duowan.taf.jce.JceOutputStream output)
  {
    if (this.allTags != null) {
      output.write(this.allTags, 0);
    }
  }
}
