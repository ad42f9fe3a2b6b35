package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Response holding a single int status, which is 0 after the no-arg constructor.
 */
public final class GetSubscribeStatusRsp extends JceStruct implements Cloneable {
   public int iStatus;

   public String className() {
      return "YaoGuo.GetSubscribeStatusRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetSubscribeStatusRsp";
   }

   public GetSubscribeStatusRsp() {
      this.iStatus = 0;
   }

   public GetSubscribeStatusRsp(int iStatus) {
      this.iStatus = 0;
      this.iStatus = iStatus;
   }

   public int getIStatus() {
      return this.iStatus;
   }

   public void setIStatus(int iStatus) {
      this.iStatus = iStatus;
   }

   /**
    * Null is never equal, and iStatus is the only field compared.
    */
   public boolean equals(Object o) {
      boolean result;
      if(null == o) {
         result = false;
      } else {
         GetSubscribeStatusRsp other = (GetSubscribeStatusRsp)o;
         result = e.a(this.iStatus, other.iStatus);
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
    * iStatus is always written at tag 0, even when it is 0. readFrom must read the same tag.
    */
   public void writeTo(d out) {
      out.a(this.iStatus, 0);
   }

   public void readFrom(c in) {
      this.iStatus = in.a(this.iStatus, 0, false);
   }

   public void display(StringBuilder builder, int level) {
      b formatter = new b(builder, level);
      formatter.a(this.iStatus, "iStatus");
   }
}
