/*
 * Describes one item with an id, four text fields and a list of EvaluationOption entries, as a JCE
 * struct under tags 0 to 5. writeTo writes tag 0 on every call and tags 1 to 5 only for fields
 * that are not null. readFrom reads each tag as optional and decodes the list against the shared
 * cache_options template. Each option is encoded by EvaluationOption's own writeTo and readFrom,
 * so a change to that class changes what tag 5 holds.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class EvaluationMotion extends JceStruct implements Cloneable {
    /**
     * A template list with one default EvaluationOption, so the stream can decode tag 5 elements
     * as that struct despite type erasure.
     */
    static ArrayList<EvaluationOption> cache_options;
    public int id = 0;
    public String title = "";
    public String description = "";
    public String coverImage = "";
    public String videoUrl = "";
    /**
     * Starts null, unlike the strings, which start empty, so tag 5 is missing from the output
     * until a list is set.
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

    /**
     * Arguments are stored without copying, so options stays the caller's own list.
     */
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
        // The argument is cast without a type check, so it must be an EvaluationMotion.
        EvaluationMotion t = (EvaluationMotion) myClass;
        if (!JceUtil.equals(this.id, t.id) || !JceUtil.equals(this.title, t.title) || !JceUtil.equals(this.description, t.description) || !JceUtil.equals(this.coverImage, t.coverImage) || !JceUtil.equals(this.videoUrl, t.videoUrl) || !JceUtil.equals(this.options, t.options)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and returns 0, so all instances hash alike.
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone()  {
        Object o = null;
        try {
            // Shallow copy: the copy shares the options list and its EvaluationOption elements
            // with the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        // Each reference field is checked before writing. For example, a default object with title
        // set to null emits tags 0, 2, 3 and 4 (the other strings default to "") and neither tag 1
        // nor tag 5.
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.description != null) {
            _os.write(this.description, 2);
        }
        if (this.coverImage != null) {
            _os.write(this.coverImage, 3);
        }
        if (this.videoUrl != null) {
            _os.write(this.videoUrl, 4);
        }
        if (this.options != null) {
            _os.write(this.options, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        // The string reads pass no fallback, so each field becomes whatever readString returns for
        // its tag.
        this.title = _is.readString(1, false);
        this.description = _is.readString(2, false);
        this.coverImage = _is.readString(3, false);
        this.videoUrl = _is.readString(4, false);
        // The raw cast is unchecked; the element type comes from the cache_options template.
        this.options = (ArrayList) _is.read((Object) cache_options, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.id, "id");
        _ds.display(this.title, "title");
        _ds.display(this.description, "description");
        _ds.display(this.coverImage, "coverImage");
        _ds.display(this.videoUrl, "videoUrl");
        _ds.display(this.options, "options");
    }
}
