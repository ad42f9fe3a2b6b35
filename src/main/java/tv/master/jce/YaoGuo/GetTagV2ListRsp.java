/*
 * Response struct holding a list of TagV2 structs under tag 0. writeTo sends the list only when it
 * is non-null. readFrom decodes it using cache_vTags, whose single TagV2 element, added by the
 * static block at class load, gives the reader the element type. display and equals work on the
 * list as a single value.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetTagV2ListRsp extends JceStruct implements Cloneable {
   // template list whose single element tells the reader the element type
   static ArrayList<TagV2> cache_vTags = new ArrayList();
   /**
    * A null vTags produces no tag 0, whereas an empty list is still encoded.
    */
   public ArrayList<TagV2> vTags;

   static {
      TagV2 tag = new TagV2();
      cache_vTags.add(tag);
   }

   public String className() {
      return "YaoGuo.GetTagV2ListRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetTagV2ListRsp";
   }

   public GetTagV2ListRsp() {
      this.vTags = null;
   }

   public GetTagV2ListRsp(ArrayList<TagV2> vTags) {
      this.vTags = null;
      this.vTags = vTags;
   }

   public ArrayList<TagV2> getVTags() {
      return this.vTags;
   }

   public void setVTags(ArrayList<TagV2> vTags) {
      this.vTags = vTags;
   }

   public boolean equals(Object o) {
      boolean result;
      if(null == o) {
         result = false;
      } else {
         GetTagV2ListRsp other = (GetTagV2ListRsp)o;
         // Equality is decided by JceUtil.equals on the two lists. A null argument returns false.
         result = JceUtil.equals((Object)this.vTags, (Object)other.vTags);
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
      if(null != this.vTags) {
         // For example, a list of two tags is written under tag 0 with both elements, and a null
         // list is skipped entirely.
         out.write(this.vTags, 0);
      }

   }

   public void readFrom(JceInputStream in) {
      // The raw ArrayList cast is unchecked. The TagV2 element type rests on the sample in
      // cache_vTags.
      this.vTags = (ArrayList)in.read((Object)cache_vTags, 0, false);
   }

   public void display(StringBuilder builder, int level) {
      (new JceDisplayer(builder, level)).display(this.vTags, "vTags");
   }
}
