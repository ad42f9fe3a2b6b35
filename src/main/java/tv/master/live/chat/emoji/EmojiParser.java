/*
 * Finds colon-wrapped tokens such as :smile: with one shared case-insensitive pattern. With it,
 * the class either replaces registered tokens with centered image spans, removes every token, or
 * reports whether any registered token appears. Name lookups go through EmojiRegistry.findEmoji
 * and images through EmojiRegistry.getDrawable.
 */
package tv.master.live.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.master.R;

/**
 * Emoji 解析器
 */
public class EmojiParser {

    private static Pattern emojiPattern = null;

    /**
     * Group 1 is the name without colons. The star allows an empty name, so "::" also matches.
     */
    private static final String emojiRegex = ":([a-z0-9_]*):";

    static {
        emojiPattern = Pattern.compile(emojiRegex, Pattern.CASE_INSENSITIVE);
    }


    /**
     * 将字符串中所有的表情替换为表情Span
     */
    public static SpannableString addEmojiSpans(Context context, String input) {

        SpannableString spannableString = new SpannableString(input);
        Matcher matcher = emojiPattern.matcher(spannableString);

        // Each find resumes after the previous match, so a colon that closes one token cannot open
        // the next: in ":x:smile:" only ":x:" is tried.
        while (matcher.find()) {
            String emojiName = matcher.group(1);
            EmojiItem emojiItem = EmojiRegistry.findEmoji(context, emojiName);
            // Unregistered names stay plain text. The registry lookup is exact and its keys are
            // lowercase, so ":SMILE:" matches the pattern yet gets no span.
            if (emojiItem != null) {
                Drawable drawable = EmojiRegistry.getDrawable(context, emojiItem);
                // Replaces the intrinsic bounds set by getDrawable with a fixed dp20 square;
                // EmojiSpan sizes and centers itself from these bounds.
                drawable.setBounds(0, 0,
                    context.getResources().getDimensionPixelSize(R.dimen.dp20),
                    context.getResources().getDimensionPixelSize(R.dimen.dp20));
                EmojiSpan emojiSpan = new EmojiSpan(drawable);
                int start = matcher.start();
                int end = matcher.end();
                spannableString.setSpan(emojiSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }


    /**
     * 将字符串中所有的表情删除掉
     */
    public static String stripEmojis(Context context, String input) {
        SpannableString spannableString = new SpannableString(input);
        Matcher matcher = emojiPattern.matcher(spannableString);
        // Removes every token the pattern matches, registered or not, unlike the other two
        // methods, which consult the registry.
        return matcher.replaceAll("");
    }


    /**
     * 判断字符串中是否还有表情
     */
    public static boolean containsEmoji(Context context, String input) {
        Matcher matcher = emojiPattern.matcher(input);
        while (matcher.find()) {
            String emojiName = matcher.group(1);
            EmojiItem emojiItem = EmojiRegistry.findEmoji(context, emojiName);
            if (emojiItem != null) {
                return true;
            }
        }
        return false;
    }

}
