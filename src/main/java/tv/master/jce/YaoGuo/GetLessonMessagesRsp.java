/*
 * Wraps a list of LessonMessage values as a JCE response struct under tag 0. writeTo emits the
 * list and readFrom rebuilds it, using cache_messages to learn the element type.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLessonMessagesRsp extends JceStruct implements Cloneable {
    /**
     * Shared by all instances and used only as a type sample for readFrom; the static block below
     * puts one LessonMessage in it before any read can run.
     */
    static ArrayList<LessonMessage> cache_messages = new ArrayList<>();
    public ArrayList<LessonMessage> messages = null;

    // Sample element tells the reader which element type to decode.
    static {
        cache_messages.add(new LessonMessage());
    }

    public String className() {
        return "YaoGuo.GetLessonMessagesRsp";
    }

    public String fullClassName() {
        return "tv.master.jce.YaoGuo.GetLessonMessagesRsp";
    }

    public GetLessonMessagesRsp() {
    }

    public GetLessonMessagesRsp(ArrayList<LessonMessage> messages) {
        this.messages = messages;
    }

    public ArrayList<LessonMessage> getMessages() {
        return this.messages;
    }

    public void setMessages(ArrayList<LessonMessage> messages) {
        this.messages = messages;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        // Equality depends only on messages, compared through JceUtil; a null argument gives
        // false.
        return JceUtil.equals((Object) this.messages, (Object) ((GetLessonMessagesRsp) o).messages);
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
     * The copy is shallow and shares the same messages list, so changes to the list show through
     * both objects.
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
        // A null list writes nothing, while an empty list still writes tag 0, so the two cases
        // stay distinct on the wire.
        if (this.messages != null) {
            _os.write(this.messages, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The reader's result is cast to a raw ArrayList, so its element type rests on the
        // LessonMessage sample in cache_messages.
        this.messages = (ArrayList) _is.read((Object) cache_messages, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.messages, "messages");
    }
}
