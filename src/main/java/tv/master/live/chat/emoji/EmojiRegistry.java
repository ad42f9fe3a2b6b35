/*
 * Holds a static map from emoji name to EmojiItem, filled once when the class loads and not
 * modified afterwards. findEmoji resolves names for EmojiParser, and getDrawable loads an item's
 * image sized to its intrinsic dimensions. getAllEmojis builds the picker list: every registered
 * emoji plus non-emoji filler items, sorted so that one filler falls in the last slot of each
 * 24-item page that EmojiPagerAdapter shows.
 */
package tv.master.live.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import tv.master.R;

/**
 * Emoji Registry
 */

public class EmojiRegistry {

    /**
     * Keyed by the bare name that EmojiParser captures between the colons. HashMap iteration order
     * is unspecified, which is why getAllEmojis sorts its result instead of relying on insertion
     * order.
     */
    private static HashMap<String, EmojiItem> emojis = new HashMap<String, EmojiItem>();


    static {
        // Each entry wraps its key in colons as the item's token and passes a running number from
        // 1 to 107 as the last argument. getAllEmojis places its fillers by these numbers and by
        // the entry count, so a gap, a duplicate or an out-of-order number shifts where fillers
        // land on the pages.
        emojis.put("bowtie", EmojiItem.create(":bowtie:", R.drawable.emoji_bowtie, true, 1));
        emojis.put("smile", EmojiItem.create(":smile:", R.drawable.emoji_smile, true, 2));
        emojis.put("laughing", EmojiItem.create(":laughing:", R.drawable.emoji_laughing, true, 3));
        emojis.put("blush", EmojiItem.create(":blush:", R.drawable.emoji_blush, true, 4));
        emojis.put("smiley", EmojiItem.create(":smiley:", R.drawable.emoji_smiley, true, 5));
        emojis.put("relaxed", EmojiItem.create(":relaxed:", R.drawable.emoji_relaxed, true, 6));
        emojis.put("smirk", EmojiItem.create(":smirk:", R.drawable.emoji_smirk, true, 7));
        emojis.put("heart_eyes", EmojiItem.create(":heart_eyes:", R.drawable.emoji_heart_eyes, true, 8));
        emojis.put("kissing_heart", EmojiItem.create(":kissing_heart:", R.drawable.emoji_kissing_heart, true, 9));
        emojis.put("kissing_closed_eyes", EmojiItem.create(":kissing_closed_eyes:", R.drawable.emoji_kissing_closed_eyes, true, 10));
        emojis.put("flushed", EmojiItem.create(":flushed:", R.drawable.emoji_flushed, true, 11));
        emojis.put("relieved", EmojiItem.create(":relieved:", R.drawable.emoji_relieved, true, 12));
        emojis.put("grin", EmojiItem.create(":grin:", R.drawable.emoji_grin, true, 13));
        emojis.put("wink", EmojiItem.create(":wink:", R.drawable.emoji_wink, true, 14));
        emojis.put("wink2", EmojiItem.create(":wink2:", R.drawable.emoji_wink2, true, 15));
        emojis.put("stuck_out_tongue_closed_eyes", EmojiItem.create(":stuck_out_tongue_closed_eyes:", R.drawable.emoji_stuck_out_tongue_closed_eyes, true, 16));
        emojis.put("grinning", EmojiItem.create(":grinning:", R.drawable.emoji_grinning, true, 17));
        emojis.put("kissing", EmojiItem.create(":kissing:", R.drawable.emoji_kissing, true, 18));
        emojis.put("kissing_smiling_eyes", EmojiItem.create(":kissing_smiling_eyes:", R.drawable.emoji_kissing_smiling_eyes, true, 19));
        emojis.put("stuck_out_tongue", EmojiItem.create(":stuck_out_tongue:", R.drawable.emoji_stuck_out_tongue, true, 20));
        emojis.put("sleeping", EmojiItem.create(":sleeping:", R.drawable.emoji_sleeping, true, 21));
        emojis.put("worried", EmojiItem.create(":worried:", R.drawable.emoji_worried, true, 22));

        emojis.put("frowning", EmojiItem.create(":frowning:", R.drawable.emoji_frowning, true, 23));
        emojis.put("anguished", EmojiItem.create(":anguished:", R.drawable.emoji_anguished, true, 24));
        emojis.put("open_mouth", EmojiItem.create(":open_mouth:", R.drawable.emoji_open_mouth, true, 25));
        emojis.put("grimacing", EmojiItem.create(":grimacing:", R.drawable.emoji_grimacing, true, 26));
        emojis.put("confused", EmojiItem.create(":confused:", R.drawable.emoji_confused, true, 27));
        emojis.put("hushed", EmojiItem.create(":hushed:", R.drawable.emoji_hushed, true, 28));
        emojis.put("expressionless", EmojiItem.create(":expressionless:", R.drawable.emoji_expressionless, true, 29));
        emojis.put("unamused", EmojiItem.create(":unamused:", R.drawable.emoji_unamused, true, 30));
        emojis.put("sweat_smile", EmojiItem.create(":sweat_smile:", R.drawable.emoji_sweat_smile, true, 31));
        emojis.put("sweat", EmojiItem.create(":sweat:", R.drawable.emoji_sweat, true, 32));
        emojis.put("weary", EmojiItem.create(":weary:", R.drawable.emoji_weary, true, 33));
        emojis.put("pensive", EmojiItem.create(":pensive:", R.drawable.emoji_pensive, true, 34));
        emojis.put("disappointed", EmojiItem.create(":disappointed:", R.drawable.emoji_disappointed, true, 35));
        emojis.put("confounded", EmojiItem.create(":confounded:", R.drawable.emoji_confounded, true, 36));
        emojis.put("fearful", EmojiItem.create(":fearful:", R.drawable.emoji_fearful, true, 37));
        emojis.put("cold_sweat", EmojiItem.create(":cold_sweat:", R.drawable.emoji_cold_sweat, true, 38));
        emojis.put("persevere", EmojiItem.create(":persevere:", R.drawable.emoji_persevere, true, 39));
        emojis.put("cry", EmojiItem.create(":cry:", R.drawable.emoji_cry, true, 40));
        emojis.put("sob", EmojiItem.create(":sob:", R.drawable.emoji_sob, true, 41));
        emojis.put("joy", EmojiItem.create(":joy:", R.drawable.emoji_joy, true, 42));
        emojis.put("astonished", EmojiItem.create(":astonished:", R.drawable.emoji_astonished, true, 43));
        emojis.put("scream", EmojiItem.create(":scream:", R.drawable.emoji_scream, true, 44));
        emojis.put("neckbeard", EmojiItem.create(":neckbeard:", R.drawable.emoji_neckbeard, true, 45));
        emojis.put("tired_face", EmojiItem.create(":tired_face:", R.drawable.emoji_tired_face, true, 46));
        emojis.put("angry", EmojiItem.create(":angry:", R.drawable.emoji_angry, true, 47));
        emojis.put("rage", EmojiItem.create(":rage:", R.drawable.emoji_rage, true, 48));
        emojis.put("triumph", EmojiItem.create(":triumph:", R.drawable.emoji_triumph, true, 49));
        emojis.put("sleepy", EmojiItem.create(":sleepy:", R.drawable.emoji_sleepy, true, 50));
        emojis.put("yum", EmojiItem.create(":yum:", R.drawable.emoji_yum, true, 51));

        emojis.put("mask", EmojiItem.create(":mask:", R.drawable.emoji_mask, true, 52));
        emojis.put("sunglasses", EmojiItem.create(":sunglasses:", R.drawable.emoji_sunglasses, true, 53));
        emojis.put("dizzy_face", EmojiItem.create(":dizzy_face:", R.drawable.emoji_dizzy_face, true, 54));
        emojis.put("imp", EmojiItem.create(":imp:", R.drawable.emoji_imp, true, 55));
        emojis.put("smiling_imp", EmojiItem.create(":smiling_imp:", R.drawable.emoji_smiling_imp, true, 56));
        emojis.put("neutral_face", EmojiItem.create(":neutral_face:", R.drawable.emoji_neutral_face, true, 57));
        emojis.put("no_mouth", EmojiItem.create(":no_mouth:", R.drawable.emoji_no_mouth, true, 58));
        emojis.put("innocent", EmojiItem.create(":innocent:", R.drawable.emoji_innocent, true, 59));
        emojis.put("alien", EmojiItem.create(":alien:", R.drawable.emoji_alien, true, 60));
        emojis.put("yellow_heart", EmojiItem.create(":yellow_heart:", R.drawable.emoji_yellow_heart, true, 61));
        emojis.put("blue_heart", EmojiItem.create(":blue_heart:", R.drawable.emoji_blue_heart, true, 62));
        emojis.put("purple_heart", EmojiItem.create(":purple_heart:", R.drawable.emoji_purple_heart, true, 63));
        emojis.put("heart", EmojiItem.create(":heart:", R.drawable.emoji_heart, true, 64));
        emojis.put("green_heart", EmojiItem.create(":green_heart:", R.drawable.emoji_green_heart, true, 65));
        emojis.put("broken_heart", EmojiItem.create(":broken_heart:", R.drawable.emoji_broken_heart, true, 66));
        emojis.put("heartbeat", EmojiItem.create(":heartbeat:", R.drawable.emoji_heartbeat, true, 67));
        emojis.put("heartpulse", EmojiItem.create(":heartpulse:", R.drawable.emoji_heartpulse, true, 68));
        emojis.put("two_hearts", EmojiItem.create(":two_hearts:", R.drawable.emoji_two_hearts, true, 69));
        emojis.put("revolving_hearts", EmojiItem.create(":revolving_hearts:", R.drawable.emoji_revolving_hearts, true, 70));
        emojis.put("cupid", EmojiItem.create(":cupid:", R.drawable.emoji_cupid, true, 71));
        emojis.put("sparkling_heart", EmojiItem.create(":sparkling_heart:", R.drawable.emoji_sparkling_heart, true, 72));
        emojis.put("boom", EmojiItem.create(":boom:", R.drawable.emoji_boom, true, 73));
        emojis.put("exclamation", EmojiItem.create(":exclamation:", R.drawable.emoji_exclamation, true, 74));

        emojis.put("question", EmojiItem.create(":question:", R.drawable.emoji_question, true, 75));
        emojis.put("zzz", EmojiItem.create(":zzz:", R.drawable.emoji_zzz, true, 76));
        emojis.put("notes", EmojiItem.create(":notes:", R.drawable.emoji_notes, true, 77));
        emojis.put("musical_note", EmojiItem.create(":musical_note:", R.drawable.emoji_musical_note, true, 78));
        emojis.put("fire", EmojiItem.create(":fire:", R.drawable.emoji_fire, true, 79));
        emojis.put("shit", EmojiItem.create(":shit:", R.drawable.emoji_shit, true, 80));
        emojis.put("thumbsup", EmojiItem.create(":thumbsup:", R.drawable.emoji_thumbsup, true, 81));
        emojis.put("thumbsdown", EmojiItem.create(":thumbsdown:", R.drawable.emoji_thumbsdown, true, 82));
        emojis.put("ok_hand", EmojiItem.create(":ok_hand:", R.drawable.emoji_ok_hand, true, 83));
        emojis.put("punch", EmojiItem.create(":punch:", R.drawable.emoji_punch, true, 84));
        emojis.put("fist", EmojiItem.create(":fist:", R.drawable.emoji_fist, true, 85));
        emojis.put("v", EmojiItem.create(":v:", R.drawable.emoji_v, true, 86));
        emojis.put("wave", EmojiItem.create(":wave:", R.drawable.emoji_wave, true, 87));
        emojis.put("hand", EmojiItem.create(":hand:", R.drawable.emoji_hand, true, 88));
        emojis.put("open_hands", EmojiItem.create(":open_hands:", R.drawable.emoji_open_hands, true, 89));
        emojis.put("point_up", EmojiItem.create(":point_up:", R.drawable.emoji_point_up, true, 90));
        emojis.put("point_down", EmojiItem.create(":point_down:", R.drawable.emoji_point_down, true, 91));

        emojis.put("point_left", EmojiItem.create(":point_left:", R.drawable.emoji_point_left, true, 92));
        emojis.put("point_right", EmojiItem.create(":point_right:", R.drawable.emoji_point_right, true, 93));
        emojis.put("raised_hands", EmojiItem.create(":raised_hands:", R.drawable.emoji_raised_hands, true, 94));
        emojis.put("pray", EmojiItem.create(":pray:", R.drawable.emoji_pray, true, 95));
        emojis.put("point_up_2", EmojiItem.create(":point_up_2:", R.drawable.emoji_point_up_2, true, 96));
        emojis.put("clap", EmojiItem.create(":clap:", R.drawable.emoji_clap, true, 97));
        emojis.put("muscle", EmojiItem.create(":muscle:", R.drawable.emoji_muscle, true, 98));
        emojis.put("metal", EmojiItem.create(":metal:", R.drawable.emoji_metal, true, 99));
        emojis.put("walking", EmojiItem.create(":walking:", R.drawable.emoji_walking, true, 100));
        emojis.put("running", EmojiItem.create(":running:", R.drawable.emoji_running, true, 101));
        emojis.put("couple", EmojiItem.create(":couple:", R.drawable.emoji_couple, true, 102));
        emojis.put("family", EmojiItem.create(":family:", R.drawable.emoji_family, true, 103));
        emojis.put("lips", EmojiItem.create(":lips:", R.drawable.emoji_lips, true, 104));
        emojis.put("kiss", EmojiItem.create(":kiss:", R.drawable.emoji_kiss, true, 105));
        emojis.put("lipstick", EmojiItem.create(":lipstick:", R.drawable.emoji_lipstick, true, 106));
        emojis.put("stuck_out_tongue_winking_eye", EmojiItem.create(":stuck_out_tongue_winking_eye:", R.drawable.emoji_stuck_out_tongue_winking_eye, true, 107));


    }

    /**
     * 获取表情图标，并按固有尺寸设置边界
     */
    public static Drawable getDrawable(Context context, EmojiItem item) {
        // Bounds start at the origin with the intrinsic size. Callers such as EmojiParser may
        // reset them afterwards, and EmojiSpan reads whatever bounds are set when it measures and
        // draws.
        Drawable drawable = context.getResources().getDrawable(item.resId);
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        drawable.setBounds(0, 0, w, h);
        return drawable;
    }

    public static EmojiItem findEmoji(Context context, String name) {
        // Exact, case-sensitive lookup by the bare name without colons, returning null for unknown
        // names; both callers in EmojiParser check for that. The context argument is not used.
        return emojis.get(name);
    }

    /**
     * 全部表情列表
     * 插入分割表情
     */
    public static ArrayList<EmojiItem> getAllEmojis() {
        // With the 107 registered entries this list ends up holding 112 items: 107 emojis and 5
        // fillers.
        ArrayList<EmojiItem> emojiItems = new ArrayList<EmojiItem>();
        Iterator<EmojiItem> iterator = emojis.values().iterator();
        int totalCount = emojis.size();
        // Counts the fillers added so far, so the final filler's number can be pushed past them.
        int currentCount = 0;
        // Counts items taken from the map, starting at 0. Only this counter decides the filler
        // numbers, never which emoji comes out, so the unspecified map order does not change the
        // sorted result.
        int index = 0;
        while (iterator.hasNext()) {
            EmojiItem emoji = iterator.next();
            emojiItems.add(emoji);
            // After the emojis taken at index 23, 46, 69 and 92, a filler numbered index + 1 is
            // added: 24, 47, 70 and 93. Index 0 is excluded because 0 % 23 is also 0. The branch
            // below adds one last filler after the final emoji, but only when that final index is
            // not itself a multiple of 23.
            if (index != 0 && index % 23 == 0) {
                emojiItems.add(EmojiItem.create("[(-" + (index  + 1) + ")]", R.drawable.goi, false, (index  + 1)));
                // With 107 entries this runs four times, so the last filler, added at index 106,
                // is numbered 106 + 4 = 110. That number is above every emoji number, so the sort
                // puts it at the very end.
                currentCount++;
            } else if (index == totalCount - 1) {
                // 最后一个无表情的图片
                emojiItems.add(EmojiItem.create("[(-" + (index + currentCount) + ")]", R.drawable.goi, false, index + currentCount));
            }
            index++;
        }

        // Sorting by the index field restores registration order: emojis 1 to 23, filler 24, emoji
        // 24, and so on. Cut into 24-item pages, positions 23, 47, 71 and 95 hold fillers 24, 47,
        // 70 and 93. The fifth page holds emojis 93 to 107 followed by filler 110 at position 111.
        Collections.sort(emojiItems, new Comparator<EmojiItem>() {
            @Override
            public int compare(EmojiItem o1, EmojiItem o2) {
                return compareByPriority(o1, o2);
            }

            public int compareByPriority(EmojiItem o1, EmojiItem o2) {
                int result = 0;
                // A lower index sorts first. On equal indexes, an item whose isEmoji is true goes
                // after one whose isEmoji is false, which is why filler 24 lands before emoji 24
                // and closes the first page.
                if (o1.index <= o2.index) {
                    result = (o1.index < o2.index) ? -1 : o1.isEmoji ? 1
                        : o2.isEmoji ? -1 : 0;
                } else {
                    result = 1;
                }
                return result;
            }
        });
        return emojiItems;
    }

}
