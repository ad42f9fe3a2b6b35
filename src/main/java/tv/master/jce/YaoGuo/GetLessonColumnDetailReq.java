package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.b;
import com.duowan.taf.jce.c;
import com.duowan.taf.jce.d;
import com.duowan.taf.jce.e;

/**
 * Request for one page of a column's detail, numbered tId 0, iColumnId 1, iPageNum 2 and iPageSize
 * 3. These four numbers are shared by writeTo and readFrom, and renumbering one side alone breaks
 * the pairing.
 */
public final class GetLessonColumnDetailReq extends JceStruct implements Cloneable {
   public UserId tId = null;
   public int iColumnId = 0;
   public int iPageNum = 0;
   public int iPageSize = 0;
   /**
    * This is static and shared by all instances. readFrom passes it in place of tId.
    */
   static UserId cache_tId = new UserId();

   public String className() {
      return "YaoGuo.GetLessonColumnDetailReq";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.GetLessonColumnDetailReq";
   }

   public GetLessonColumnDetailReq() {
   }

   /**
    * The no-argument constructor leaves all three ints at 0, and 0 is also what gets written if
    * they are never set.
    */
   public GetLessonColumnDetailReq(UserId tId, int iColumnId, int iPageNum, int iPageSize) {
      this.tId = tId;
      this.iColumnId = iColumnId;
      this.iPageNum = iPageNum;
      this.iPageSize = iPageSize;
   }

   public UserId getTId() {
      return this.tId;
   }

   public void setTId(UserId tId) {
      this.tId = tId;
   }

   public int getIColumnId() {
      return this.iColumnId;
   }

   public void setIColumnId(int iColumnId) {
      this.iColumnId = iColumnId;
   }

   public int getIPageNum() {
      return this.iPageNum;
   }

   public void setIPageNum(int iPageNum) {
      this.iPageNum = iPageNum;
   }

   public int getIPageSize() {
      return this.iPageSize;
   }

   public void setIPageSize(int iPageSize) {
      this.iPageSize = iPageSize;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         GetLessonColumnDetailReq t = (GetLessonColumnDetailReq)o;
         return e.a(this.tId, t.tId) && e.a(this.iColumnId, t.iColumnId) && e.a(this.iPageNum, t.iPageNum) && e.a(this.iPageSize, t.iPageSize);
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
      // Only tId may be omitted. The three ints are always written, so a request for page 0 with
      // size 0 still carries all of them.
      if(this.tId != null) {
         _os.a(this.tId, 0);
      }

      _os.a(this.iColumnId, 1);
      _os.a(this.iPageNum, 2);
      _os.a(this.iPageSize, 3);
   }

   public void readFrom(c _is) {
      // Fields are read back in the same order as writeTo writes them, from 0 to 3, each int
      // passing its current value.
      this.tId = (UserId)_is.b(cache_tId, 0, false);
      this.iColumnId = _is.a(this.iColumnId, 1, false);
      this.iPageNum = _is.a(this.iPageNum, 2, false);
      this.iPageSize = _is.a(this.iPageSize, 3, false);
   }

   public void display(StringBuilder _os, int _level) {
      b _ds = new b(_os, _level);
      _ds.a(this.tId, "tId");
      _ds.a(this.iColumnId, "iColumnId");
      _ds.a(this.iPageNum, "iPageNum");
      _ds.a(this.iPageSize, "iPageSize");
   }
}
