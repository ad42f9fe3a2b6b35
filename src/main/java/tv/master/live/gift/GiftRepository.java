/*
 * Stores the gift list and the gift shortcut-number groups in two PrefValue preferences under
 * fixed keys. Null is the default when nothing has been stored.
 */
package tv.master.live.gift;

import com.duowan.ark.pref.PrefValue;
import com.logging.core.Logger;

import java.util.List;

import tv.master.jce.YaoGuo.GiftItem;
import tv.master.jce.YaoGuo.GiftShortcutNum;

public class GiftRepository {
  public static final  PrefValue<List<GiftItem>> GIFT_LIST_CACHE = new PrefValue<List<GiftItem>>(null, "yaoguo_gift_list") {
  };
  public static final PrefValue<List<GiftShortcutNum>> GIFT_GROUP_CACHE = new PrefValue<List<GiftShortcutNum>>(null, "yaoguo_gift_group_list") {
  };


  /**
   * A null or empty list is refused and returns false, so an empty response never overwrites a
   * cached list. Otherwise it returns the result of set.
   */
  public static boolean saveGiftList(List<GiftItem> list) {
    if (list == null || list.isEmpty()) {
      Logger.error("Gift list is empty");
      return false;
    }
    return GIFT_LIST_CACHE.set(list);
  }

  public static List<GiftItem> getGiftList() {
    return GIFT_LIST_CACHE.get();
  }

  /**
   * Same rule as saveGiftList, but the outcome is not reported to the caller.
   */
  public static void saveGroupList(List<GiftShortcutNum> list) {
    if (list == null || list.isEmpty()) {
      Logger.error("Gift group list is empty");
      return;
    }
    GIFT_GROUP_CACHE.set(list);
  }

  public static List<GiftShortcutNum> getGroupList() {
    return GIFT_GROUP_CACHE.get();
  }
}
