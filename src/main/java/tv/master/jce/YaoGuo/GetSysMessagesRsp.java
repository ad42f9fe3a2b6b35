package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Response carrying a list of SysMessage entries. messages stays null until it is set or read.
 */
public final class GetSysMessagesRsp extends JceStruct implements Cloneable {
   // template list whose single element tells the reader the element type
   static ArrayList<SysMessage> cache_messages = new ArrayList();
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

   /**
    * Null is never equal. The two lists are compared as plain objects, so a null list and an empty
    * list are different values.
    */
   public boolean equals(Object o) {
      boolean result;
      if(null == o) {
         result = false;
      } else {
         GetSysMessagesRsp other = (GetSysMessagesRsp)o;
         result = e.a((Object)this.messages, (Object)other.messages);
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

   /**
    * If CloneNotSupportedException ever occurs while assertions are disabled, this returns null.
    */
   public Object clone() {
      Object copy = null;

      try {
         copy = super.clone();
      } catch (CloneNotSupportedException ex) {
         assert false;
      }

      return copy;
   }

   /**
    * Only a null list is skipped. An empty list is not null and is still written at tag 0.
    */
   public void writeTo(d out) {
      if(null != this.messages) {
         out.a(this.messages, 0);
      }

   }

   /**
    * Tag 0 must stay the same as the tag writeTo uses. The cast to ArrayList is unchecked.
    */
   public void readFrom(c in) {
      this.messages = (ArrayList)in.a((Object)cache_messages, 0, false);
   }

   public void display(StringBuilder builder, int level) {
      (new b(builder, level)).a(this.messages, "messages");
   }
}
