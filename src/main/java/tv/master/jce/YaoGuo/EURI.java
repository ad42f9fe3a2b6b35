/*
 * Assigns an int URI code to each kind of push notice. Codes cluster by feature in blocks of a
 * hundred: 7000 for broadcast, the 8000s for live, lesson, join, link and training notices, 9000
 * for the gift room broadcast and 10000 for log upload. Constants are listed by name, not number,
 * so numeric neighbours sit apart; no two constants here share a value, and a new code should be
 * checked against all of them.
 */
package tv.master.jce.YaoGuo;

import java.io.Serializable;

public final class EURI implements Serializable {
    /**
     * 8100 to 8104 form the room block: attendee count, enter room, kick out, audience list and
     * live status.
     */
    public static final int _EKickOutEventNotice = 8102;
    public static final int _EUriAttendeeCountNotice = 8100;
    public static final int _EUriAudienceListNotice = 8103;
    /**
     * 8000 to 8006 cover begin and end of live, line info, messages and subscribers; 8020 to 8030
     * hold the YG and lesson notices.
     */
    public static final int _EUriBeginLiveNotice = 8000;
    public static final int _EUriBeginLiveNoticeForSubscriber = 8004;
    public static final int _EUriBeginYGLiveNotice = 8020;
    /**
     * 7000 is the only code in the 7000s.
     */
    public static final int _EUriBroadcastNotice = 7000;
    public static final int _EUriEndJoinPusherNotice = 8304;
    public static final int _EUriEndLiveNotice = 8001;
    public static final int _EUriEndMultTrainingNotice = 8712;
    public static final int _EUriEndYGLiveNotice = 8021;
    public static final int _EUriEnterLiveRoomNotice = 8101;
    public static final int _EUriFinishLivingTrainingNotice = 8601;
    public static final int _EUriGiftRoomBroadCastNotice = 9000;
    /**
     * 8300 to 8305 form the JP block: switch, apply, deal, last reply, end and user-want.
     */
    public static final int _EUriJPApplyNotice = 8301;
    public static final int _EUriJPDealNotice = 8302;
    public static final int _EUriJPSwitchNotice = 8300;
    public static final int _EUriJoinMicSwitchChangeNotice = 8026;
    /**
     * 8200 to 8203 form the LM block: queue status, invite, reply and queue remove.
     */
    public static final int _EUriLMInviteReq = 8201;
    public static final int _EUriLMQueueRemoveNotice = 8203;
    public static final int _EUriLMQueueStatusNotice = 8200;
    public static final int _EUriLMReplyReq = 8202;
    public static final int _EUriLessonBeginNotice = 8023;
    public static final int _EUriLessonBeginNoticePresenter = 8030;
    public static final int _EUriLessonCountdownNotice = 8024;
    /**
     * 8500 and 8501 cover lesson questions and their switch.
     */
    public static final int _EUriLessonQuestionNotice = 8500;
    public static final int _EUriLessonQuestionSwitchNotice = 8501;
    public static final int _EUriLessonRefundNotice = 8029;
    public static final int _EUriLessonStatusChangeNotice = 8025;
    /**
     * 8400 to 8402 cover live draw start, end and status.
     */
    public static final int _EUriLiveDrawEndNotice = 8401;
    public static final int _EUriLiveDrawStartNotice = 8400;
    public static final int _EUriLiveDrawStatusNotice = 8402;
    public static final int _EUriLiveStatusNotice = 8104;
    public static final int _EUriMessageNotice = 8003;
    /**
     * 8711 to 8722 form the mult training block, from start and end through connection, video,
     * join, comment, pause, action and grid updates.
     */
    public static final int _EUriMultTrainingActionStartNotice = 8721;
    public static final int _EUriMultTrainingConnectionFinishNotice = 8715;
    public static final int _EUriMultTrainingConnectionRequestNotice = 8713;
    public static final int _EUriMultTrainingConnectionSuccessNotice = 8714;
    public static final int _EUriMultTrainingGridUpdateNotice = 8722;
    public static final int _EUriMultTrainingJoinUserUpdateNotice = 8718;
    public static final int _EUriMultTrainingPauseNotice = 8720;
    public static final int _EUriMultTrainingPresenterCommentNotice = 8719;
    public static final int _EUriMultTrainingStartReportVideoNotice = 8717;
    /**
     * EUriMultTrainingVideoUpdateNotice, which carries a roomId and a videos list, is named after
     * this code.
     */
    public static final int _EUriMultTrainingVideoUpdateNotice = 8716;
    public static final int _EUriNewSubscriberNotice = 8006;
    public static final int _EUriPresenterStatusNotice = 8027;
    public static final int _EUriPusherLastReplyNotice = 8303;
    /**
     * 8600 to 8602 cover living training start, finish and result submission.
     */
    public static final int _EUriStartLivingTrainingNotice = 8600;
    public static final int _EUriStartMultTrainingNotice = 8711;
    public static final int _EUriSubscribedCountNotice = 8005;
    public static final int _EUriUpdateLineInfoNotice = 8002;
    public static final int _EUriUpdateYGLineInfoNotice = 8022;
    /**
     * 10000 is the highest code in the table.
     */
    public static final int _EUriUploadLogNotice = 10000;
    public static final int _EUriUserSubmitTrainingResultNotice = 8602;
    public static final int _EUriUserWantJPusherNotice = 8305;
}
