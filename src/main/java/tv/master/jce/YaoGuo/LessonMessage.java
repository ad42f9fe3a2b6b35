/*
 * Wraps a single string in a JCE struct. writeTo puts it under tag 0 unless it is null, readFrom
 * takes it back from tag 0 as optional, and display prints it with its name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;

public final class LessonMessage extends JceStruct implements Cloneable {
    /**
     * Starts as the empty string, so a fresh message writes tag 0. Set to null, it makes writeTo
     * emit nothing at all.
     */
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
    
    /**
     * Two messages are equal when their contents match through JceUtil.equals. A null argument
     * returns false, and other types throw ClassCastException at the cast.
     */
    public boolean equals(Object o) {
        if (null == o) return false;
        
        LessonMessage t = (LessonMessage) o;
        return (
            com.duowan.taf.jce.JceUtil.equals(this.content, t.content)
        );
    }
    
    /**
     * Prints a stack trace on every call and returns 0, so every message has the same hash value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }
    
    /**
     * Shallow copy through Object.clone; the copy shares the immutable content string.
     */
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
    
    public void writeTo(JceOutputStream _os) {
        if (null != this.content) {
            _os.write(this.content, 0);
        }
    }
    
    /**
     * Overwrites content with whatever readString returns for tag 0, read as optional.
     */
    public void readFrom(JceInputStream _is) {
        this.content = _is.readString(0, false);
    }
    
    public void display(StringBuilder sb, int level) {
        JceDisplayer ds = new JceDisplayer(sb, level);
        ds.display(this.content, "content");
    }
    
}
