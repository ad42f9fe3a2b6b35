package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;

/**
 * Wire struct with a single text field, content, under tag 0.
 */
public final class LessonMessage extends JceStruct implements Cloneable {
    public String content = "";
    
    public String className() {
        return "YaoGuo.LessonMessage";
    }
    
    public String fullClassName() {
        return "tv.master.jce.YaoGuo.LessonMessage";
    }
    
    public LessonMessage() {
    }
    
    public LessonMessage(String content) {
        this.content = content;
    }
    
    public String getContent() {
        return this.content;
    }
    
    public void setContent(String content) {
        this.content = content;
    }
    
    public boolean equals(Object o) {
        if (null == o) return false;
        
        LessonMessage t = (LessonMessage) o;
        return (
            com.duowan.taf.jce.e.a(this.content, t.content)
        );
    }
    
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
            assert (false);
        }
        return o;
    }
    
    /**
     * When content is null, writeTo emits no fields at all.
     */
    public void writeTo(d ihw) {
        if (null != this.content) {
            ihw.c(this.content, 0);
        }
    }
    
    /**
     * Tag 0 is read without passing a prior value, the same way string fields are read in the
     * other structs.
     */
    public void readFrom(c ihr) {
        this.content = ihr.a(0, false);
    }
    
    public void display(StringBuilder sb, int level) {
        b ds = new b(sb, level);
        ds.a(this.content, "content");
    }
    
}
