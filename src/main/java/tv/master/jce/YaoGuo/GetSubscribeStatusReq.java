/*
 * Carries a request made of two nested structs and two long values to and from the Jce wire
 * format. writeTo emits the fields under tags 0 to 3, and readFrom reads the same tags back in the
 * same order, so both methods must keep identical tag numbers for a round trip to restore every
 * field. The nested structs are optional on the wire, while both longs are always sent. display
 * renders the same four fields as labelled text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetSubscribeStatusReq extends JceStruct implements Cloneable {
   // template instances the reader decodes nested structs into
   static UserId cache_tId = new UserId();
   static SubscribeTopicKey cache_tTopicKey = new SubscribeTopicKey();
   /**
    * Sent as tag 0. It stays null until set, and in that case writeTo leaves the tag out.
    */
   public UserId tId;
   public SubscribeTopicKey tTopicKey;
   public long lTopicId;
   public long lPid;

   public String className() {
      return "YaoGuo.GetSubscribeStatusReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetSubscribeStatusReq";
   }

   public GetSubscribeStatusReq() {
      this.tId = null;
      this.tTopicKey = null;
      this.lTopicId = 0L;
      this.lPid = 0L;
   }

   /**
    * The defaults are assigned first and then replaced by the arguments. A null struct argument is
    * kept as null and is left off the wire.
    */
   public GetSubscribeStatusReq(UserId tId, SubscribeTopicKey tTopicKey, long lTopicId, long lPid) {
      this.tId = null;
      this.tTopicKey = null;
      this.lTopicId = 0L;
      this.lPid = 0L;
      this.tId = tId;
      this.tTopicKey = tTopicKey;
      this.lTopicId = lTopicId;
      this.lPid = lPid;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public SubscribeTopicKey getTTopicKey() {
      return this.tTopicKey;
   }

   public void setTTopicKey(SubscribeTopicKey tTopicKey) {
      this.tTopicKey = tTopicKey;
   }

   public long getLTopicId() {
      return this.lTopicId;
   }

   public void setLTopicId(long lTopicId) {
      this.lTopicId = lTopicId;
   }

   public long getLPid() {
      return this.lPid;
   }

   public void setLPid(long lPid) {
      this.lPid = lPid;
   }

   /**
    * Two requests are equal only when all four fields match under JceUtil.equals. A null argument
    * gives false.
    */
   public boolean equals(Object o) {
      boolean result = false;
      if(null != o) {
         GetSubscribeStatusReq other = (GetSubscribeStatusReq)o;
         if(JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.tTopicKey, other.tTopicKey) && JceUtil.equals(this.lTopicId, other.lTopicId) && JceUtil.equals(this.lPid, other.lPid)) {
            result = true;
         }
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

   /**
    * The tag numbers here must match readFrom. For a request built as (null, null, 7, 0), only
    * tags 2 and 3 are encoded, holding 7 and 0.
    */
   public void writeTo(JceOutputStream out) {
      if(null != this.tId) {
         out.write((JceStruct)this.tId, 0);
      }

      if(null != this.tTopicKey) {
         out.write((JceStruct)this.tTopicKey, 1);
      }

      // A long has no null case, so a zero topic id or pid is still written.
      out.write(this.lTopicId, 2);
      out.write(this.lPid, 3);
   }

   /**
    * Every tag is read as optional (the false argument), so a stream that lacks any of them does
    * not fail the read.
    */
   public void readFrom(JceInputStream in) {
      this.tId = (UserId)in.read(cache_tId, 0, false);
      this.tTopicKey = (SubscribeTopicKey)in.read(cache_tTopicKey, 1, false);
      // The current value is passed as the fallback. If tag 2 is absent, lTopicId keeps whatever
      // it held before the call, for example 0 on a fresh instance.
      this.lTopicId = in.read(this.lTopicId, 2, false);
      this.lPid = in.read(this.lPid, 3, false);
   }

   /**
    * Prints each field with its label at the given indent level, in wire-tag order.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer formatter = new JceDisplayer(builder, level);
      formatter.display((JceStruct)this.tId, "tId");
      formatter.display((JceStruct)this.tTopicKey, "tTopicKey");
      formatter.display(this.lTopicId, "lTopicId");
      formatter.display(this.lPid, "lPid");
   }
}
