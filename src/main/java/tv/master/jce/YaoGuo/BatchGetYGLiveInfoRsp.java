/*
 * Holds a list of YGLiveBaseInfo records and moves it to and from the JCE binary format through
 * the JceStruct hooks. writeTo emits the list under tag 0 only when it is non-null. readFrom reads
 * tag 0 back as an optional field, using a shared static prototype list to tell the stream which
 * element type to build. display prints the field by name for debugging.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class BatchGetYGLiveInfoRsp extends JceStruct implements Cloneable {
   /**
    * Prototype list holding one empty YGLiveBaseInfo, built once at class load and shared by all
    * instances; its only role here is to act as the type template passed to the reader in
    * readFrom.
    */
   static ArrayList<YGLiveBaseInfo> cache_vLiveInfo;
   public ArrayList<YGLiveBaseInfo> vLiveInfo = null;

   public String className() {
      return "YaoGuo.BatchGetYGLiveInfoRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.BatchGetYGLiveInfoRsp";
   }

   public BatchGetYGLiveInfoRsp() {
   }

   public BatchGetYGLiveInfoRsp(ArrayList<YGLiveBaseInfo> vLiveInfo) {
      this.vLiveInfo = vLiveInfo;
   }

   public ArrayList<YGLiveBaseInfo> getVLiveInfo() {
      return this.vLiveInfo;
   }

   public void setVLiveInfo(ArrayList<YGLiveBaseInfo> vLiveInfo) {
      this.vLiveInfo = vLiveInfo;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         BatchGetYGLiveInfoRsp other = (BatchGetYGLiveInfoRsp)o;
         return JceUtil.equals((Object)this.vLiveInfo, (Object)other.vLiveInfo);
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
      if(this.vLiveInfo != null) {
         out.write(this.vLiveInfo, 0);
      }

   }

   public void readFrom(JceInputStream in) {
      // Tag 0 must match the tag used in writeTo, and false makes the field optional in the
      // stream.
      this.vLiveInfo = (ArrayList)in.read((Object)cache_vLiveInfo, 0, false);
   }

   static {
      cache_vLiveInfo = new ArrayList();
      YGLiveBaseInfo info = new YGLiveBaseInfo();
      cache_vLiveInfo.add(info);
   }

   public void display(StringBuilder builder, int indent) {
      new JceDisplayer(builder, indent).display(this.vLiveInfo, "vLiveInfo");
   }
}
