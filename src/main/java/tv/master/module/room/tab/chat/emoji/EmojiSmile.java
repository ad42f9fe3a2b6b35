/*
 * Holds a fixed table of emoji and builds the ordered list that the emoji picker pages through. A
 * static block fills one shared map, keyed by bare name, once when the class loads. getEmoji looks
 * entries up by name for text parsing, and getSmileDrawable loads an entry's image for display.
 * getEmojiList copies every map value and adds extra entries that use R.drawable.goi and pass
 * false as their third argument. It then sorts everything by sort number, so the result does not
 * depend on the map's iteration order, and the extra entries end up 23 emoji apart, giving chunks
 * of 24 that match SmilePagerAdapter's page size.
 */
package tv.master.module.room.tab.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;

import tv.master.R;

public class EmojiSmile {

    /**
     * Filled only by the static block and read by every caller. Keys are names without colons,
     * while each entry's text keeps them, so lookups pass "smile", not ":smile:". HashMap defines
     * no iteration order, so anything built from its values must be sorted before it is shown.
     */
    private static HashMap<String, Emoji> emojiHashMap = new HashMap<String, Emoji>();

    static {

        // Each entry gets its colon-wrapped text, its drawable, true, and a sort number. The sort
        // numbers in this block run 1 to 105 with no gaps or repeats, and getEmojiList's numbering
        // of the extra entries assumes exactly that, so a new entry needs the next free number to
        // keep the chunks aligned.
        emojiHashMap.put("bowtie", Emoji.fromResource(":bowtie:", R.drawable.emoji_bowtie, true, 1));
        emojiHashMap.put("smile", Emoji.fromResource(":smile:", R.drawable.emoji_smile, true, 2));
        emojiHashMap.put("laughing", Emoji.fromResource(":laughing:", R.drawable.emoji_laughing, true, 3));
        emojiHashMap.put("blush", Emoji.fromResource(":blush:", R.drawable.emoji_blush, true, 4));
        emojiHashMap.put("smiley", Emoji.fromResource(":smiley:", R.drawable.emoji_smiley, true, 5));
        emojiHashMap.put("relaxed", Emoji.fromResource(":relaxed:", R.drawable.emoji_relaxed, true, 6));
        emojiHashMap.put("smirk", Emoji.fromResource(":smirk:", R.drawable.emoji_smirk, true, 7));
        emojiHashMap.put("heart_eyes", Emoji.fromResource(":heart_eyes:", R.drawable.emoji_heart_eyes, true, 8));
        emojiHashMap.put("kissing_heart", Emoji.fromResource(":kissing_heart:", R.drawable.emoji_kissing_heart, true, 9));
        emojiHashMap.put("kissing_closed_eyes", Emoji.fromResource(":kissing_closed_eyes:", R.drawable.emoji_kissing_closed_eyes, true, 10));
        emojiHashMap.put("flushed", Emoji.fromResource(":flushed:", R.drawable.emoji_flushed, true, 11));
        emojiHashMap.put("relieved", Emoji.fromResource(":relieved:", R.drawable.emoji_relieved, true, 12));
        emojiHashMap.put("grin", Emoji.fromResource(":grin:", R.drawable.emoji_grin, true, 13));
        emojiHashMap.put("wink", Emoji.fromResource(":wink:", R.drawable.emoji_wink, true, 14));
        emojiHashMap.put("wink2", Emoji.fromResource(":wink2:", R.drawable.emoji_wink2, true, 15));
        emojiHashMap.put("stuck_out_tongue_closed_eyes", Emoji.fromResource(":stuck_out_tongue_closed_eyes:", R.drawable.emoji_stuck_out_tongue_closed_eyes, true, 16));
        emojiHashMap.put("grinning", Emoji.fromResource(":grinning:", R.drawable.emoji_grinning, true, 17));
        emojiHashMap.put("kissing", Emoji.fromResource(":kissing:", R.drawable.emoji_kissing, true, 18));

        emojiHashMap.put("kissing_smiling_eyes", Emoji.fromResource(":kissing_smiling_eyes:", R.drawable.emoji_kissing_smiling_eyes, true, 19));
        emojiHashMap.put("stuck_out_tongue", Emoji.fromResource(":stuck_out_tongue:", R.drawable.emoji_stuck_out_tongue, true, 20));
        emojiHashMap.put("sleeping", Emoji.fromResource(":sleeping:", R.drawable.emoji_sleeping, true, 21));
        emojiHashMap.put("worried", Emoji.fromResource(":worried:", R.drawable.emoji_worried, true, 22));
        emojiHashMap.put("frowning", Emoji.fromResource(":frowning:", R.drawable.emoji_frowning, true, 23));
        emojiHashMap.put("anguished", Emoji.fromResource(":anguished:", R.drawable.emoji_anguished, true, 24));
        emojiHashMap.put("open_mouth", Emoji.fromResource(":open_mouth:", R.drawable.emoji_open_mouth, true, 25));
        emojiHashMap.put("grimacing", Emoji.fromResource(":grimacing:", R.drawable.emoji_grimacing, true, 26));

        emojiHashMap.put("confused", Emoji.fromResource(":confused:", R.drawable.emoji_confused, true, 27));
        emojiHashMap.put("hushed", Emoji.fromResource(":hushed:", R.drawable.emoji_hushed, true, 28));
        emojiHashMap.put("expressionless", Emoji.fromResource(":expressionless:", R.drawable.emoji_expressionless, true, 29));
        emojiHashMap.put("unamused", Emoji.fromResource(":unamused:", R.drawable.emoji_unamused, true, 30));
        emojiHashMap.put("sweat_smile", Emoji.fromResource(":sweat_smile:", R.drawable.emoji_sweat_smile, true, 31));
        emojiHashMap.put("sweat", Emoji.fromResource(":sweat:", R.drawable.emoji_sweat, true, 32));
        emojiHashMap.put("weary", Emoji.fromResource(":weary:", R.drawable.emoji_weary, true, 33));
        emojiHashMap.put("pensive", Emoji.fromResource(":pensive:", R.drawable.emoji_pensive, true, 34));
        emojiHashMap.put("disappointed", Emoji.fromResource(":disappointed:", R.drawable.emoji_disappointed, true, 35));
        emojiHashMap.put("confounded", Emoji.fromResource(":confounded:", R.drawable.emoji_confounded, true, 36));

        emojiHashMap.put("fearful", Emoji.fromResource(":fearful:", R.drawable.emoji_fearful, true, 37));
        emojiHashMap.put("cold_sweat", Emoji.fromResource(":cold_sweat:", R.drawable.emoji_cold_sweat, true, 38));
        emojiHashMap.put("persevere", Emoji.fromResource(":persevere:", R.drawable.emoji_persevere, true, 39));
        emojiHashMap.put("cry", Emoji.fromResource(":cry:", R.drawable.emoji_cry, true, 40));
        emojiHashMap.put("sob", Emoji.fromResource(":sob:", R.drawable.emoji_sob, true, 41));
        emojiHashMap.put("joy", Emoji.fromResource(":joy:", R.drawable.emoji_joy, true, 42));
        emojiHashMap.put("astonished", Emoji.fromResource(":astonished:", R.drawable.emoji_astonished, true, 43));
        emojiHashMap.put("scream", Emoji.fromResource(":scream:", R.drawable.emoji_scream, true, 44));
        emojiHashMap.put("neckbeard", Emoji.fromResource(":neckbeard:", R.drawable.emoji_neckbeard, true, 45));
        emojiHashMap.put("tired_face", Emoji.fromResource(":tired_face:", R.drawable.emoji_tired_face, true, 46));

        emojiHashMap.put("angry", Emoji.fromResource(":angry:", R.drawable.emoji_angry, true, 47));
        emojiHashMap.put("rage", Emoji.fromResource(":rage:", R.drawable.emoji_rage, true, 48));
        emojiHashMap.put("triumph", Emoji.fromResource(":triumph:", R.drawable.emoji_triumph, true, 49));
        emojiHashMap.put("sleepy", Emoji.fromResource(":sleepy:", R.drawable.emoji_sleepy, true, 50));
        emojiHashMap.put("yum", Emoji.fromResource(":yum:", R.drawable.emoji_yum, true, 51));
        emojiHashMap.put("mask", Emoji.fromResource(":mask:", R.drawable.emoji_mask, true, 52));
        emojiHashMap.put("sunglasses", Emoji.fromResource(":sunglasses:", R.drawable.emoji_sunglasses, true, 53));
        emojiHashMap.put("dizzy_face", Emoji.fromResource(":dizzy_face:", R.drawable.emoji_dizzy_face, true, 54));
        emojiHashMap.put("imp", Emoji.fromResource(":imp:", R.drawable.emoji_imp, true, 55));
        emojiHashMap.put("smiling_imp", Emoji.fromResource(":smiling_imp:", R.drawable.emoji_smiling_imp, true, 56));

        emojiHashMap.put("neutral_face", Emoji.fromResource(":neutral_face:", R.drawable.emoji_neutral_face, true, 57));
        emojiHashMap.put("no_mouth", Emoji.fromResource(":no_mouth:", R.drawable.emoji_no_mouth, true, 58));
        emojiHashMap.put("innocent", Emoji.fromResource(":innocent:", R.drawable.emoji_innocent, true, 59));
        emojiHashMap.put("alien", Emoji.fromResource(":alien:", R.drawable.emoji_alien, true, 60));

        emojiHashMap.put("yellow_heart", Emoji.fromResource(":yellow_heart:", R.drawable.emoji_yellow_heart, true, 61));
        emojiHashMap.put("blue_heart", Emoji.fromResource(":blue_heart:", R.drawable.emoji_blue_heart, true, 62));
        emojiHashMap.put("purple_heart", Emoji.fromResource(":purple_heart:", R.drawable.emoji_purple_heart, true, 63));
        emojiHashMap.put("heart", Emoji.fromResource(":heart:", R.drawable.emoji_heart, true, 64));
        emojiHashMap.put("green_heart", Emoji.fromResource(":green_heart:", R.drawable.emoji_green_heart, true, 65));
        emojiHashMap.put("broken_heart", Emoji.fromResource(":broken_heart:", R.drawable.emoji_broken_heart, true, 66));
        emojiHashMap.put("heartbeat", Emoji.fromResource(":heartbeat:", R.drawable.emoji_heartbeat, true, 67));
        emojiHashMap.put("heartpulse", Emoji.fromResource(":heartpulse:", R.drawable.emoji_heartpulse, true, 68));

        emojiHashMap.put("two_hearts", Emoji.fromResource(":two_hearts:", R.drawable.emoji_two_hearts, true, 69));
        emojiHashMap.put("revolving_hearts", Emoji.fromResource(":revolving_hearts:", R.drawable.emoji_revolving_hearts, true, 70));
        emojiHashMap.put("cupid", Emoji.fromResource(":cupid:", R.drawable.emoji_cupid, true, 71));
        emojiHashMap.put("sparkling_heart", Emoji.fromResource(":sparkling_heart:", R.drawable.emoji_sparkling_heart, true, 72));
        emojiHashMap.put("boom", Emoji.fromResource(":boom:", R.drawable.emoji_boom, true, 73));
        emojiHashMap.put("exclamation", Emoji.fromResource(":exclamation:", R.drawable.emoji_exclamation, true, 74));
        emojiHashMap.put("question", Emoji.fromResource(":question:", R.drawable.emoji_question, true, 75));
        emojiHashMap.put("zzz", Emoji.fromResource(":zzz:", R.drawable.emoji_zzz, true, 76));
        emojiHashMap.put("notes", Emoji.fromResource(":notes:", R.drawable.emoji_notes, true, 77));
        emojiHashMap.put("musical_note", Emoji.fromResource(":musical_note:", R.drawable.emoji_musical_note, true, 78));
        emojiHashMap.put("fire", Emoji.fromResource(":fire:", R.drawable.emoji_fire, true, 79));

        emojiHashMap.put("shit", Emoji.fromResource(":shit:", R.drawable.emoji_shit, true, 80));
        emojiHashMap.put("thumbsup", Emoji.fromResource(":thumbsup:", R.drawable.emoji_thumbsup, true, 81));
        emojiHashMap.put("thumbsdown", Emoji.fromResource(":thumbsdown:", R.drawable.emoji_thumbsdown, true, 82));
        emojiHashMap.put("ok_hand", Emoji.fromResource(":ok_hand:", R.drawable.emoji_ok_hand, true, 83));
        emojiHashMap.put("punch", Emoji.fromResource(":punch:", R.drawable.emoji_punch, true, 84));
        emojiHashMap.put("fist", Emoji.fromResource(":fist:", R.drawable.emoji_fist, true, 85));
        emojiHashMap.put("v", Emoji.fromResource(":v:", R.drawable.emoji_v, true, 86));
        emojiHashMap.put("wave", Emoji.fromResource(":wave:", R.drawable.emoji_wave, true, 87));
        emojiHashMap.put("hand", Emoji.fromResource(":hand:", R.drawable.emoji_hand, true, 88));
        emojiHashMap.put("open_hands", Emoji.fromResource(":open_hands:", R.drawable.emoji_open_hands, true, 89));
        emojiHashMap.put("point_up", Emoji.fromResource(":point_up:", R.drawable.emoji_point_up, true, 90));
        emojiHashMap.put("point_down", Emoji.fromResource(":point_down:", R.drawable.emoji_point_down, true, 91));
        emojiHashMap.put("point_left", Emoji.fromResource(":point_left:", R.drawable.emoji_point_left, true, 92));
        emojiHashMap.put("point_right", Emoji.fromResource(":point_right:", R.drawable.emoji_point_right, true, 93));
        emojiHashMap.put("raised_hands", Emoji.fromResource(":raised_hands:", R.drawable.emoji_raised_hands, true, 94));
        emojiHashMap.put("pray", Emoji.fromResource(":pray:", R.drawable.emoji_pray, true, 95));
        // Keys use only lowercase letters, digits and underscores, the characters EmojiUtil's
        // pattern accepts between colons; a key with any other character could never be matched in
        // chat text.
        emojiHashMap.put("point_up_2", Emoji.fromResource(":point_up_2:", R.drawable.emoji_point_up_2, true, 96));
        emojiHashMap.put("clap", Emoji.fromResource(":clap:", R.drawable.emoji_clap, true, 97));
        emojiHashMap.put("muscle", Emoji.fromResource(":muscle:", R.drawable.emoji_muscle, true, 98));
        emojiHashMap.put("metal", Emoji.fromResource(":metal:", R.drawable.emoji_metal, true, 99));
        emojiHashMap.put("walking", Emoji.fromResource(":walking:", R.drawable.emoji_walking, true, 100));
        emojiHashMap.put("running", Emoji.fromResource(":running:", R.drawable.emoji_running, true, 101));
        emojiHashMap.put("couple", Emoji.fromResource(":couple:", R.drawable.emoji_couple, true, 102));
        emojiHashMap.put("family", Emoji.fromResource(":family:", R.drawable.emoji_family, true, 103));
        emojiHashMap.put("lips", Emoji.fromResource(":lips:", R.drawable.emoji_lips, true, 104));
        // Last of 105 entries, so getEmojiList returns 110 items: these plus five extra ones.
        emojiHashMap.put("kiss", Emoji.fromResource(":kiss:", R.drawable.emoji_kiss, true, 105));
    }

    /**
     * Loads the image for the entry's resId and sets its bounds to the image's intrinsic width and
     * height, since a Drawable starts with empty bounds and would draw nothing inside a span.
     * EmojiUtil.chat replaces these bounds with its own square afterwards.
     */
    public static Drawable getSmileDrawable(Context context, Emoji emoji) {
        Drawable drawable = context.getResources().getDrawable(emoji.resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * Returns null when no entry has that name; the lookup is exact and case-sensitive, and
     * context is not used.
     */
    public static Emoji getEmoji(Context context, String key) {
        return emojiHashMap.get(key);
    }

    /**
     * Returns a new list on each call, holding the map's own Emoji objects plus newly built extra
     * entries.
     */
    public static ArrayList<Emoji> getEmojiList() {
        ArrayList<Emoji> emojiList = new ArrayList();
        Iterator<Emoji> iterator = emojiHashMap.values().iterator();
        // 105 here; it identifies the final iteration, after which one more extra entry is
        // appended.
        int size = emojiHashMap.size();
        int index = 0;
        // Counts extra entries added by the every-23 branch; the final entry adds it to the last
        // index to land past the highest sort value.
        int addCount = 0;
        while (iterator.hasNext()) {
            Emoji emoji = iterator.next();
            emojiList.add(emoji);
            // Insert a delete entry after every 23 emoji and after the last one
            if (index != 0 && index % 23 == 0) {
                // At indexes 23, 46, 69 and 92 this gives 24, 47, 70 and 93. index counts items
                // taken so far, not sort values, so these numbers are the same whatever order the
                // map yields its values in; since the sort values are 1 to 105, each of these four
                // equals exactly one emoji's sort value.
                int flag = index + 1;
                addCount ++;
                // The flag serves as both the number inside the text and the sort value, so this
                // entry's final place is decided by the sort below, not by where it is added here.
                emojiList.add(Emoji.fromResource("[(-" + flag + ")]", R.drawable.goi, false, flag));
            } else if (index == size - 1) {
                // With 105 emoji the last index is 104 and addCount is 4, so flag = 104 + 4 = 108,
                // above the highest sort value 105; this entry therefore sorts after every emoji
                // and ends the list.
                int flag = index + addCount;
                emojiList.add(Emoji.fromResource("[(-" + flag + ")]", R.drawable.goi, false, flag));
            }
            index++;
        }

        // Orders by ascending sort value; when two entries share a value and only one has del set,
        // that one goes after the other. Each of the extra entries numbered 24, 47, 70 and 93 ties
        // with one emoji, and this tie-break decides which of the pair ends one chunk of 24 and
        // which starts the next.
        Collections.sort(emojiList, new Comparator<Emoji>() {
            @Override
            public int compare(Emoji lhs, Emoji rhs) {

                // Left at 0 when both sort values match and neither entry has del set.
                int i = 0;
                if (lhs.sort > rhs.sort) {
                    i = 1;
                } else if (lhs.sort < rhs.sort) {
                    i = -1;
                } else if (lhs.del){
                    i = 1;
                } else if (rhs.del) {
                    i = -1;
                }
                return i;
            }
        });
        // Traced with 110 items: positions 0-22 hold sorts 1-23 and position 23 one member of the
        // pair at 24; positions 96-109 hold the other member of the pair at 93, sorts 94-105, and
        // the entry numbered 108, which form the 14-item last page.
        return emojiList;
    }
}
