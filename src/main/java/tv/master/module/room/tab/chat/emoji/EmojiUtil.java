/*
 * Finds colon-wrapped emoji codes in chat text and either turns them into image spans, strips
 * them, or reports whether any known code appears, using EmojiSmile's table for lookups.
 */
package tv.master.module.room.tab.chat.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tv.master.R;

public class EmojiUtil {
    /**
     * Case-insensitive, but the lookup is not: ":Smile:" matches here yet finds no entry and stays
     * plain text.
     */
    private static final String EMOJI_PATTERN = ":([a-z0-9_]*):";
    private static Pattern emojiPattern = null;

    static {
        emojiPattern = Pattern.compile(EMOJI_PATTERN, Pattern.CASE_INSENSITIVE);
    }

    public static SpannableString chat(Context context, String content) {
        SpannableString spannableString = new SpannableString(content);
        Matcher matcher = emojiPattern.matcher(spannableString);

        // Each search resumes after the previous match, so in ":foo:smile:" the unknown ":foo:"
        // consumes the shared colon and smile is not drawn.
        while (matcher.find()) {
            String key = matcher.group(1);
            Emoji emoji = EmojiSmile.getEmoji(context, key);
            if (emoji != null) {
                Drawable drawable = EmojiSmile.getSmileDrawable(context, emoji);
                // Overrides the intrinsic bounds with a dp20 square so every emoji is drawn at the
                // same size; the span covers the whole code, which remains in the string
                // underneath.
                drawable.setBounds(0, 0, context.getResources().getDimensionPixelSize(R.dimen.dp20), context.getResources().getDimensionPixelSize(R.dimen.dp20));
                ImageSpan imageSpan = new ImageSpan(drawable ,ImageSpan.ALIGN_BOTTOM);
                spannableString.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        return spannableString;
    }

    public static String cleanEmoji(Context context, String content) {

        SpannableString spannableString = new SpannableString(content);
        Matcher matcher = emojiPattern.matcher(spannableString);
        // Removes every match, known emoji or not; for example "10:30:45" becomes "1045".
        return matcher.replaceAll("");
    }

    public static boolean existEmoji(Context context, String content) {

        boolean ifEmoji = false;
        Matcher matcher = emojiPattern.matcher(content);

        while (matcher.find()) {
            String key = matcher.group(1);
            Emoji emoji = EmojiSmile.getEmoji(context, key);
            if (emoji != null) {
                ifEmoji = true;
                break;
            }
        }
        return ifEmoji;
    }

}
