package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Data for one training action. Each field has a fixed number from 0 to 16. writeTo and readFrom
 * use the same numbers in the same order, so a new field needs an unused number added to writeTo,
 * readFrom, equals and display together.
 */
public final class MultTrainingAction extends JceStruct implements Cloneable {
    public int actionId = 0;
    /**
     * String fields start as "" rather than null. Because writeTo skips only null strings, a
     * default-constructed instance writes all seventeen fields.
     */
    public String name = "";
    public int nameDuration = 0;
    public int duration = 0;
    public String enterPrompt = "";
    public int enterDuration = 0;
    public int keepDuration = 0;
    public String quitPrompt = "";
    public int quitDuration = 0;
    public String imgUrl = "";
    public int restDuration = 0;
    public String diagramImgUrl = "";
    public String actionImgUrl = "";
    public String nameAudioUrl = "";
    public String enterAudioUrl = "";
    public String keepAudioUrl = "";
    public String quitAudioUrl = "";

    /**
     * This is the name without the Java package prefix, and fullClassName adds "tv.master.jce.".
     * Keep both in step with the package if the class moves.
     */
    public String className() {
        return "YaoGuo.MultTrainingAction";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.MultTrainingAction";
    }

    public MultTrainingAction() {
    }

    /**
     * Arguments follow field numbers 0 to 16 in order. Strings are stored exactly as given, so
     * passing null here makes writeTo leave that field out.
     */
    public MultTrainingAction(int actionId, String name, int nameDuration, int duration, String enterPrompt, int enterDuration, int keepDuration, String quitPrompt, int quitDuration, String imgUrl, int restDuration, String diagramImgUrl, String actionImgUrl, String nameAudioUrl, String enterAudioUrl, String keepAudioUrl, String quitAudioUrl) {
        this.actionId = actionId;
        this.name = name;
        this.nameDuration = nameDuration;
        this.duration = duration;
        this.enterPrompt = enterPrompt;
        this.enterDuration = enterDuration;
        this.keepDuration = keepDuration;
        this.quitPrompt = quitPrompt;
        this.quitDuration = quitDuration;
        this.imgUrl = imgUrl;
        this.restDuration = restDuration;
        this.diagramImgUrl = diagramImgUrl;
        this.actionImgUrl = actionImgUrl;
        this.nameAudioUrl = nameAudioUrl;
        this.enterAudioUrl = enterAudioUrl;
        this.keepAudioUrl = keepAudioUrl;
        this.quitAudioUrl = quitAudioUrl;
    }

    public int getActionId() {
        return this.actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNameDuration() {
        return this.nameDuration;
    }

    public void setNameDuration(int nameDuration) {
        this.nameDuration = nameDuration;
    }

    public int getDuration() {
        return this.duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getEnterPrompt() {
        return this.enterPrompt;
    }

    public void setEnterPrompt(String enterPrompt) {
        this.enterPrompt = enterPrompt;
    }

    public int getEnterDuration() {
        return this.enterDuration;
    }

    public void setEnterDuration(int enterDuration) {
        this.enterDuration = enterDuration;
    }

    public int getKeepDuration() {
        return this.keepDuration;
    }

    public void setKeepDuration(int keepDuration) {
        this.keepDuration = keepDuration;
    }

    public String getQuitPrompt() {
        return this.quitPrompt;
    }

    public void setQuitPrompt(String quitPrompt) {
        this.quitPrompt = quitPrompt;
    }

    public int getQuitDuration() {
        return this.quitDuration;
    }

    public void setQuitDuration(int quitDuration) {
        this.quitDuration = quitDuration;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getRestDuration() {
        return this.restDuration;
    }

    public void setRestDuration(int restDuration) {
        this.restDuration = restDuration;
    }

    public String getDiagramImgUrl() {
        return this.diagramImgUrl;
    }

    public void setDiagramImgUrl(String diagramImgUrl) {
        this.diagramImgUrl = diagramImgUrl;
    }

    public String getActionImgUrl() {
        return this.actionImgUrl;
    }

    public void setActionImgUrl(String actionImgUrl) {
        this.actionImgUrl = actionImgUrl;
    }

    public String getNameAudioUrl() {
        return this.nameAudioUrl;
    }

    public void setNameAudioUrl(String nameAudioUrl) {
        this.nameAudioUrl = nameAudioUrl;
    }

    public String getEnterAudioUrl() {
        return this.enterAudioUrl;
    }

    public void setEnterAudioUrl(String enterAudioUrl) {
        this.enterAudioUrl = enterAudioUrl;
    }

    public String getKeepAudioUrl() {
        return this.keepAudioUrl;
    }

    public void setKeepAudioUrl(String keepAudioUrl) {
        this.keepAudioUrl = keepAudioUrl;
    }

    public String getQuitAudioUrl() {
        return this.quitAudioUrl;
    }

    public void setQuitAudioUrl(String quitAudioUrl) {
        this.quitAudioUrl = quitAudioUrl;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is never equal. The (Object) casts on the string fields pick the object
        // overload of e.a, while the int fields use the int overload.
        if (o == null) {
            return false;
        }
        MultTrainingAction t = (MultTrainingAction) o;
        if (!e.a(this.actionId, t.actionId) || !e.a((Object) this.name, (Object) t.name) || !e.a(this.nameDuration, t.nameDuration) || !e.a(this.duration, t.duration) || !e.a((Object) this.enterPrompt, (Object) t.enterPrompt) || !e.a(this.enterDuration, t.enterDuration) || !e.a(this.keepDuration, t.keepDuration) || !e.a((Object) this.quitPrompt, (Object) t.quitPrompt) || !e.a(this.quitDuration, t.quitDuration) || !e.a((Object) this.imgUrl, (Object) t.imgUrl) || !e.a(this.restDuration, t.restDuration) || !e.a((Object) this.diagramImgUrl, (Object) t.diagramImgUrl) || !e.a((Object) this.actionImgUrl, (Object) t.actionImgUrl) || !e.a((Object) this.nameAudioUrl, (Object) t.nameAudioUrl) || !e.a((Object) this.enterAudioUrl, (Object) t.enterAudioUrl) || !e.a((Object) this.keepAudioUrl, (Object) t.keepAudioUrl) || !e.a((Object) this.quitAudioUrl, (Object) t.quitAudioUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    @Override
    public void writeTo(d _os) {
        // The number after each value must equal the number readFrom uses for the same field. Int
        // fields are always written, even when they are 0.
        _os.a(this.actionId, 0);
        // Each string is copied to a local and written only when non-null. A null string leaves
        // its number out of the output.
        String nameValue = this.name;
        if (nameValue != null) {
            _os.c(nameValue, 1);
        }
        _os.a(this.nameDuration, 2);
        _os.a(this.duration, 3);
        String enterPromptValue = this.enterPrompt;
        if (enterPromptValue != null) {
            _os.c(enterPromptValue, 4);
        }
        _os.a(this.enterDuration, 5);
        _os.a(this.keepDuration, 6);
        String quitPromptValue = this.quitPrompt;
        if (quitPromptValue != null) {
            _os.c(quitPromptValue, 7);
        }
        _os.a(this.quitDuration, 8);
        String imgUrlValue = this.imgUrl;
        if (imgUrlValue != null) {
            _os.c(imgUrlValue, 9);
        }
        _os.a(this.restDuration, 10);
        // From number 11 onward only strings remain, and each one is skipped when null.
        String diagramImgUrlValue = this.diagramImgUrl;
        if (diagramImgUrlValue != null) {
            _os.c(diagramImgUrlValue, 11);
        }
        String actionImgUrlValue = this.actionImgUrl;
        if (actionImgUrlValue != null) {
            _os.c(actionImgUrlValue, 12);
        }
        String nameAudioUrlValue = this.nameAudioUrl;
        if (nameAudioUrlValue != null) {
            _os.c(nameAudioUrlValue, 13);
        }
        String enterAudioUrlValue = this.enterAudioUrl;
        if (enterAudioUrlValue != null) {
            _os.c(enterAudioUrlValue, 14);
        }
        String keepAudioUrlValue = this.keepAudioUrl;
        if (keepAudioUrlValue != null) {
            _os.c(keepAudioUrlValue, 15);
        }
        String quitAudioUrlValue = this.quitAudioUrl;
        if (quitAudioUrlValue != null) {
            _os.c(quitAudioUrlValue, 16);
        }
    }

    @Override
    public void readFrom(c _is) {
        // Fields are read in ascending number order to match writeTo. Every read here passes false
        // as its last argument, whereas MultTrainingActionConfig and MultTrainingActionStartNotice
        // pass true. The int reads also receive the current field value, but the string reads do
        // not.
        this.actionId = _is.a(this.actionId, 0, false);
        this.name = _is.a(1, false);
        this.nameDuration = _is.a(this.nameDuration, 2, false);
        this.duration = _is.a(this.duration, 3, false);
        this.enterPrompt = _is.a(4, false);
        this.enterDuration = _is.a(this.enterDuration, 5, false);
        this.keepDuration = _is.a(this.keepDuration, 6, false);
        this.quitPrompt = _is.a(7, false);
        this.quitDuration = _is.a(this.quitDuration, 8, false);
        this.imgUrl = _is.a(9, false);
        this.restDuration = _is.a(this.restDuration, 10, false);
        this.diagramImgUrl = _is.a(11, false);
        this.actionImgUrl = _is.a(12, false);
        this.nameAudioUrl = _is.a(13, false);
        this.enterAudioUrl = _is.a(14, false);
        this.keepAudioUrl = _is.a(15, false);
        this.quitAudioUrl = _is.a(16, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Fields are shown in number order, each labelled with its Java field name.
        b _ds = new b(_os, _level);
        _ds.a(this.actionId, "actionId");
        _ds.a(this.name, "name");
        _ds.a(this.nameDuration, "nameDuration");
        _ds.a(this.duration, "duration");
        _ds.a(this.enterPrompt, "enterPrompt");
        _ds.a(this.enterDuration, "enterDuration");
        _ds.a(this.keepDuration, "keepDuration");
        _ds.a(this.quitPrompt, "quitPrompt");
        _ds.a(this.quitDuration, "quitDuration");
        _ds.a(this.imgUrl, "imgUrl");
        _ds.a(this.restDuration, "restDuration");
        _ds.a(this.diagramImgUrl, "diagramImgUrl");
        _ds.a(this.actionImgUrl, "actionImgUrl");
        _ds.a(this.nameAudioUrl, "nameAudioUrl");
        _ds.a(this.enterAudioUrl, "enterAudioUrl");
        _ds.a(this.keepAudioUrl, "keepAudioUrl");
        _ds.a(this.quitAudioUrl, "quitAudioUrl");
    }
}
