/*
 * Formatting helpers for scores and prices. parseScore and formatPrice convert plain numbers.
 * buildScoreSpan builds styled text showing the current score, a fixed suffix and, optionally, the
 * previous score struck through. It places colour, size and strikethrough spans at offsets
 * computed from the score's digit count.
 */
package tv.master.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;

import tv.master.R;

public class SpanTextFormatter {

    public static int parseScore(String text){
        // Integer.valueOf throws NumberFormatException for empty or non-numeric text, and that
        // exception reaches the caller.
        return Integer.valueOf(text);
    }

    public static String formatPrice(long value) {
        // value is in hundredths: 12345 gives a whole part of 123 and a remainder of 45, and both
        // go to the format string. A negative value gives a negative remainder, so -150 yields -1
        // and -50.
        long dollar = value / 100L;
        long c = value % 100;
        return String.format("", dollar, c);
    }

    public static SpannableStringBuilder buildScoreSpan(Context ctx, int oldScore, int score) {
        String string = String.valueOf(score);
        String oldStr = String.valueOf(oldScore);

        SpannableStringBuilder spanText = new SpannableStringBuilder();
        // A zero score uses its own layout. The first two characters get the first colour and the
        // 18sp size. A positive old score is struck through from offset 3 to the end.
        if (score == 0) {
            spanText.append("");
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(ctx.getResources().getDimensionPixelSize(R.dimen.text_size_18sp)), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            if (oldScore > 0) {
                spanText.append("").append(oldStr);
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("")), 3, spanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spanText.setSpan(new StrikethroughSpan(), 3, spanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spanText.setSpan(new AbsoluteSizeSpan(ctx.getResources().getDimensionPixelSize(R.dimen.text_size_11sp)), 3, spanText.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        } else {
            spanText.append(string).append("");
            // Offsets depend on the digit count. For score 120, string.length() is 3, so the
            // colour covers 0 to 5, the digits 0 to 3 get 18sp and characters 3 to 5 get 11sp. An
            // old score added later is styled from offset 6 to the end.
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("")), 0, string.length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(ctx.getResources().getDimensionPixelSize(R.dimen.text_size_18sp)), 0, string.length(),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            spanText.setSpan(new AbsoluteSizeSpan(ctx.getResources().getDimensionPixelSize(R.dimen.text_size_11sp)), string.length(), string.length() + 2,
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            // The old score appears only when it is positive and differs from the new one, so an
            // unchanged score shows no struck-through value.
            if (oldScore > 0 && score != oldScore) {
                spanText.append("").append(oldStr);
                spanText.setSpan(new ForegroundColorSpan(Color.parseColor("")), string.length() + 3, spanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spanText.setSpan(new StrikethroughSpan(), string.length() + 3, spanText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                spanText.setSpan(new AbsoluteSizeSpan(ctx.getResources().getDimensionPixelSize(R.dimen.text_size_11sp)), string.length() + 3, spanText.length(),
                        Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return spanText;
    }

}
