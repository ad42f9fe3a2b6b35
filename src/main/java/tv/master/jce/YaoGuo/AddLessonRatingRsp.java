/*
 * Wraps a single float score as a one-field JCE struct, written and read at tag 0. equals compares
 * that score through JceUtil, and display prints it under the name score.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class AddLessonRatingRsp extends JceStruct implements Cloneable
{
    public float score = 0;
    
    public String className()
    {
        return "YaoGuo.AddLessonRatingRsp";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddLessonRatingRsp";
    }
    
    public AddLessonRatingRsp()
    {
    }
    
    public AddLessonRatingRsp(float var_score)
    {
        this.score = var_score;
    }
    
    public float getScore()
    {
        return score;
    }
    
    public void setScore(float var_score)
    {
        this.score = var_score;
    }
    
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }
        
        // A non-null argument of another type makes this cast throw ClassCastException.
        AddLessonRatingRsp nco = (AddLessonRatingRsp) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(score, nco.score) && 
               true);
    }
    
    /**
     * Yields 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        } 
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }
    
    public Object clone()
    {
        // Copies through the superclass clone; the class declares Cloneable, which is the
        // condition Object.clone checks before copying.
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException e)
        {
            assert false; // impossible
        }
        return o;
    }
    
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
    {
        _os.write(score, 0);
    }
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        // Tag 0 is read as optional, and the field's current value is passed in alongside the tag.
        score = _is.read(score, 0, false);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(score, "score");
    }
    
}
