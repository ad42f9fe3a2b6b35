package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

import java.util.ArrayList;

/**
 * Response with a return code and a list of Knowledge entries. iRetCode is field 0 and knowledges
 * is field 1, and writeTo and readFrom must keep these numbers in step.
 */
public final class GetKnowledgeListRsp extends JceStruct implements Cloneable {
   public int iRetCode = 0;
   /**
    * This list is static, so every instance shares it. readFrom passes it to the reader instead of
    * the current list, so callers should leave it unchanged.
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
         return e.a(this.iRetCode, t.iRetCode) && e.a(this.knowledges, t.knowledges);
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

   public void writeTo(d _os) {
      // iRetCode is written every time, even when it is 0. knowledges is written only when it is
      // not null.
      _os.a(this.iRetCode, 0);
      if(this.knowledges != null) {
         _os.a(this.knowledges, 1);
      }

   }

   static {
      // This runs once when the class loads, so the shared list holds one element before any
      // readFrom call.
      Knowledge knowledge = new Knowledge();
      cache_knowledges.add(knowledge);
   }

   public void readFrom(c _is) {
      this.iRetCode = _is.a(this.iRetCode, 0, false);
      this.knowledges = (ArrayList)_is.a((Object)cache_knowledges, 1, false);
   }

   public void display(StringBuilder _os, int _level) {
      b _ds = new b(_os, _level);
      _ds.a(this.iRetCode, "iRetCode");
      _ds.a(this.knowledges, "knowledges");
   }
}
