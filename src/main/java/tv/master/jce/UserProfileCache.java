/*
 * Holds a user profile, two lists of auth records and a long value, and converts them to and from
 * a tagged binary stream through the JceStruct writeTo and readFrom methods, with display
 * producing a labelled text dump. writeTo emits the fields at tags 0 to 3 in order, and readFrom
 * reads the same tags back in the same order. The reads rely on static template objects that tell
 * the stream reader what type each tag holds. Those templates are created lazily on the first
 * readFrom and are shared by every instance.
 */
package tv.master.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class UserProfileCache extends JceStruct implements Cloneable {
    /**
     * Static type templates for readFrom, built only on the first read and shared by all
     * instances; they are passed to the reader to describe the expected type, so their contents
     * are never the decoded values.
     */
    static UserProfile cache_tUserProfile;
    static ArrayList<AuthOwnInfo> cache_vAuthOwnInfos;
    static ArrayList<AuthThirdInfo> cache_vAuthThirdInfos;
    public UserProfile tUserProfile = null;
    public ArrayList<AuthOwnInfo> vAuthOwnInfos = null;
    public ArrayList<AuthThirdInfo> vAuthThirdInfos = null;
    public long lCacheExpire = 0;

    public String className() {
        return "Master.UserProfileCache";
    }

    public String fullClassName() {
        return "tv.master.jce.UserProfileCache";
    }

    /**
     * Pushes the field defaults through the setters, so a new object starts with null profile,
     * null lists and 0.
     */
    public UserProfileCache() {
        setTUserProfile(this.tUserProfile);
        setVAuthOwnInfos(this.vAuthOwnInfos);
        setVAuthThirdInfos(this.vAuthThirdInfos);
        setLCacheExpire(this.lCacheExpire);
    }

    public UserProfileCache(UserProfile tUserProfile, ArrayList<AuthOwnInfo> vAuthOwnInfos, ArrayList<AuthThirdInfo> vAuthThirdInfos, long lCacheExpire) {
        setTUserProfile(tUserProfile);
        setVAuthOwnInfos(vAuthOwnInfos);
        setVAuthThirdInfos(vAuthThirdInfos);
        setLCacheExpire(lCacheExpire);
    }

    public UserProfile getTUserProfile() {
        return this.tUserProfile;
    }

    public void setTUserProfile(UserProfile tUserProfile) {
        this.tUserProfile = tUserProfile;
    }

    public ArrayList<AuthOwnInfo> getVAuthOwnInfos() {
        return this.vAuthOwnInfos;
    }

    public void setVAuthOwnInfos(ArrayList<AuthOwnInfo> vAuthOwnInfos) {
        this.vAuthOwnInfos = vAuthOwnInfos;
    }

    public ArrayList<AuthThirdInfo> getVAuthThirdInfos() {
        return this.vAuthThirdInfos;
    }

    public void setVAuthThirdInfos(ArrayList<AuthThirdInfo> vAuthThirdInfos) {
        this.vAuthThirdInfos = vAuthThirdInfos;
    }

    public long getLCacheExpire() {
        return this.lCacheExpire;
    }

    public void setLCacheExpire(long lCacheExpire) {
        this.lCacheExpire = lCacheExpire;
    }

    public boolean equals(Object o) {
        boolean z = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                z = false;
            } else {
                UserProfileCache other = (UserProfileCache) o;
                // All four fields must match through JceUtil.equals; a single difference, such as
                // an equal profile but a different long, gives false.
                if (!(JceUtil.equals(this.tUserProfile, other.tUserProfile) && JceUtil.equals(this.vAuthOwnInfos, other.vAuthOwnInfos) && JceUtil.equals(this.vAuthThirdInfos, other.vAuthThirdInfos) && JceUtil.equals(this.lCacheExpire, other.lCacheExpire))) {
                    z = false;
                }
            }
        }
        return z;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return o;
    }

    /**
     * A null profile or list is skipped, so its tag is simply absent from the stream. The long is
     * always written at tag 3, even when it is 0. Tag numbers here must match those in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUserProfile != null) {
            _os.write(this.tUserProfile, 0);
        }
        if (this.vAuthOwnInfos != null) {
            _os.write(this.vAuthOwnInfos, 1);
        }
        if (this.vAuthThirdInfos != null) {
            _os.write(this.vAuthThirdInfos, 2);
        }
        _os.write(this.lCacheExpire, 3);
    }

    /**
     * Reads tags 0 to 3 in the same ascending order writeTo uses, and marks each read as not
     * required. Each decoded value is stored through its setter.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tUserProfile == null) {
            cache_tUserProfile = new UserProfile();
        }
        setTUserProfile((UserProfile) _is.read(cache_tUserProfile, 0, false));
        if (cache_vAuthOwnInfos == null) {
            // The template list holds one AuthOwnInfo so the reader can see the element type to
            // decode; the template itself is never stored in the field.
            cache_vAuthOwnInfos = new ArrayList();
            cache_vAuthOwnInfos.add(new AuthOwnInfo());
        }
        setVAuthOwnInfos((ArrayList) _is.read(cache_vAuthOwnInfos, 1, false));
        if (cache_vAuthThirdInfos == null) {
            cache_vAuthThirdInfos = new ArrayList();
            cache_vAuthThirdInfos.add(new AuthThirdInfo());
        }
        setVAuthThirdInfos((ArrayList) _is.read(cache_vAuthThirdInfos, 2, false));
        // The current field value is passed in here rather than a template, because a primitive
        // long needs no type object.
        setLCacheExpire(_is.read(this.lCacheExpire, 3, false));
    }

    /**
     * Writes each field under its own name at indent level _level, in the same order as the tags.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserProfile, "tUserProfile");
        _ds.display(this.vAuthOwnInfos, "vAuthOwnInfos");
        _ds.display(this.vAuthThirdInfos, "vAuthThirdInfos");
        _ds.display(this.lCacheExpire, "lCacheExpire");
    }
}
