/*
 * Keeps one lazily created instance holding lookup tables from one-character localized strings to
 * barrage modes, colors, durations and speed indexes. The constructor reads those strings from
 * ArkGlobals.context, so that context must be ready before the first getInstance call. The parse
 * methods split a '|'-separated style string and look up each token. splitPrefix checks a
 * '/'-prefixed chat text against the same tables.
 */
package tv.master.live.glbarrage;

import android.util.SparseArray;

import com.duowan.ark.ArkGlobals;

import java.util.HashMap;

import tv.master.R;

public final class BarrageStyleRegistry {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ALT = 1;

    public static final int DURATION_SLOW = 7000;
    public static final int DURATION_FAST = 2000;
    public static final int DURATION_FLASH = 900;

    private static BarrageStyleRegistry instance = null;

    private HashMap<String, Integer> modeMap;
    private HashMap<String, Integer> colorMap;
    private HashMap<String, Integer> durationMap;
    private HashMap<String, Integer> speedMap;
    /**
     * Maps a speed index to a duration in milliseconds; getDurationFor reads it.
     */
    private SparseArray<Integer> durationByIndex;

    private final int defaultMode = MODE_ALT;

    private final String separator = "|";
    private final String separatorRegex = "\\|";
    private final String prefixMark ="/";
    private final String blankText =" ";

    private BarrageStyleRegistry() {
        initModes();
        initColors();
        initDurations();
        initSpeeds();
    }

    public static BarrageStyleRegistry getInstance() {
        if (instance == null) instance = new BarrageStyleRegistry();
        return instance;
    }

    /**
     *  拆分|分割字符串提取所有的color和speed
     */
    public int[] parseColorAndSpeed(String orgMode, int defaultColor) {
        // Slot 0 is the color and slot 1 is the speed index, which starts at 0. Every token is
        // checked, so a later matching token overrides an earlier one.
        int[] modeCS = new int[] {defaultColor, 0};
        final String[] specs = orgMode.split(separatorRegex);
        for (String s : specs) {
            // Tokens that are not exactly one character long are never looked up.
            if (s == null || 1 != s.length()) continue;
            Integer color = colorMap.get(s);
            if (color != null) {
                modeCS[0] = color;
            }
            Integer speed = speedMap.get(s);
            if (speed!=null) {
                modeCS[1] = speed;
            }
        }
        return modeCS;
    }

    /**
     * 速度档位对应的时长，未知档位为7000毫秒
     */
    public int getDurationFor(int speedIndex){
        // SparseArray returns the given default for any index other than 0 or 1, so unknown
        // indexes get 7000 ms.
        return durationByIndex.get(speedIndex, DURATION_SLOW);
    }

    /** 拆分|分割字符串提取mode，第一级 **/
    public int[] parseStyleFlags(String orgMode, int defaultMode, int defaultColor, int defaultDuration) {
        // Result layout is {mode, color, duration}, each starting from the caller's default.
        int[] modeCS = new int[] {defaultMode, defaultColor, defaultDuration};

        final String[] specs = orgMode.split(separatorRegex);
        if (specs == null) return modeCS;

        for (String s : specs) {
            if (s == null || 1 != s.length()) continue;

            // Each branch breaks out of the loop, so the first recognised token decides, and only
            // one slot changes. For example, a color token followed by the fast token leaves the
            // duration at its default.
            Integer mode = modeMap.get(s);
            if (mode != null) {
                modeCS[0] = mode;
                break;
            }
            Integer color = colorMap.get(s);
            if (color != null) {
                modeCS[1] = color;
                break;
            }
            Integer duration = durationMap.get(s);
            if (duration != null) {
                modeCS[2] = duration;
                break;
            }
        }
        return modeCS;
    }


    /**
     * 前缀指定模式弹幕
     */
    public String[] splitPrefix(String orgText){
        // Result is {text, prefix key or null}.
        String[] modeCS= new String[2];

        // A length above 2 requires at least one character after the prefix key, so "/x" alone is
        // returned whole with no prefix.
        if (orgText != null && orgText.length() > 2 && orgText.indexOf(prefixMark) == 0) {
            String prefix = orgText.substring(1, 2);
            // If the letter after '/' is not a key in any table, the text is kept whole, slash
            // included.
            if (!modeMap.containsKey(prefix) && !speedMap.containsKey(prefix) && !colorMap.containsKey(prefix)) {
                modeCS[0] = orgText;
                modeCS[1] = null;
            } else {
                // Example: "/Khello", where K is a known key, yields {"hello", "K"}.
                modeCS[0] = orgText.substring(2);
                modeCS[1] = prefix;
            }
        } else {
            modeCS[0] = orgText;
            modeCS[1] = null;
        }

        return modeCS;
    }

    /**
     * 是否是/开头
     */
    public boolean isPrefixed(String text) {
        // Unlike splitPrefix, this applies no length check and no key lookup.
        return text != null && text.startsWith(prefixMark);
    }

    private void initModes() {
        modeMap = new HashMap<String, Integer>(3);
        modeMap.put(ArkGlobals.context.getString(R.string.barrage_horizontal), MODE_ALT);

        // Both GLBarrageViews compare these with their own vertical (16) and flash (256) type
        // constants.
        modeMap.put(ArkGlobals.context.getString(R.string.barrage_vertical), 16);
        modeMap.put(ArkGlobals.context.getString(R.string.barrage_flash), 256);
    }

    private void initDurations() {
        durationMap = new HashMap<String, Integer>(1);
        // The same "fast" string appears here as 2000 ms and in speedMap as index 1, which
        // getDurationFor also maps to 2000 ms.
        durationMap.put(ArkGlobals.context.getString(R.string.barrage_fast), DURATION_FAST);
    }

    private void initSpeeds() {
        durationByIndex = new SparseArray<Integer>(2);
        durationByIndex.put(0, DURATION_SLOW);
        durationByIndex.put(1, DURATION_FAST);

        speedMap = new HashMap<String, Integer>(1);
        speedMap.put(ArkGlobals.context.getString(R.string.barrage_fast), 1);
    }

    private void initColors() {
        colorMap = new HashMap<String, Integer>(8);
        // Values are ARGB ints with the alpha byte at full opacity.
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_gray), 0xff9C9894);
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_orange), 0xffFF4E00);
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_yellow), 0xFFF8D802);
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_green), 0xFF17C841);
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_cyanogen), 0xFF0DDDDD);
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_pink), 0xFFFF888A);
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_blue), 0xFF0FADFF);
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_dark_brown), 0XFFC08541);
        colorMap.put(ArkGlobals.context.getString(R.string.barrage_brown), 0XFFB63C22);
    }
}
