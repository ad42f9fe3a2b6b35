/*
 * Response record carrying only an int return code, written and read under Jce tag 0; equality
 * compares that code alone.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class changeLessonTagsRsp
  extends JceStruct
  implements Cloneable
{
  public int iRetCode = 0;
  
  public changeLessonTagsRsp() {}
  
  public changeLessonTagsRsp(int iRetCode)
  {
    this.iRetCode = iRetCode;
  }
  
  public String className()
  {
    return "YaoGuo.changeLessonTagsRsp";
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
    new com.duowan.taf.jce.JceDisplayer(builder, level).display(this.iRetCode, "iRetCode");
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
      changeLessonTagsRsp rsp = (changeLessonTagsRsp)other;
      result = com.duowan.taf.jce.JceUtil.equals(this.iRetCode, rsp.iRetCode);
    }
    return result;
  }
  
  public String fullClassName()
  {
    return "tv.master.jce.YaoGuo.changeLessonTagsRsp";
  }
  
  public int getIRetCode()
  {
    return this.iRetCode;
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
    this.iRetCode = input.read(this.iRetCode, 0, false);
  }
  
  public void setIRetCode(int iRetCode)
  {
    this.iRetCode = iRetCode;
  }
  
  @Override
  public void writeTo(com.duowan.taf.jce.JceOutputStream output)
  {
    output.write(this.iRetCode, 0);
  }
}
