/*
 * Packs a rating request into JCE tags 0 through 4: a user id, lesson and series ids, a text body
 * and a score. writeTo and readFrom walk the fields in the same tag order. readFrom treats tags 0
 * to 2 as optional but passes true for content and score, so a stream missing tag 3 or 4 cannot be
 * read into this object. The static cache_tId gives the reader a UserId instance to decode tag 0
 * into, and display prints every field with its name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

public final class AddLessonRatingReq extends JceStruct implements Cloneable
{
    public UserId tId = null;
    public int lessonId = 0;
    public int seriesId = 0;
    public String content = "";
    public int score = 0;
    
    public String className()
    {
        return "YaoGuo.AddLessonRatingReq";
    }
    
    public String fullClassName()
    {
        return "tv.master.jce.YaoGuo.AddLessonRatingReq";
    }
    
    public AddLessonRatingReq()
    {
    }
    
    public AddLessonRatingReq(UserId var_tId, int var_lessonId, int var_seriesId, String var_content, int var_score)
    {
        this.tId = var_tId;
        this.lessonId = var_lessonId;
        this.seriesId = var_seriesId;
        this.content = var_content;
        this.score = var_score;
    }
    
    public UserId getTId()
    {
        return tId;
    }
    
    public void setTId(UserId var_tId)
    {
        this.tId = var_tId;
    }
    
    public int getLessonId()
    {
        return lessonId;
    }
    
    public void setLessonId(int var_lessonId)
    {
        this.lessonId = var_lessonId;
    }
    
    public int getSeriesId()
    {
        return seriesId;
    }
    
    public void setSeriesId(int var_seriesId)
    {
        this.seriesId = var_seriesId;
    }
    
    public String getContent()
    {
        return content;
    }
    
    public void setContent(String var_content)
    {
        this.content = var_content;
    }
    
    public int getScore()
    {
        return score;
    }
    
    public void setScore(int var_score)
    {
        this.score = var_score;
    }
    
    public boolean equals(Object o)
    {
        if (null == o)
        {
            return false;
        }
        
        // The cast assumes o is an AddLessonRatingReq, so any other type raises ClassCastException
        // before any field is compared.
        AddLessonRatingReq nco = (AddLessonRatingReq) o;
        return (
               com.duowan.taf.jce.JceUtil.equals(tId, nco.tId) && 
               com.duowan.taf.jce.JceUtil.equals(lessonId, nco.lessonId) && 
               com.duowan.taf.jce.JceUtil.equals(seriesId, nco.seriesId) && 
               com.duowan.taf.jce.JceUtil.equals((Object) content, (Object) nco.content) && 
               com.duowan.taf.jce.JceUtil.equals(score, nco.score) && 
               true);
    }
    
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
        // Only tId is guarded against null; tags 1 to 4 are emitted on every call, which matches
        // readFrom's expectation that tags 3 and 4 are present.
        if (null != this.tId)
        {
            _os.write(tId, 0);
        }
        _os.write(lessonId, 1);
        _os.write(seriesId, 2);
        _os.write(content, 3);
        _os.write(score, 4);
    }
    
    /**
     * This field is static and shared by every instance; it is passed to the stream only as the
     * type template for decoding tag 0.
     */
    static UserId cache_tId = new UserId();
    
    public void readFrom(com.duowan.taf.jce.JceInputStream _is)
    {
        tId = (UserId) _is.read(cache_tId, 0, false);
        lessonId = _is.read(lessonId, 1, false);
        seriesId = _is.read(seriesId, 2, false);
        // The true argument marks content and score as required, unlike the earlier tags.
        content = _is.readString(3, true);
        score = _is.read(score, 4, true);
    }
    
    public void display(StringBuilder _os, int _level)
    {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lessonId, "lessonId");
        _ds.display(seriesId, "seriesId");
        _ds.display(content, "content");
        _ds.display(score, "score");
    }
    
}
