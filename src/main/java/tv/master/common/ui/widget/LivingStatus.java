/*
 * Lists the live-stream states, each with an integer code, a label, an ARGB label color and an
 * icon drawable id, where 0 means no icon. fromCode maps stored or XML codes back to a state.
 */
package tv.master.common.ui.widget;

import tv.master.common.R;

public enum LivingStatus {
    ADVANCE(0, "预告", 0xff32a5f6, 0),
    PREPARING(1, "准备中", 0xffec7044, R.drawable.living_status_icon_preparing),
    LIVING(2, "直播中", 0xffff2829, R.drawable.living_status_icon_living),
    PAUSE(3, "暂离", 0xff999999, R.drawable.living_status_icon_pause),
    MERGING(4, "处理中", 0xff999999, 0),
    END(5, "可回放", 0xff00b359, R.drawable.living_status_icon_end);

    public final int code;
    public final String text;
    public final int color;
    public final int icon;

    LivingStatus(int code, String text, int color, int icon) {
        this.code = code;
        this.text = text;
        this.color = color;
        this.icon = icon;
    }

    /**
     * Uses a linear search over the six values. Codes outside 0 to 5 return null, and callers such
     * as LivingStatusTag fall back to ADVANCE.
     */
    public static LivingStatus fromCode(int code) {
        for (LivingStatus status : LivingStatus.values()) {
            if (status.code == code) {
                return status;
            }
        }
        return null;
    }
}
