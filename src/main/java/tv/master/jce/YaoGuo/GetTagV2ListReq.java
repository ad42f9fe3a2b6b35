/*
 * Request struct carrying one int selector, eFor. writeTo writes it under tag 0 and readFrom reads
 * it back from tag 0. display prints it as labelled text.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetTagV2ListReq extends JceStruct implements Cloneable {
   static int cache_eFor = 0;
   /**
    * Sent under tag 0 and defaults to 0.
    */
   public int eFor;

   public String className() {
      return "YaoGuo.GetTagV2ListReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetTagV2ListReq";
   }

   public GetTagV2ListReq() {
      this.eFor = 0;
   }

   public GetTagV2ListReq(int eFor) {
      this.eFor = 0;
      this.eFor = eFor;
   }

   public int getEFor() {
      return this.eFor;
   }

   public void setEFor(int eFor) {
      this.eFor = eFor;
   }

   public boolean equals(Object o) {
      boolean result;
      if(null == o) {
         result = false;
      } else {
         GetTagV2ListReq other = (GetTagV2ListReq)o;
         // Only eFor is compared. A null argument returns false.
         result = JceUtil.equals(this.eFor, other.eFor);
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
      // Always written, so the default 0 also goes on the wire as tag 0.
      out.write(this.eFor, 0);
   }

   public void readFrom(JceInputStream in) {
      // If tag 0 is absent, the read falls back to the current eFor, so a fresh instance stays at
      // 0.
      this.eFor = in.read(this.eFor, 0, false);
   }

   public void display(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).display(this.eFor, "eFor");
   }
}
