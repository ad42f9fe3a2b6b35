/*
 * Holds the reply to a training-list request as a return code plus a list of UserTraining entries,
 * and converts it to and from the JCE tagged binary form. writeTo and readFrom use the same tags,
 * 0 for the code and 1 for the list, so the two methods must change together; display prints the
 * same two fields.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserTrainingListRsp extends JceStruct implements Cloneable {
    /**
     * Prototype list holding one default UserTraining; every instance shares it, and readFrom
     * hands it to the stream only as a template for the element type.
     */
    static ArrayList<UserTraining> cache_trainings;
    public ArrayList<UserTraining> trainings;
    public int iRetCode = 0;

    public GetUserTrainingListRsp(int iRetCode, ArrayList<UserTraining> trainings) {
        this.iRetCode = iRetCode;
        this.trainings = trainings;
    }

    public String className() {
        return "YaoGuo.GetUserTrainingListRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetUserTrainingListRsp";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public void setIRetCode(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    public ArrayList<UserTraining> getTrainings() {
        return this.trainings;
    }

    public void setTrainings(ArrayList<UserTraining> trainings) {
        this.trainings = trainings;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Null gives false; any other argument is cast directly, so an object of another class
        // throws ClassCastException instead of returning false.
        GetUserTrainingListRsp getUserTrainingListRsp = (GetUserTrainingListRsp) obj;
        if (JceUtil.equals(this.iRetCode, getUserTrainingListRsp.iRetCode) && JceUtil.equals((Object) this.trainings, (Object) getUserTrainingListRsp.trainings)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            assert false;
        }
        return obj;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.write(this.iRetCode, 0);
        // A null list writes no tag 1 at all, so a reply without a list carries only the code at
        // tag 0.
        if (this.trainings != null) {
            outputStream.write(this.trainings, 1);
        }
    }

    static {
        ArrayList<UserTraining> list = new ArrayList<>();
        cache_trainings = list;
        list.add(new UserTraining());
    }

    public void readFrom(JceInputStream inputStream) {
        this.iRetCode = inputStream.read(this.iRetCode, 0, false);
        this.trainings = (ArrayList) inputStream.read((Object) cache_trainings, 1, false);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer formatter = new JceDisplayer(stringBuilder, i);
        formatter.display(this.iRetCode, "iRetCode");
        formatter.display(this.trainings, "trainings");
    }

    public GetUserTrainingListRsp() {
        this.trainings = null;
    }
}
