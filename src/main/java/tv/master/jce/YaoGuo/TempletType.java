package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 模板类型
 */
public final class TempletType implements Serializable {
    /**
     * 默认模板
     */
    public static final int _TempletType_Default = 0;
    /**
     * 接待模板
     */
    public static final int _TempletType_Jiedai = 1;
    /**
     * 比赛模板
     */
    public static final int _TempletType_Match = 2;
}
