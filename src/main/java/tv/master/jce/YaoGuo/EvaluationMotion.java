package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Fields at tags 0 to 5. The four strings and options are each written only when they are
 * non-null.
 */
public final class EvaluationMotion extends JceStruct implements Cloneable {
    /**
     * Template holding one default EvaluationOption so the reader knows the element type of tag 5.
     * It is shared static state and must never be modified.
     */
    static ArrayList<EvaluationOption> cache_options;
    public int id = 0;
    public String title = "";
    public String description = "";
    public String coverImage = "";
    public String videoUrl = "";
    /**
     * Defaults to null while the strings default to "". A new instance therefore writes tags 1 to
     * 4 but not tag 5.
     */
    public ArrayList<EvaluationOption> options = null;

    static {
        cache_options = new ArrayList<>();
        cache_options.add(new EvaluationOption());
    }

    public String className() {
        return "YaoGuo.EvaluationMotion";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.EvaluationMotion";
    }

    public EvaluationMotion() {
    }

    public EvaluationMotion(int id, String title, String description, String coverImage, String videoUrl, ArrayList<EvaluationOption> options) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.coverImage = coverImage;
        this.videoUrl = videoUrl;
        this.options = options;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return this.description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCoverImage() {
        return this.coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getVideoUrl() {
        return this.videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public ArrayList<EvaluationOption> getOptions() {
        return this.options;
    }

    public void setOptions(ArrayList<EvaluationOption> options) {
        this.options = options;
    }

    public boolean equals(Object myClass) {
        if (myClass == null) {
            return false;
        }
        EvaluationMotion t = (EvaluationMotion) myClass;
        if (!e.a(this.id, t.id) || !e.a(this.title, t.title) || !e.a(this.description, t.description) || !e.a(this.coverImage, t.coverImage) || !e.a(this.videoUrl, t.videoUrl) || !e.a(this.options, t.options)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy. The strings are immutable, but the options list is shared with the original,
     * so changes to it show up in both objects.
     */
    public Object clone()  {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(d _os) {
        _os.a(this.id, 0);
        if (this.title != null) {
            _os.c(this.title, 1);
        }
        if (this.description != null) {
            _os.c(this.description, 2);
        }
        if (this.coverImage != null) {
            _os.c(this.coverImage, 3);
        }
        if (this.videoUrl != null) {
            _os.c(this.videoUrl, 4);
        }
        if (this.options != null) {
            _os.a(this.options, 5);
        }
    }

    /**
     * Field order and tags here mirror writeTo.
     */
    public void readFrom(c _is) {
        this.id = _is.a(this.id, 0, false);
        this.title = _is.a(1, false);
        this.description = _is.a(2, false);
        this.coverImage = _is.a(3, false);
        this.videoUrl = _is.a(4, false);
        this.options = (ArrayList) _is.a((Object) cache_options, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        b _ds = new b(_os, _level);
        _ds.a(this.id, "id");
        _ds.a(this.title, "title");
        _ds.a(this.description, "description");
        _ds.a(this.coverImage, "coverImage");
        _ds.a(this.videoUrl, "videoUrl");
        _ds.a(this.options, "options");
    }
}
