/*
 * Response message carrying a list of LessonBanner entries under tag 0, encoded and decoded
 * through the JCE stream. A static list holding one LessonBanner, filled in the static block,
 * serves as the element template for decoding. display prints the list by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLessonBannerRsp extends JceStruct implements Cloneable {
   public ArrayList<LessonBanner> vBanners = null;
   /**
    * Shared by every instance; its single element tells the decoder what type each banner element
    * has.
    */
   static ArrayList<LessonBanner> cache_vBanners = new ArrayList();

   public String className() {
      return "YaoGuo.GetLessonBannerRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetLessonBannerRsp";
   }

   public GetLessonBannerRsp() {
   }

   public GetLessonBannerRsp(ArrayList<LessonBanner> vBanners) {
      this.vBanners = vBanners;
   }

   public ArrayList<LessonBanner> getVBanners() {
      return this.vBanners;
   }

   public void setVBanners(ArrayList<LessonBanner> vBanners) {
      this.vBanners = vBanners;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetLessonBannerRsp t = (GetLessonBannerRsp)o;
         return JceUtil.equals(this.vBanners, t.vBanners);
      }
   }

   /**
    * Every call prints a stack trace and returns 0, so every instance hashes to 0.
    */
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
      // A null list is not written at all, while an empty list is still encoded under tag 0.
      if(this.vBanners != null) {
         _os.write(this.vBanners, 0);
      }

   }

   static {
      // Seeds the template with one default banner; this runs once, when the class is initialized.
      LessonBanner banner = new LessonBanner();
      cache_vBanners.add(banner);
   }

   public void readFrom(JceInputStream _is) {
      // Reads optional tag 0 using the shared template; the ArrayList cast is unchecked.
      this.vBanners = (ArrayList)_is.read((Object)cache_vBanners, 0, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.vBanners, "vBanners");
   }
}
