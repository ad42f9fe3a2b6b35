/*
 * Holds a reply made of an int return code and a list of Knowledge entries, and converts it to and
 * from the JCE tagged binary form. writeTo emits the code under tag 0 and the list under tag 1,
 * and readFrom reads those same tags back, so the two methods must keep matching tag numbers.
 * display prints both fields by name. The static cache list is shared by every instance and is
 * used only to guide decoding.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetKnowledgeListRsp extends JceStruct implements Cloneable {
   public int iRetCode = 0;
   /**
    * Static template holding one Knowledge element, added by the static initializer below;
    * readFrom hands it to the stream so the decoder knows the list's element type.
    */
   static ArrayList<Knowledge> cache_knowledges = new ArrayList();
   public ArrayList<Knowledge> knowledges = null;

   public String className() {
      return "YaoGuo.GetKnowledgeListRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetKnowledgeListRsp";
   }

   public GetKnowledgeListRsp() {
   }

   public GetKnowledgeListRsp(int iRetCode, ArrayList<Knowledge> knowledges) {
      this.iRetCode = iRetCode;
      this.knowledges = knowledges;
   }

   public int getIRetCode() {
      return this.iRetCode;
   }

   public void setIRetCode(int iRetCode) {
      this.iRetCode = iRetCode;
   }

   public ArrayList<Knowledge> getKnowledges() {
      return this.knowledges;
   }

   public void setKnowledges(ArrayList<Knowledge> knowledges) {
      this.knowledges = knowledges;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetKnowledgeListRsp t = (GetKnowledgeListRsp)o;
         return JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.knowledges, t.knowledges);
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
      _os.write(this.iRetCode, 0);
      // A null list is left out entirely, so a reader finds tag 1 absent; an empty list is still
      // written.
      if(this.knowledges != null) {
         _os.write(this.knowledges, 1);
      }

   }

   static {
      Knowledge knowledge = new Knowledge();
      cache_knowledges.add(knowledge);
   }

   public void readFrom(JceInputStream _is) {
      // The tag is optional and the current value is passed as the default, so a message without
      // tag 0 leaves iRetCode as it was (0 on a fresh object).
      this.iRetCode = _is.read(this.iRetCode, 0, false);
      // The raw ArrayList cast is unchecked; the element type comes from the cache template, not
      // from this cast.
      this.knowledges = (ArrayList)_is.read((Object)cache_knowledges, 1, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.iRetCode, "iRetCode");
      _ds.display(this.knowledges, "knowledges");
   }
}
