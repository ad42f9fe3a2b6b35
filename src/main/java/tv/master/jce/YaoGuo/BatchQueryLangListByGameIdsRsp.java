/*
 * Response holding two maps keyed by integer game ID: mMainInfo maps each ID to a GameInfo, and
 * mGameLangInfo maps each ID to an inner map from string keys to GameLangInfo. writeTo emits the
 * maps under tags 0 and 1 when they are non-null. readFrom reads them back as optional fields,
 * using static prototype maps whose single entries describe the key and value types, including the
 * nested map. equals compares both maps via JceUtil, and display prints them in tag order.
 */
package tv.master.jce.YaoGuo;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class BatchQueryLangListByGameIdsRsp extends JceStruct implements Cloneable {
   static Map<Integer, GameInfo> cache_mMainInfo;
   /**
    * Nested prototype whose one entry holds an inner map, so the reader learns it must build
    * Map<String, GameLangInfo> values for each game ID.
    */
   static Map<Integer, Map<String, GameLangInfo>> cache_mGameLangInfo;
   public Map<Integer, GameInfo> mMainInfo = null;
   public Map<Integer, Map<String, GameLangInfo>> mGameLangInfo = null;

   public String className() {
      return "YaoGuo.BatchQueryLangListByGameIdsRsp";
   }

   public String fullClassName() {
      return "tv.master.jce.YaoGuo.BatchQueryLangListByGameIdsRsp";
   }

   public BatchQueryLangListByGameIdsRsp() {
   }

   public BatchQueryLangListByGameIdsRsp(Map<Integer, GameInfo> mMainInfo, Map<Integer, Map<String, GameLangInfo>> mGameLangInfo) {
      this.mMainInfo = mMainInfo;
      this.mGameLangInfo = mGameLangInfo;
   }

   public Map<Integer, GameInfo> getMMainInfo() {
      return this.mMainInfo;
   }

   public void setMMainInfo(Map<Integer, GameInfo> mMainInfo) {
      this.mMainInfo = mMainInfo;
   }

   public Map<Integer, Map<String, GameLangInfo>> getMGameLangInfo() {
      return this.mGameLangInfo;
   }

   public void setMGameLangInfo(Map<Integer, Map<String, GameLangInfo>> mGameLangInfo) {
      this.mGameLangInfo = mGameLangInfo;
   }

   public boolean equals(Object o) {
      if(o == null) {
         return false;
      } else {
         BatchQueryLangListByGameIdsRsp other = (BatchQueryLangListByGameIdsRsp)o;
         return JceUtil.equals(this.mMainInfo, other.mMainInfo) && JceUtil.equals(this.mGameLangInfo, other.mGameLangInfo);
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
      if(this.mMainInfo != null) {
         out.write(this.mMainInfo, 0);
      }

      if(this.mGameLangInfo != null) {
         out.write(this.mGameLangInfo, 1);
      }

   }

   public void readFrom(JceInputStream in) {
      // The raw Map casts drop the generic types, so the element types come only from the
      // prototypes; changing a prototype changes what gets decoded.
      this.mMainInfo = (Map)in.read((Object)cache_mMainInfo, 0, false);
      this.mGameLangInfo = (Map)in.read((Object)cache_mGameLangInfo, 1, false);
   }

   static {
      // Each prototype map gets exactly one entry; its key and value are placeholders whose only
      // role is to carry their types.
      cache_mMainInfo = new HashMap();
      Integer mainKey = Integer.valueOf(0);
      GameInfo gameInfo = new GameInfo();
      cache_mMainInfo.put(mainKey, gameInfo);
      cache_mGameLangInfo = new HashMap();
      Integer langKey = Integer.valueOf(0);
      // Inner template map for the nested level, pairing a String key with an empty GameLangInfo
      // value.
      HashMap langMap = new HashMap();
      langMap.put("", new GameLangInfo());
      cache_mGameLangInfo.put(langKey, langMap);
   }

   public void display(StringBuilder builder, int indent) {
      JceDisplayer formatter = new JceDisplayer(builder, indent);
      formatter.display(this.mMainInfo, "mMainInfo");
      formatter.display(this.mGameLangInfo, "mGameLangInfo");
   }
}
