package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request whose only field is the user id. It stays null until it is set or read.
 */
public final class GetSysMessagesReq extends JceStruct implements Cloneable {
   // template instance the reader decodes the nested struct into
   static UserId cache_tId = new UserId();
   public UserId tId;

   public String className() {
      return "YaoGuo.GetSysMessagesReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetSysMessagesReq";
   }

   public GetSysMessagesReq() {
      this.tId = null;
   }

   public GetSysMessagesReq(UserId tId) {
      this.tId = null;
      this.tId = tId;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   /**
    * Null is never equal, and tId is the only field compared.
    */
   public boolean equals(Object o) {
      boolean result;
      if(null == o) {
         result = false;
      } else {
         GetSysMessagesReq other = (GetSysMessagesReq)o;
         result = e.a(this.tId, other.tId);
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
    * A null tId writes nothing, so the encoded struct is then empty.
    */
   public void writeTo(d out) {
      if(null != this.tId) {
         out.a((JceStruct)this.tId, 0);
      }

   }

   /**
    * Tag 0 here must stay the same as the tag writeTo uses.
    */
   public void readFrom(c in) {
      this.tId = (UserId)in.b(cache_tId, 0, false);
   }

   public void display(StringBuilder builder, int level) {
      b formatter = new b(builder, level);
      formatter.a((JceStruct)this.tId, "tId");
   }
}
