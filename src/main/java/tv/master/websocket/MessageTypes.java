/*
 * Maps integer command codes to Jce message classes for the tube socket protocol, using three
 * static lists filled once at class load: client requests, direct responses, and notices carried
 * inside a down packet. Encoding looks up a request class to get its code. Decoding looks up a
 * response code and, for down packets, the inner URI to get the class to instantiate. Every lookup
 * is a linear scan that returns the first match, and an unknown key yields -1 or null instead of
 * throwing.
 */
package tv.master.websocket;

import android.support.v4.util.Pair;

import com.logging.core.Logger;
import com.duowan.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.List;

import tv.master.jce.YaoGuo.AttendeeCountNotice;
import tv.master.jce.YaoGuo.BeginLiveNoticeForSubscriber;
import tv.master.jce.YaoGuo.BeginYGLiveNotice;
import tv.master.jce.YaoGuo.CommonBroadcastData;
import tv.master.jce.YaoGuo.DOWN_PACKET;
import tv.master.jce.YaoGuo.EndJoinPusherNotice;
import tv.master.jce.YaoGuo.EndMultTrainingNotice;
import tv.master.jce.YaoGuo.EndYGLiveNotice;
import tv.master.jce.YaoGuo.EnterLiveRoomNotice;
import tv.master.jce.YaoGuo.FinishLivingTrainingNotice;
import tv.master.jce.YaoGuo.GetJoinPusherSwitchRsp;
import tv.master.jce.YaoGuo.JoinMicSwitchChangeNotice;
import tv.master.jce.YaoGuo.JoinPusher;
import tv.master.jce.YaoGuo.KickOutEventReq;
import tv.master.jce.YaoGuo.LMInviteReq;
import tv.master.jce.YaoGuo.LMQueueRemoveNotice;
import tv.master.jce.YaoGuo.LMQueueStatusNotice;
import tv.master.jce.YaoGuo.LMReplyReq;
import tv.master.jce.YaoGuo.LessonBeginNotice;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.LessonRefundNotice;
import tv.master.jce.YaoGuo.LessonStatusChangeNotice;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.MultTrainingActionStartNotice;
import tv.master.jce.YaoGuo.MultTrainingConnectionFinishNotice;
import tv.master.jce.YaoGuo.MultTrainingConnectionRequestNotice;
import tv.master.jce.YaoGuo.MultTrainingConnectionSuccessNotice;
import tv.master.jce.YaoGuo.MultTrainingGridUpdateNotice;
import tv.master.jce.YaoGuo.MultTrainingJoinUserUpdateNotice;
import tv.master.jce.YaoGuo.MultTrainingPauseNotice;
import tv.master.jce.YaoGuo.MultTrainingPresenterCommentNotice;
import tv.master.jce.YaoGuo.MultTrainingStartReportVideoNotice;
import tv.master.jce.YaoGuo.MultTrainingVideoUpdateNotice;
import tv.master.jce.YaoGuo.NewSubscriberNotice;
import tv.master.jce.YaoGuo.PresenterDealResult;
import tv.master.jce.YaoGuo.PresenterStatusNotice;
import tv.master.jce.YaoGuo.PusherLastReplyData;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.jce.YaoGuo.SetQuestionSwitchReq;
import tv.master.jce.YaoGuo.StartLivingTrainingNotice;
import tv.master.jce.YaoGuo.StartMultTrainingNotice;
import tv.master.jce.YaoGuo.SubmitTrainingResultNotice;
import tv.master.jce.YaoGuo.SubscribedCountNotice;
import tv.master.jce.YaoGuo.UpdateYGLineInfoNotice;
import tv.master.jce.YaoGuo.UploadLogNotice;
import tv.master.jce.YaoGuo.WantJoinPusherMsg;
import tv.master.websocket.jce.THeartBeatReq;
import tv.master.websocket.jce.THeartBeatRsp;
import tv.master.websocket.jce.TLoginReq;
import tv.master.websocket.jce.TLoginRsp;
import tv.master.websocket.jce.TLogoutReq;
import tv.master.websocket.jce.TLogoutRsp;
import tv.master.websocket.jce.TSubReq;
import tv.master.websocket.jce.TSubRsp;
import tv.master.websocket.jce.TUnSubReq;
import tv.master.websocket.jce.TUnsubRsp;
import tv.master.websocket.jce.TubeCommand;

/**
 * Holds only static tables and lookups; the private lists are filled in the static initializer and
 * nothing else adds to them.
 */
public final class MessageTypes {

    /**
     * Request code per request class; PacketCodec.encode reads the code from here, so a JceStruct
     * that is not listed cannot be sent.
     */
    private final static List<Pair<Integer, Class<? extends JceStruct>>> requestTypes = new ArrayList<>();
    /**
     * Codes carried in an incoming frame's type; the frame body is decoded into the paired class.
     */
    private final static List<Pair<Integer, Class<? extends JceStruct>>> responseTypes = new ArrayList<>();
    /**
     * Codes found in a down packet's URI field, each naming the class its inner message bytes
     * decode into; one class may appear under more than one code.
     */
    private final static List<Pair<Integer, Class<? extends JceStruct>>> noticeTypes = new ArrayList<>();

    static {
        /*
         *  request-response pairs
         */
        requestTypes.add(Pair.create(TubeCommand.LOGIN_REQ_CODE, TLoginReq.class));
        requestTypes.add(Pair.create(TubeCommand.LOGOUT_REQ_CODE, TLogoutReq.class));
        requestTypes.add(Pair.create(TubeCommand.HEARTBEAT_REQ_CODE, THeartBeatReq.class));
        requestTypes.add(Pair.create(TubeCommand.SUB_REQ_CODE, TSubReq.class));
        requestTypes.add(Pair.create(TubeCommand.UNSUB_REQ_CODE, TUnSubReq.class));

        // Response codes are matched by value against an incoming frame's type; LOGIN_RSP_CODE is
        // listed here although WebSocketClient handles that code before consulting this list.
        responseTypes.add(Pair.create(TubeCommand.LOGIN_RSP_CODE, TLoginRsp.class));
        responseTypes.add(Pair.create(TubeCommand.LOGOUT_RSP_CODE, TLogoutRsp.class));
        responseTypes.add(Pair.create(TubeCommand.HEARTBEAT_RSP_CODE, THeartBeatRsp.class));
        responseTypes.add(Pair.create(TubeCommand.SUB_RSP_CODE, TSubRsp.class));
        responseTypes.add(Pair.create(TubeCommand.UNSUB_RSP_CODE, TUnsubRsp.class));
        // 特殊处理的响应类型，需要拆包
        responseTypes.add(Pair.create(TubeCommand.DOWN_MSG_CODE, DOWN_PACKET.class));

        // 直播间变化
        noticeTypes.add(Pair.create(8020, BeginYGLiveNotice.class));
        noticeTypes.add(Pair.create(8021, EndYGLiveNotice.class));
        noticeTypes.add(Pair.create(8022, UpdateYGLineInfoNotice.class));

        //聊天消息
        noticeTypes.add(Pair.create(8003, MessageNotice.class));
        noticeTypes.add(Pair.create(8100, AttendeeCountNotice.class));//观众数量

        //关注的人变化
        noticeTypes.add(Pair.create(8005, SubscribedCountNotice.class));
        noticeTypes.add(Pair.create(8006, NewSubscriberNotice.class));
        noticeTypes.add(Pair.create(8004, BeginLiveNoticeForSubscriber.class));

        //进入房间
        noticeTypes.add(Pair.create(8101, EnterLiveRoomNotice.class));
        noticeTypes.add(Pair.create(8102, KickOutEventReq.class));

        //课程开始结束
        noticeTypes.add(Pair.create(8023, LessonBeginNotice.class));
        noticeTypes.add(Pair.create(8025, LessonStatusChangeNotice.class));

        //连麦相关
        noticeTypes.add(Pair.create(8200, LMQueueStatusNotice.class));
        noticeTypes.add(Pair.create(8026, JoinMicSwitchChangeNotice.class));
        noticeTypes.add(Pair.create(8201, LMInviteReq.class));
        noticeTypes.add(Pair.create(8202, LMReplyReq.class));
        noticeTypes.add(Pair.create(8203, LMQueueRemoveNotice.class));

        //在线状态
        noticeTypes.add(Pair.create(8027, PresenterStatusNotice.class));

        noticeTypes.add(Pair.create(8029, LessonRefundNotice.class));

        // Code 10000 lies outside the 7000 to 9000 span of the other notices, which does not
        // matter because lookups compare values rather than ranges.
        noticeTypes.add(Pair.create(10000, UploadLogNotice.class));
        //开课
        noticeTypes.add(Pair.create(8030, LessonBeginNotice.class));
        //互：麦
        noticeTypes.add(Pair.create(8300, GetJoinPusherSwitchRsp.class));//互动开关
        noticeTypes.add(Pair.create(8301, JoinPusher.class));//推流
        noticeTypes.add(Pair.create(8302, PresenterDealResult.class));//老师同意
        noticeTypes.add(Pair.create(8303, PusherLastReplyData.class));//老师上课回应
        noticeTypes.add(Pair.create(8304, EndJoinPusherNotice.class));//我结束上麦 | 主播结束总互动
        noticeTypes.add(Pair.create(8305, WantJoinPusherMsg.class));//老师申请互动
        //礼物
        noticeTypes.add(Pair.create(9000, SendGiftBroadcastPacket.class));
        // 实时问答
        noticeTypes.add(Pair.create(8500, LessonQuestion.class));
        noticeTypes.add(Pair.create(8501, SetQuestionSwitchReq.class));
        // 授课训练
        noticeTypes.add(Pair.create(8600, StartLivingTrainingNotice.class));
        noticeTypes.add(Pair.create(8601, FinishLivingTrainingNotice.class));
        noticeTypes.add(Pair.create(8602, SubmitTrainingResultNotice.class));
        // 通用直播数据
        noticeTypes.add(Pair.create(7000, CommonBroadcastData.class));

        // 双连麦
        noticeTypes.add(Pair.create(8711, StartMultTrainingNotice.class));
        noticeTypes.add(Pair.create(8712, EndMultTrainingNotice.class));
        noticeTypes.add(Pair.create(8713, MultTrainingConnectionRequestNotice.class));
        noticeTypes.add(Pair.create(8715, MultTrainingConnectionFinishNotice.class));
        // Codes 8713 to 8722 are listed out of numeric order; since each lookup scans for
        // equality, order has an effect only where a code or class repeats.
        noticeTypes.add(Pair.create(8714, MultTrainingConnectionSuccessNotice.class));
        noticeTypes.add(Pair.create(8718, MultTrainingJoinUserUpdateNotice.class));
        noticeTypes.add(Pair.create(8717, MultTrainingStartReportVideoNotice.class));
        noticeTypes.add(Pair.create(8716, MultTrainingVideoUpdateNotice.class));
        noticeTypes.add(Pair.create(8719, MultTrainingPresenterCommentNotice.class));
        noticeTypes.add(Pair.create(8722, MultTrainingGridUpdateNotice.class));
        noticeTypes.add(Pair.create(8721, MultTrainingActionStartNotice.class));
        noticeTypes.add(Pair.create(8720, MultTrainingPauseNotice.class));
    }

    /**
     * Matches the exact class with equals, so a subclass of a registered request gets -1, which
     * PacketCodec.encode treats as unknown and does not send. Example: TLoginReq.class gives
     * TubeCommand.LOGIN_REQ_CODE.
     */
    public static int getRequestId(Class clazz) {
        for (Pair<Integer, Class<? extends JceStruct>> pair : requestTypes) {
            if (pair.second.equals(clazz)) {
                return pair.first;
            }
        }
        return -1;
    }

    /**
     * Returns the class for a frame type code, or null when the code is not registered, which
     * makes WebSocketClient log and drop the frame. The int is boxed before Integer.equals
     * compares values.
     */
    public static Class<? extends JceStruct> getResponseClass(int responseId) {
        for (Pair<Integer, Class<? extends JceStruct>> pair : responseTypes) {
            if (pair.first.equals(responseId)) {
                return pair.second;
            }
        }
        return null;
    }

    /**
     * Reverse lookup from notice class to code; the first entry wins, so LessonBeginNotice,
     * registered under both 8023 and 8030, maps back to 8023.
     */
    public static int getDownPacketId(Class<? extends JceStruct> clazz) {
        for (Pair<Integer, Class<? extends JceStruct>> pair : noticeTypes) {
            if (pair.second.equals(clazz)) {
                return pair.first;
            }
        }
        return -1;
    }

    /**
     * Logs every call, once per received down packet, before scanning; both 8023 and 8030 yield
     * LessonBeginNotice, and an unregistered URI gives null.
     */
    public static Class<? extends JceStruct> getDownPacketClass(int packetId) {
        Logger.info("getDownPacketClass %d", packetId);
        for (Pair<Integer, Class<? extends JceStruct>> pair : noticeTypes) {
            if (pair.first.equals(packetId)) {
                return pair.second;
            }
        }
        return null;
    }

    /**
     * True only for classes in the response list, including DOWN_PACKET; request and notice
     * classes return false.
     */
    public static boolean isResponseType(Class type) {
        for (Pair<Integer, Class<? extends JceStruct>> pair : responseTypes) {
            if (pair.second.equals(type)) {
                return true;
            }
        }
        return false;
    }

}
