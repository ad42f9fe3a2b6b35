/*
 * Holds a list of LessonQuestion values and moves it through the JCE binary format. writeTo emits
 * the list under tag 0, and readFrom decodes it back from tag 0. readFrom uses the static
 * one-element cache_data as the template that tells the stream what element type to build. display
 * renders the same field as text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class QuestionListRsp extends JceStruct implements Cloneable {

    /**
     * Decoding template for tag 0, shared by every instance. The single default LessonQuestion
     * added in the static block is there so the stream can see the element type to build.
     */
    static ArrayList<LessonQuestion> cache_data = new ArrayList<>();

    
    public ArrayList<LessonQuestion> data = null;

    static {
        LessonQuestion element = new LessonQuestion();
        cache_data.add(element);
    }

    public QuestionListRsp() {
    }

    public QuestionListRsp(ArrayList<LessonQuestion> data) {
        this.data = data;
    }

    public String className() {
        return "YaoGuo.QuestionListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.QuestionListRsp";
    }

    public ArrayList<LessonQuestion> getData() {
        return data;
    }

    public void setData(ArrayList<LessonQuestion> data) {
        this.data = data;
    }
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        QuestionListRsp t = (QuestionListRsp) o;
        return (JceUtil.equals(this.data, t.data));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false; // 不可能走到这里
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is left out entirely, so a reader sees tag 0 as absent rather than as an
        // empty list.
        if (null != this.data) {
            _os.write(this.data, 0);
        }
    }

    public void readFrom(JceInputStream _is) {

        // The false flag makes tag 0 optional. The cast to Object selects the stream's generic
        // read overload, so the list template drives decoding.
        this.data = (ArrayList<LessonQuestion>) _is.read((Object) cache_data, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.data, "data");
    }
}
