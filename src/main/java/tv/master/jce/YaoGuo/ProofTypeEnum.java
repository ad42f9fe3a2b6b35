package tv.master.jce.YaoGuo;

import java.io.Serializable;

/**
 * 公证类型
 */
public final class ProofTypeEnum implements Serializable {

    /**
     * 图片
     */
    public static final int _PIC = 0;

    /**
     * 视频
     */
    public static final int _VIDEO = 1;

    /**
     * 音频
     */
    public static final int _AUDIO = 2;

    /**
     * 文字记录
     */
    public static final int _TEXT = 3;

}
