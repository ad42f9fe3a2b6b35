/*
 * Carries a list of LanguageInfo entries as a response and encodes or decodes it through the JCE
 * stream under tag 0. The static cache list is seeded once in the static block and gives the
 * decoder the element type. Instances only read it and never change it.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLanguageListRsp extends JceStruct implements Cloneable {
   public ArrayList<LanguageInfo> vLanguageInfo = null;
   /**
    * Shared across all instances and passed to the stream by reference, so changing its contents
    * changes the element template that every decode sees.
    */
   static ArrayList<LanguageInfo> cache_vLanguageInfo = new ArrayList();

   public String className() {
      return "YaoGuo.GetLanguageListRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetLanguageListRsp";
   }

   public GetLanguageListRsp() {
   }

   public GetLanguageListRsp(ArrayList<LanguageInfo> vLanguageInfo) {
      this.vLanguageInfo = vLanguageInfo;
   }

   public ArrayList<LanguageInfo> getVLanguageInfo() {
      return this.vLanguageInfo;
   }

   public void setVLanguageInfo(ArrayList<LanguageInfo> vLanguageInfo) {
      this.vLanguageInfo = vLanguageInfo;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetLanguageListRsp t = (GetLanguageListRsp)o;
         return JceUtil.equals(this.vLanguageInfo, t.vLanguageInfo);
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
      Object o = null;

      try {
         o = super.clone();
         return o;
      } catch (CloneNotSupportedException ex) {
         assert false;

         return o;
      }
   }

   public void writeTo(JceOutputStream _os) {
      // Skips a null list, so tag 0 is simply absent; an empty list is still written.
      if(this.vLanguageInfo != null) {
         _os.write(this.vLanguageInfo, 0);
      }

   }

   static {
      // The decoder takes the element type from this one default element.
      LanguageInfo info = new LanguageInfo();
      cache_vLanguageInfo.add(info);
   }

   public void readFrom(JceInputStream _is) {
      // The tag is optional; the raw ArrayList cast is unchecked, and the element type comes from
      // the template rather than from the cast.
      this.vLanguageInfo = (ArrayList)_is.read((Object)cache_vLanguageInfo, 0, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.vLanguageInfo, "vLanguageInfo");
   }
}
