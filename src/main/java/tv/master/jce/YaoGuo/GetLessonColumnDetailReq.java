/*
 * Request message holding a UserId (tag 0) and three ints (tags 1 to 3: column id, page number and
 * page size), encoded and decoded through the JCE stream. writeTo and readFrom list the fields in
 * the same tag order, and a peer relies on those tag numbers, so renumbering one side alone breaks
 * decoding. display prints every field by name.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

public final class GetLessonColumnDetailReq extends JceStruct implements Cloneable {
   public UserId tId = null;
   public int iColumnId = 0;
   public int iPageNum = 0;
   public int iPageSize = 0;
   /**
    * Shared UserId prototype handed to the stream when tag 0 is decoded; it is never sent.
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
         // All four fields must match; for example, two requests that differ only in iPageNum
         // compare unequal.
         return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.iColumnId, t.iColumnId) && JceUtil.equals(this.iPageNum, t.iPageNum) && JceUtil.equals(this.iPageSize, t.iPageSize);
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
      // Only tId can be absent: with tId null, iColumnId 7, iPageNum 2 and iPageSize 20, the
      // stream carries tags 1, 2 and 3 only.
      if(this.tId != null) {
         _os.write(this.tId, 0);
      }

      // The three ints are always written, zeros included.
      _os.write(this.iColumnId, 1);
      _os.write(this.iPageNum, 2);
      _os.write(this.iPageSize, 3);
   }

   public void readFrom(JceInputStream _is) {
      // Every tag is optional; for each missing int tag the current field value is kept as the
      // default.
      this.tId = (UserId)_is.read(cache_tId, 0, false);
      this.iColumnId = _is.read(this.iColumnId, 1, false);
      this.iPageNum = _is.read(this.iPageNum, 2, false);
      this.iPageSize = _is.read(this.iPageSize, 3, false);
   }

   public void display(StringBuilder _os, int _level) {
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.tId, "tId");
      _ds.display(this.iColumnId, "iColumnId");
      _ds.display(this.iPageNum, "iPageNum");
      _ds.display(this.iPageSize, "iPageSize");
   }
}
