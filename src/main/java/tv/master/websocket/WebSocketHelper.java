package tv.master.websocket;

import com.duowan.taf.jce.JceStruct;

/**
 * <p> Websocket 数据管理类 </p>
 */
public class WebSocketHelper {

    /**
     * TubeServer 订阅消息推送
     */
    public static void subscribeMessageServer(JceStruct stReq) {
        // Uses app id 0, the same as the one-argument sendTubeRequest.
        WebSocketChannel.getInstance().sendTubeRequest(stReq, 0);
    }


}
