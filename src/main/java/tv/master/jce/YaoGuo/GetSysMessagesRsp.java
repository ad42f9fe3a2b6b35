/*
 * Response struct holding a list of SysMessage structs under tag 0. writeTo emits the list
 * whenever it is non-null. readFrom needs a sample list to learn the element type, and the static
 * block fills that sample with one empty SysMessage when the class loads, before any read can run.
 * equals and display treat the list as a whole.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetSysMessagesRsp extends JceStruct implements Cloneable {
   // template list whose single element tells the reader the element type
   static ArrayList<SysMessage> cache_messages = new ArrayList();
   /**
    * A null list is left off the wire, while an empty list is still written as tag 0.
    */
   public ArrayList<SysMessage> messages;

   static {
      SysMessage message = new SysMessage();
      cache_messages.add(message);
   }

   public String className() {
      return "YaoGuo.GetSysMessagesRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetSysMessagesRsp";
   }

   public GetSysMessagesRsp() {
      this.messages = null;
   }

   public GetSysMessagesRsp(ArrayList<SysMessage> messages) {
      this.messages = null;
      this.messages = messages;
   }

   public ArrayList<SysMessage> getMessages() {
      return this.messages;
   }

   public void setMessages(ArrayList<SysMessage> messages) {
      this.messages = messages;
   }

   public boolean equals(Object o) {
      boolean result;
      if(null == o) {
         result = false;
      } else {
         GetSysMessagesRsp other = (GetSysMessagesRsp)o;
         // Delegates to JceUtil.equals on the two lists. A null argument gives false.
         result = JceUtil.equals((Object)this.messages, (Object)other.messages);
      }

      return result;
   }

   // no key fields are defined, so every instance hashes to 0
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception ex) {
         ex.printStackTrace();
         return 0;
      }
   }

   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException ex) {
         assert false;
      }

      return copy;
   }

   public void writeTo(JceOutputStream out) {
      if(null != this.messages) {
         // A list of three messages is written whole under tag 0. An empty list still writes tag
         // 0, with no elements.
         out.write(this.messages, 0);
      }

   }

   public void readFrom(JceInputStream in) {
      // The raw cast drops the generic type. The elements come back as SysMessage because of the
      // sample held in cache_messages.
      this.messages = (ArrayList)in.read((Object)cache_messages, 0, false);
   }

   public void display(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).display(this.messages, "messages");
   }
}
