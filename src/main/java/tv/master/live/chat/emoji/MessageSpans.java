/*
 * Builds SpannableStrings for chat list rows. nicknameOf and subscribeMessage read the sender name
 * from the notice or its JSON content. chatLine joins name and content, turns emoji text into
 * spans through EmojiParser, colors the name by whether it is the current user, and sets a 13dip
 * size plus a fixed line height through FixedHeightSpan.
 */
package tv.master.live.chat.emoji;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;

import com.duowan.ark.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.MessageNotice;

/**
 * 生成聊天消息用的SpannableString
 */
public class MessageSpans {

    private static final int COLOR_TEXT = 0xFF333333;
    private static final int COLOR_NAME_OTHER = 0xFF6DA5CD;
    private static final int COLOR_NAME_SELF = 0xFFE6A903;

    /**
     * 提取用户名称
     */
    public static String nicknameOf(MessageNotice message) {
        // Prefers the user info nickname, falls back to a "nickname" key in the JSON content, and
        // returns "" for a null message, missing data or unparsable JSON.
        if (message == null)
            return "";
        if (message.tUserInfo != null && !TextUtils.isEmpty(message.tUserInfo.sNickName))
            return message.tUserInfo.sNickName;
        if (!TextUtils.isEmpty(message.sContent)) {
            try {
                return new JSONObject(message.sContent).getString("nickname");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 聊天消息
     */
    public static SpannableString chatLine(Context context, long uid, String name, String content) {
        // Lays out "name : content"; emoji parsing runs over the whole line, name included, before
        // colors and sizes are added.
        StringBuilder sb = new StringBuilder();
        sb.append(name).append(" : ");
        sb.append(content);
        SpannableString string = EmojiParser.addEmojiSpans(context, sb.toString());
        applyColors(string, uid, 0, name, sb);
        string.setSpan(new AbsoluteSizeSpan(13, true), 0, sb.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        // Gets 20 as both height and extra, scaled by density only when layout passes a paint.
        string.setSpan(new FixedHeightSpan(20, 20), 0, sb.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        return string;
    }

    /**
     * 系统消息
     */
    public static SpannableString systemMessageSpan(Context context, MessageNotice notice) {
        // Prefixes the localized system label and a full-width colon to the notice content.
        return new SpannableString(context.getString(R.string.msg_notice_system_msg) + "：" + notice.getSContent());
    }

    /**
     * Produces "nickname  label" from the JSON content; a null notice, empty content or JSON
     * without a nickname yields an empty string, since the throw comes before anything is
     * appended.
     */
    public static SpannableString subscribeMessage(Context context, MessageNotice notice) {
        StringBuilder sb = new StringBuilder();
        if (notice != null && !StringUtils.isEmpty(notice.sContent)) {
            try {
                sb.append(new JSONObject(notice.sContent).getString("nickname"));
                sb.append("  ");
                sb.append(context.getString(R.string.chat_subscribe_msg));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return new SpannableString(sb.toString());
    }

    /**
     * 设置颜色
     * @param string
     * @param uid 用户id
     * @param start 开始位置
     * @param name 昵称
     * @param wholeLine 整行内容
     */
    private static void applyColors(SpannableString string, long uid, int start, String name,
                                    StringBuilder wholeLine) {
        // The name span covers [start, start + name length) and the rest of the line, separator
        // included, gets the text color. Example: "Ann : hi" gives the name 0..3 and the text
        // 3..8.
        int endNick = start + name.length();
        int nameColor = COLOR_NAME_OTHER;
        if (uid == UserHelper.getUserId())
            nameColor = COLOR_NAME_SELF;
        string.setSpan(new ForegroundColorSpan(nameColor), start, endNick,
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
        string.setSpan(new ForegroundColorSpan(COLOR_TEXT), endNick, wholeLine.length(),
                SpannableString.SPAN_INCLUSIVE_INCLUSIVE);
    }

    /**
     * Forces each line it covers to a set height by rewriting the font metrics during layout.
     */
    private static class FixedHeightSpan implements LineHeightSpan.WithDensity {

        private int heightPx;
        private int extraPx;
        /**
         * Ratio of a capital letter's top to the font ascent, measured once with a default Paint
         * and shared by all instances; 0 means not yet measured.
         */
        private static float cachedAscentRatio = 0.0f;

        public FixedHeightSpan(int heightPx, int extraPx) {
            this.heightPx = heightPx;
            this.extraPx = extraPx;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int
                lineHeight, Paint.FontMetricsInt fm) {

            // Without a paint there is no density, so heights are used as raw pixels.
            chooseHeight(text, start, end, spanstartv, lineHeight, fm, null);

        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v,
                                 Paint.FontMetricsInt fm, TextPaint paint) {
            int heightRequirePx = heightPx;
            int extraRequirePx = extraPx;
            if (paint != null) {
                // The compound assignment truncates the float product back to int: 20 at density
                // 2.0 gives 40, at 1.5 gives 30.
                heightRequirePx *= paint.density;
                extraRequirePx *= paint.density;
            }

            // Line shorter than required: extend it upward, keeping the bottom. Example: top -30,
            // bottom 8, descent 7 and required 40 give top -32 and ascent -33.
            if (fm.bottom - fm.top < heightRequirePx) {
                fm.top = fm.bottom - heightRequirePx;
                fm.ascent = fm.descent - heightRequirePx;
            } else {
                if (cachedAscentRatio == 0.0f) {
                    Paint painter = new Paint();
                    painter.setTextSize(100);
                    Rect rt = new Rect();
                    painter.getTextBounds("ABCDEFG", 0, 7, rt);
                    cachedAscentRatio = rt.top / painter.ascent();
                }

                // Approximates how far capitals rise above the baseline; the three branches place
                // the fixed height relative to it.
                int limitBalanced = (int) Math.ceil(-fm.top * cachedAscentRatio);
                if (heightRequirePx - fm.descent >= limitBalanced) { // bottom
                    fm.top = fm.bottom - heightRequirePx;
                    fm.ascent = fm.descent - heightRequirePx;
                } else if (heightRequirePx >= limitBalanced) { // center
                    // Example: top -50, descent 10, ratio 0.7, required 40 give a limit of 35; 40
                    // - 10 = 30 is below it but 40 is not, so top = ascent = -35 and bottom =
                    // descent = 5.
                    fm.top = fm.ascent = -limitBalanced;
                    fm.bottom = fm.descent = fm.top + heightRequirePx;
                } else { // top
                    // Too short even for capitals: the line is cut to extraRequirePx above the
                    // original bottom.
                    fm.top = fm.bottom - extraRequirePx;
                    fm.ascent = fm.top;
                }
            }
        }
    }
}
