/*
 * Builds styled SpannableStrings for chat rows. A system notice gets a string-resource prefix, a
 * subscribe notice reads its nickname from JSON content, and a user message is laid out as
 * nickname, colon, then text. User messages pass through EmojiUtil.chat and get a sender-dependent
 * nickname colour, 13dip size and a Height span. Height adjusts each line's font metrics toward a
 * 20-unit target.
 */
package tv.master.module.room.tab.chat.emoji;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;

import com.duowan.ark.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import tv.master.R;
import tv.master.biz.MasterTv;
import tv.master.jce.MessageNotice;

public class ChatHelper {
    // 普通文本内容颜色
    private static final int NormalContentColor = 0xff333333;
    // 自己昵称颜色
    private static final int MyNickColor = 0xffe6a903;
    // 其他昵称颜色
    private static final int NormalNickColor = 0xff6da5cd;

    public static SpannableString parseSystemMessage(Context ctx, MessageNotice msg) {
        return new SpannableString(ctx.getString(R.string.msg_notice_system_msg) + "："
                + msg.getSContent());
    }

    /**
     * Returns an empty SpannableString when msg is null, its content is null or empty, the content
     * is not valid JSON, or it lacks a nickname key. Otherwise the result is the nickname, two
     * spaces, then the subscribe text resource.
     */
    public static SpannableString parseSubscribeMessage(Context ctx, MessageNotice msg) {
        StringBuilder stringBuilder = new StringBuilder();
        if (msg != null) {
            String content = msg.getSContent();
            if (!StringUtils.isNullOrEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(msg.getSContent());
                    String nickName = jsonObject.getString("nickname");
                    stringBuilder.append(nickName);
                    stringBuilder.append("  ");
                    stringBuilder.append(ctx.getString(R.string.chat_subscribe_msg));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return new SpannableString(stringBuilder.toString());
    }

    public static SpannableString parseUserSendMessage(Context ctx, long lUid, String nickName, String content) {

        StringBuilder chatContent = new StringBuilder();
        // length stays 0, so the nickname span always starts at index 0.
        int length = 0;

        // 昵称
        chatContent.append(nickName);
        chatContent.append(" : ");

        //  昵称 : 消息
        chatContent.append(content);
        SpannableString spannableString = EmojiUtil.chat(ctx, chatContent.toString());

        //设置内容
        setContentSpan(spannableString, lUid, length, nickName, chatContent);

        // 设置文字样式
        spannableString.setSpan(new AbsoluteSizeSpan(13, true), 0, chatContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        // 设置行高
        spannableString.setSpan(new Height(20, 20), 0, chatContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableString;
    }

    private static void setContentSpan(SpannableString spannableString, long lUid, int length, String nickName, StringBuilder chatContent) {
        int start = length;
        int end = length + nickName.length();
        int nickColor;
        // Example: nick "Tom" and content "hi" give "Tom : hi". Indices 0 to 3 get the nickname
        // colour, and 3 to 8, including the " : " separator, get the content colour.
        if (lUid == MasterTv.getMyUid()) {
            nickColor = MyNickColor;
        }else {
            nickColor = NormalNickColor;
        }
        spannableString.setSpan(new ForegroundColorSpan(nickColor), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(NormalContentColor), end, chatContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    private static class Height implements LineHeightSpan.WithDensity {
        /**
         * Holds the ratio of the capitals' top to the paint ascent, measured once at size 100 and
         * shared by every Height instance. A value of 0 means it has not been measured yet.
         */
        private static float sProportion = 0;
        private int mSize;
        private int mMsxSize;

        public Height(int size, int maxSize) {
            mSize = size;
            mMsxSize = maxSize;
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm) {
            chooseHeight(text, start, end, spanstartv, v, fm, null);
        }

        @Override
        public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, Paint.FontMetricsInt fm, TextPaint paint) {
            int size = mSize;
            int maxSize = mMsxSize;
            // With a paint, the targets scale by density, so 20 becomes 40 at density 2. Without
            // one, they stay unscaled.
            if (paint != null) {
                size *= paint.density;
                maxSize *= paint.density;
            }
            // Example at density 2: bottom 8 and top -24 give a height of 32, which is below 40,
            // so top becomes -32 and ascent drops by 40.
            if (fm.bottom - fm.top < size) {
                fm.top = fm.bottom - size;
                fm.ascent -= size;
            } else {
                if (sProportion == 0) {
                    Paint p = new Paint();
                    p.setTextSize(100);
                    Rect r = new Rect();
                    String str = "ABCDEFG";
                    p.getTextBounds(str, 0, str.length(), r);
                    sProportion = r.top / p.ascent();
                }
                // need estimates how far the glyphs rise above the baseline. If size minus descent
                // covers it, only top and ascent move. If size alone covers it, the line gets need
                // above the baseline and size minus need below. Otherwise top is set maxSize above
                // bottom.
                int need = (int) Math.ceil(-fm.top * sProportion);
                if (size - fm.descent >= need) {
                    fm.top = fm.bottom - size;
                    fm.ascent = fm.descent - size;
                } else {
                    if (size >= need) {
                        fm.top = fm.ascent = -need;
                        fm.bottom = fm.descent = fm.top + size;
                    } else {
                        fm.top = -maxSize + fm.bottom;
                        fm.ascent = fm.top;
                    }
                }
            }
        }
    }
}
