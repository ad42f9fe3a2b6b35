/*
 * Describes one training plan entry as a JCE struct: a category, a name, an id, an optional
 * string-to-string extension map and an optional list of MultTrainingJoinUser entries. writeTo
 * emits tags 0 to 4 and skips the map and list when they are null. readFrom requires tags 0 to 2
 * and treats 3 and 4 as optional. Two static prototype collections are built once when the class
 * loads and handed to the decoder, so it knows the element types of the map and the list.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class TrainingPlanItem extends JceStruct implements Cloneable {
    public int     category = 0;
    public String  name = "";
    public int     id = 0;
    /**
     * Starts as null rather than as an empty map, so writeTo leaves tag 3 out until a map is set.
     */
    public Map<String, String> extdata = null;
    /**
     * Starts as null, so tag 4 is left out of the encoded form until a list is set.
     */
    public ArrayList<MultTrainingJoinUser> multTrainingUsers = null;

    public String className() {
        return "YaoGuo.TrainingPlanItem";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.TrainingPlanItem";
    }

    public TrainingPlanItem() {
    }

    /**
     * The map and list are stored as passed, so the caller and this object refer to the same
     * collection instances.
     */
    public TrainingPlanItem(int category, String name, int id, Map<String, String> extdata, ArrayList<MultTrainingJoinUser> multTrainingUsers) {
        this.category   = category;
        this.name   = name;
        this.id = id;
        this.extdata= extdata;
        this.multTrainingUsers= multTrainingUsers;
    }

    public int getCategory() {
        return this.category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Map<String, String> getExtdata() {
        return this.extdata;
    }

    public void setExtdata(Map<String, String> extdata) {
        this.extdata = extdata;
    }

    public ArrayList<MultTrainingJoinUser> getMultTrainingUsers() {
        return this.multTrainingUsers;
    }

    public void setMultTrainingUsers(ArrayList<MultTrainingJoinUser> multTrainingUsers) {
        this.multTrainingUsers = multTrainingUsers;
    }

    @Override
    public boolean equals(Object o) {
        boolean ret = false;
        if (( o == null )) {
            return ret;
        }
        TrainingPlanItem t = (tv.master.jce.YaoGuo.TrainingPlanItem) o;
        // name and multTrainingUsers are cast to Object to select the object overload of the
        // equality helper; all five fields must match.
        return ( ( com.duowan.taf.jce.JceUtil.equals(this.category, t.category) ) && ( com.duowan.taf.jce.JceUtil.equals((Object) this.name, (Object) t.name) )) && ( ( com.duowan.taf.jce.JceUtil.equals(this.id, t.id) ) && ( com.duowan.taf.jce.JceUtil.equals(this.extdata, t.extdata) )) && ( com.duowan.taf.jce.JceUtil.equals((Object) this.multTrainingUsers, (Object) t.multTrainingUsers) )  ;
    }

    public int hashCode() {
        int ret = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert ( false );
        }
        return o;
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.category, 0);
        // name is written without a null check, unlike the two collections below.
        _os.write(this.name, 1);
        _os.write(this.id, 2);
        // A null map is skipped rather than written, so the reader sees tag 3 as absent.
        if (this.extdata != null) {
            _os.write(this.extdata, 3);
        }
        if (this.multTrainingUsers != null) {
            _os.write(this.multTrainingUsers, 4);
        }
    }

    static Map<String, String> cacheExtdata;

    static {
        // The single entry with a String key and a String value serves as a template telling the
        // decoder which key and value types to build for tag 3.
        cacheExtdata = new HashMap<String, String>();
        cacheExtdata.put("", "");
    }

    static ArrayList<MultTrainingJoinUser> cacheMultTrainingUsers;

    static {
        // A single default MultTrainingJoinUser gives the decoder the element type for the list
        // under tag 4.
        cacheMultTrainingUsers = new ArrayList<MultTrainingJoinUser>();
        MultTrainingJoinUser user = new tv.master.jce.YaoGuo.MultTrainingJoinUser();
        cacheMultTrainingUsers.add(user);
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Tags 0 to 2 are read as required, so a stream lacking any of them fails to decode
        // instead of keeping the default.
        this.category = _is.read(this.category, 0, true);
        this.name = _is.readString(1, true);
        this.id = _is.read(this.id, 2, true);
        // The prototypes are passed as Object and the result is cast back, so the decoded
        // collection's type rests on the prototype matching what writeTo sent.
        this.extdata = (Map<String, String>) _is.read((Object) cacheExtdata, 3, false);
        this.multTrainingUsers = (ArrayList<MultTrainingJoinUser>) _is.read((Object) cacheMultTrainingUsers, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.category, "category");
        _ds.display(this.name, "name");
        _ds.display(this.id, "id");
        _ds.display(this.extdata, "extdata");
        _ds.display(this.multTrainingUsers, "multTrainingUsers");
    }

}
