/*
 * Wraps a list of LessonRating entries as a JCE response struct under tag 0. writeTo emits the
 * list and readFrom rebuilds it, with cache_ratings telling the reader the element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLessonRatingListRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and used only as the element sample in readFrom; the static block
     * below fills it with one LessonRating.
     */
    static ArrayList<LessonRating> cache_ratings = new ArrayList<>();
    public ArrayList<LessonRating> ratings = null;

    // Sample element tells the reader which element type to decode.
    static {
        cache_ratings.add(new LessonRating());
    }

    public String className() {
        return "YaoGuo.GetLessonRatingListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonRatingListRsp";
    }

    public GetLessonRatingListRsp() {
    }

    public GetLessonRatingListRsp(ArrayList<LessonRating> ratings) {
        this.ratings = ratings;
    }

    public ArrayList<LessonRating> getRatings() {
        return this.ratings;
    }

    public void setRatings(ArrayList<LessonRating> ratings) {
        this.ratings = ratings;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends only on ratings, compared through JceUtil; a null argument gives false.
        return JceUtil.equals((Object) this.ratings, (Object) ((GetLessonRatingListRsp) o).ratings);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy, so both objects hold the same ratings list.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // Nothing is written for a null list, whereas an empty list still produces tag 0.
        if (this.ratings != null) {
            _os.write(this.ratings, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Unchecked cast to a raw ArrayList; the element type relies on the LessonRating sample.
        this.ratings = (ArrayList) _is.read((Object) cache_ratings, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.ratings, "ratings");
    }
}
