/*
 * Request carrying a UserId and a list of integer game IDs, encoded in JCE with tId at tag 0 and
 * vGameID at tag 1. writeTo skips either field when it is null, and readFrom reads both as
 * optional tags. The reader learns the nested struct type and the list element type from the
 * static prototypes built in the static initializer. equals compares the two fields through
 * JceUtil, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchQueryLangListByGameIdsReq extends JceStruct implements Cloneable {
   /**
    * Template objects for the reader: an empty UserId and a one-element Integer list whose
    * contents only signal types.
    */
   static UserId cache_tId;
   static ArrayList<Integer> cache_vGameID;
   public UserId tId = null;
   public ArrayList<Integer> vGameID = null;

   public String className() {
      return "YaoGuo.BatchQueryLangListByGameIdsReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.BatchQueryLangListByGameIdsReq";
   }

   public BatchQueryLangListByGameIdsReq() {
   }

   public BatchQueryLangListByGameIdsReq(UserId tId, ArrayList<Integer> vGameID) {
      this.tId = tId;
      this.vGameID = vGameID;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public ArrayList<Integer> getVGameID() {
      return this.vGameID;
   }

   public void setVGameID(ArrayList<Integer> vGameID) {
      this.vGameID = vGameID;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         BatchQueryLangListByGameIdsReq other = (BatchQueryLangListByGameIdsReq)o;
         return JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object)this.vGameID, (Object)other.vGameID);
      }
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
      Object copy = null;

      try {
         copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException ex) {
         assert false;

         return copy;
      }
   }

   public void writeTo(JceOutputStream out) {
      if(this.tId != null) {
         out.write(this.tId, 0);
      }

      if(this.vGameID != null) {
         out.write(this.vGameID, 1);
      }

   }

   public void readFrom(JceInputStream in) {
      // Reads use the same tags as writeTo, 0 then 1, so renumbering one side alone breaks round
      // trips with the other.
      this.tId = (UserId)in.read(cache_tId, 0, false);
      this.vGameID = (ArrayList)in.read((Object)cache_vGameID, 1, false);
   }

   static {
      cache_tId = new UserId();
      cache_vGameID = new ArrayList();
      // The single zero element only tells the reader that the list holds Integer values.
      Integer zero = Integer.valueOf(0);
      cache_vGameID.add(zero);
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer formatter = new JceDisplayer(builder, indent);
      formatter.display(this.tId, "tId");
      formatter.display(this.vGameID, "vGameID");
   }
}
