/*
 * Turns numeric error codes into short Chinese messages for display, one method for speech
 * recognition errors and one for request errors. Both are pure static lookups, and any code not
 * listed is returned as "未知错误:" followed by the number.
 */
package tv.master.live.asr.error;

/**
 * 识别出错，描述错误类型
 */
public class AsrErrors {

    /**
     * Codes 1 to 9 each have a fixed message; for example, 6 gives "没有语音输入", and 12 gives
     * "未知错误:12".
     */
    public static String describeAsrError(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case 1: // 网络超时
                errorMsg = "连接超时";
                break;
            case 2: // 网络问题
                errorMsg = "网络问题";
                break;
            case 3: // 音频问题
                errorMsg = "音频问题";
                break;
            case 4: // 服务端错误
                errorMsg = "服务端错误";
                break;
            case 5: // 其他客户端错误
                errorMsg = "其它客户端错误";
                break;
            case 6: // 没有语音输入
                errorMsg = "没有语音输入";
                break;
            case 7: // 没有匹配的识别结果
                errorMsg = "没有匹配的识别结果";
                break;
            case 8: // 引擎忙
                errorMsg = "引擎忙";
                break;
            case 9: // 权限不足
                errorMsg = "权限不足";
                break;
            default:
                errorMsg = "未知错误:" + errorCode;
                break;
        }
        return errorMsg;
    }

    /**
     * This table is separate from describeAsrError, so the same number reads differently in each:
     * 1 gives "参数错误" here but "连接超时" there, and 5 falls to "未知错误:5" here.
     */
    public static String describeRequestError(int errorCode) {
        String errorMsg;
        switch (errorCode) {
            case 1:
                errorMsg = "参数错误";
                break;
            case 2:
                errorMsg = "网络请求发生错误";
                break;
            case 3:
                errorMsg = "服务器数据解析错误";
                break;
            case 4:
                errorMsg = "网络不可用";
                break;
            default:
                errorMsg = "未知错误:" + errorCode;
                break;
        }
        return errorMsg;
    }
}
