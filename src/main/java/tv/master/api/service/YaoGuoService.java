/*
 * Declares the WUP calls of the app as a Retrofit interface: each method posts a JCE request
 * struct as the @Body to the path "/" and hands back an RxJava Observable of the decoded reply.
 * With one path for every call, the servantName and functionName of WupMethod are what tell the
 * calls apart, and both strings go to the server exactly as written. Most calls name the
 * serviceName constant as servant, several give none and fall back to the WupMethod default, and
 * queryWallet alone names a different servant. Replies take three shapes: a typed struct decoded
 * directly, a typed struct inside Result, or Result<JceStruct>, where only the Result is typed.
 */
package tv.master.api.service;

import com.duowan.taf.jce.JceStruct;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import tv.master.api.Result;
import tv.master.api.ServerUrl;
import tv.master.api.WupMethod;
import tv.master.api.WupResponse;
import tv.master.jce.YaoGuo.AcceptJoinPusherReq;
import tv.master.jce.YaoGuo.AcceptJoinPusherRsp;
import tv.master.jce.YaoGuo.ActionSearchRsp;
import tv.master.jce.YaoGuo.AddLessonRatingReq;
import tv.master.jce.YaoGuo.AddLessonRatingRsp;
import tv.master.jce.YaoGuo.AddQueueReq;
import tv.master.jce.YaoGuo.AddQueueRsp;
import tv.master.jce.YaoGuo.AnchorYGHeartBeatReq;
import tv.master.jce.YaoGuo.AnswerQuestionReq;
import tv.master.jce.YaoGuo.AppBindMobileSmscodeReq;
import tv.master.jce.YaoGuo.AppBindMobileSmscodeRsp;
import tv.master.jce.YaoGuo.ApplyJoinPusherReq;
import tv.master.jce.YaoGuo.AskQuestionReq;
import tv.master.jce.YaoGuo.BaseExecuteRsp;
import tv.master.jce.YaoGuo.BasePageReq;
import tv.master.jce.YaoGuo.BaseUserIdReq;
import tv.master.jce.YaoGuo.BeginJoinPushStreamReq;
import tv.master.jce.YaoGuo.BeginMultTrainingPushStreamReq;
import tv.master.jce.YaoGuo.BeginYGLiveReq;
import tv.master.jce.YaoGuo.BeginYGLiveRsp;
import tv.master.jce.YaoGuo.CancelMultTrainingConnectionReq;
import tv.master.jce.YaoGuo.CancelMultTrainingReq;
import tv.master.jce.YaoGuo.ChangeLessonInfoReq;
import tv.master.jce.YaoGuo.ChangeLiveRoomInfoReq;
import tv.master.jce.YaoGuo.ChangeSeriesReq;
import tv.master.jce.YaoGuo.ChangeSeriesRsp;
import tv.master.jce.YaoGuo.CheckUserBanReq;
import tv.master.jce.YaoGuo.CheckinReq;
import tv.master.jce.YaoGuo.CheckinRsp;
import tv.master.jce.YaoGuo.CollectDiscoveryReq;
import tv.master.jce.YaoGuo.CommonReq;
import tv.master.jce.YaoGuo.CommonRsp;
import tv.master.jce.YaoGuo.CommonSearchReq;
import tv.master.jce.YaoGuo.ConnectMultTrainingUserReq;
import tv.master.jce.YaoGuo.ConsumeGiftReq;
import tv.master.jce.YaoGuo.ConsumeGiftRsp;
import tv.master.jce.YaoGuo.DealJoinPushApplyReq;
import tv.master.jce.YaoGuo.DeleteLessonReq;
import tv.master.jce.YaoGuo.DeleteLiveRoomReq;
import tv.master.jce.YaoGuo.DeleteSeriesReq;
import tv.master.jce.YaoGuo.DeleteSeriesRsp;
import tv.master.jce.YaoGuo.DeleteTrainingReq;
import tv.master.jce.YaoGuo.DeleteTrainingRsp;
import tv.master.jce.YaoGuo.DiscoveryReportReq;
import tv.master.jce.YaoGuo.EndJoinPusherReq;
import tv.master.jce.YaoGuo.EndLessonReq;
import tv.master.jce.YaoGuo.EndMultTrainingReq;
import tv.master.jce.YaoGuo.EndYGLiveReq;
import tv.master.jce.YaoGuo.EndYGLiveRsp;
import tv.master.jce.YaoGuo.EvaluationQuestionnaireReq;
import tv.master.jce.YaoGuo.EvaluationQuestionnaireRsp;
import tv.master.jce.YaoGuo.EvaluationReportReq;
import tv.master.jce.YaoGuo.EvaluationReportRsp;
import tv.master.jce.YaoGuo.EvaluationSubmitReq;
import tv.master.jce.YaoGuo.EvaluationSubmitRsp;
import tv.master.jce.YaoGuo.FinishLessonReq;
import tv.master.jce.YaoGuo.FinishLessonRsp;
import tv.master.jce.YaoGuo.FinishLivingTrainingReq;
import tv.master.jce.YaoGuo.FinishTrainingReq;
import tv.master.jce.YaoGuo.FinishTrainingRsp;
import tv.master.jce.YaoGuo.GainFreeGiftReq;
import tv.master.jce.YaoGuo.GainFreeGiftRsp;
import tv.master.jce.YaoGuo.GameRankListReq;
import tv.master.jce.YaoGuo.GameRankListRsp;
import tv.master.jce.YaoGuo.GetActionCategoryListReq;
import tv.master.jce.YaoGuo.GetActionCategoryListRsp;
import tv.master.jce.YaoGuo.GetActionListReq;
import tv.master.jce.YaoGuo.GetActionListRsp;
import tv.master.jce.YaoGuo.GetAllLiveListByPageRsp;
import tv.master.jce.YaoGuo.GetAllLiveListFilterReq;
import tv.master.jce.YaoGuo.GetAllLiveListReq;
import tv.master.jce.YaoGuo.GetAllLiveListRsp;
import tv.master.jce.YaoGuo.GetAnchorPageInfoReq;
import tv.master.jce.YaoGuo.GetAnchorPageInfoRsp;
import tv.master.jce.YaoGuo.GetAppConfReq;
import tv.master.jce.YaoGuo.GetAppConfRsp;
import tv.master.jce.YaoGuo.GetAssociateResultReq;
import tv.master.jce.YaoGuo.GetAssociateResultRsp;
import tv.master.jce.YaoGuo.GetAttendeeReq;
import tv.master.jce.YaoGuo.GetAttendeeRsp;
import tv.master.jce.YaoGuo.GetBannerListByTypeReq;
import tv.master.jce.YaoGuo.GetBannerListByTypeRsp;
import tv.master.jce.YaoGuo.GetCurrLiveingCountReq;
import tv.master.jce.YaoGuo.GetCurrLiveingCountRsp;
import tv.master.jce.YaoGuo.GetDayLessonsReq;
import tv.master.jce.YaoGuo.GetDayLessonsRsp;
import tv.master.jce.YaoGuo.GetDiscoveryListReq;
import tv.master.jce.YaoGuo.GetDiscoveryListRsp;
import tv.master.jce.YaoGuo.GetDiscoveryPageRsp;
import tv.master.jce.YaoGuo.GetEvaluationStatusReq;
import tv.master.jce.YaoGuo.GetEvaluationStatusRsp;
import tv.master.jce.YaoGuo.GetFollowedLessonsByPageReq;
import tv.master.jce.YaoGuo.GetFreeGiftInfoReq;
import tv.master.jce.YaoGuo.GetFreeGiftInfoRsp;
import tv.master.jce.YaoGuo.GetGiftListReq;
import tv.master.jce.YaoGuo.GetGiftListRsp;
import tv.master.jce.YaoGuo.GetGiftQuantityReq;
import tv.master.jce.YaoGuo.GetGiftQuantityRsp;
import tv.master.jce.YaoGuo.GetHotTrainingCategoryReq;
import tv.master.jce.YaoGuo.GetHotTrainingCategoryRsp;
import tv.master.jce.YaoGuo.GetJoinPusherSwitchReq;
import tv.master.jce.YaoGuo.GetJoinPusherSwitchRsp;
import tv.master.jce.YaoGuo.GetKeywordHintReq;
import tv.master.jce.YaoGuo.GetKeywordHintRsp;
import tv.master.jce.YaoGuo.GetKnowledgeCategoryListReq;
import tv.master.jce.YaoGuo.GetKnowledgeCategoryListRsp;
import tv.master.jce.YaoGuo.GetKnowledgeListReq;
import tv.master.jce.YaoGuo.GetKnowledgeListRsp;
import tv.master.jce.YaoGuo.GetLastLiveLessonReq;
import tv.master.jce.YaoGuo.GetLastLiveLessonRsp;
import tv.master.jce.YaoGuo.GetLessonColumnDetailReq;
import tv.master.jce.YaoGuo.GetLessonColumnDetailRsp;
import tv.master.jce.YaoGuo.GetLessonColumnReq;
import tv.master.jce.YaoGuo.GetLessonColumnRsp;
import tv.master.jce.YaoGuo.GetLessonInfoByIdReq;
import tv.master.jce.YaoGuo.GetLessonInfoByIdRsp;
import tv.master.jce.YaoGuo.GetLessonInfoListReq;
import tv.master.jce.YaoGuo.GetLessonInfoListRsp;
import tv.master.jce.YaoGuo.GetLessonMessagesReq;
import tv.master.jce.YaoGuo.GetLessonMessagesRsp;
import tv.master.jce.YaoGuo.GetLessonRatingListReq;
import tv.master.jce.YaoGuo.GetLessonRatingListRsp;
import tv.master.jce.YaoGuo.GetLessonScoreReq;
import tv.master.jce.YaoGuo.GetLessonScoreRsp;
import tv.master.jce.YaoGuo.GetLessonsReq;
import tv.master.jce.YaoGuo.GetLessonsRsp;
import tv.master.jce.YaoGuo.GetLiveListByGameIdReq;
import tv.master.jce.YaoGuo.GetLiveListByGameIdRsp;
import tv.master.jce.YaoGuo.GetLivePageInfoReq;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetLivePageTagLessonsReq;
import tv.master.jce.YaoGuo.GetLivePageTagLessonsRsp;
import tv.master.jce.YaoGuo.GetLivePageTagsReq;
import tv.master.jce.YaoGuo.GetLivePageTagsRsp;
import tv.master.jce.YaoGuo.GetLiveRoomInfoReq;
import tv.master.jce.YaoGuo.GetLiveRoomInfoRsp;
import tv.master.jce.YaoGuo.GetLiveingOrNoticeLessonsReq;
import tv.master.jce.YaoGuo.GetLivingTrainingResultListReq;
import tv.master.jce.YaoGuo.GetLivingTrainingResultListRsp;
import tv.master.jce.YaoGuo.GetLivingTrainingStatusReq;
import tv.master.jce.YaoGuo.GetLivingTrainingStatusRsp;
import tv.master.jce.YaoGuo.GetMulTrainingActionListReq;
import tv.master.jce.YaoGuo.GetMulTrainingActionListRsp;
import tv.master.jce.YaoGuo.GetMultTrainingConfigReq;
import tv.master.jce.YaoGuo.GetMultTrainingConfigRsp;
import tv.master.jce.YaoGuo.GetMultTrainingGridReq;
import tv.master.jce.YaoGuo.GetMultTrainingGridRsp;
import tv.master.jce.YaoGuo.GetMultTrainingJoinUserListReq;
import tv.master.jce.YaoGuo.GetMultTrainingJoinUserListRsp;
import tv.master.jce.YaoGuo.GetMultTrainingStatusReq;
import tv.master.jce.YaoGuo.GetMultTrainingStatusRsp;
import tv.master.jce.YaoGuo.GetMultTrainingStatusV2Rsp;
import tv.master.jce.YaoGuo.GetMultTrainingVideoListReq;
import tv.master.jce.YaoGuo.GetMultTrainingVideoListRsp;
import tv.master.jce.YaoGuo.GetMyPurchasedLessonsV2Req;
import tv.master.jce.YaoGuo.GetMyPurchasedLessonsV2Rsp;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListReq;
import tv.master.jce.YaoGuo.GetMySubscribeRoomListRsp;
import tv.master.jce.YaoGuo.GetNormalTrainingCategoryReq;
import tv.master.jce.YaoGuo.GetNormalTrainingCategoryRsp;
import tv.master.jce.YaoGuo.GetPreQuestionGiftCntReq;
import tv.master.jce.YaoGuo.GetPresenterCoverListReq;
import tv.master.jce.YaoGuo.GetPresenterCoverListRsp;
import tv.master.jce.YaoGuo.GetPresenterInfoReq;
import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.GetPresenterScoreReq;
import tv.master.jce.YaoGuo.GetPresenterScoreRsp;
import tv.master.jce.YaoGuo.GetPresetActionsReq;
import tv.master.jce.YaoGuo.GetPresetActionsRsp;
import tv.master.jce.YaoGuo.GetQuestionSwitchReq;
import tv.master.jce.YaoGuo.GetRealNameStatusReq;
import tv.master.jce.YaoGuo.GetRealNameStatusRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonReq;
import tv.master.jce.YaoGuo.GetRecommendLessonRsp;
import tv.master.jce.YaoGuo.GetRecommendLessonsByPageReq;
import tv.master.jce.YaoGuo.GetRecommendLiveReq;
import tv.master.jce.YaoGuo.GetRecommendLiveRsp;
import tv.master.jce.YaoGuo.GetRecommendTrainingListReq;
import tv.master.jce.YaoGuo.GetRecommendTrainingListRsp;
import tv.master.jce.YaoGuo.GetRoomImageReq;
import tv.master.jce.YaoGuo.GetRoomImageRsp;
import tv.master.jce.YaoGuo.GetSearchLessonReq;
import tv.master.jce.YaoGuo.GetSearchLessonRsp;
import tv.master.jce.YaoGuo.GetSearchResultReq;
import tv.master.jce.YaoGuo.GetSearchResultRsp;
import tv.master.jce.YaoGuo.GetSeriesScoreReq;
import tv.master.jce.YaoGuo.GetSeriesScoreRsp;
import tv.master.jce.YaoGuo.GetSimilarRecommendTrainingListReq;
import tv.master.jce.YaoGuo.GetSimilarRecommendTrainingListRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesReq;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.GetSubscribeStatusReq;
import tv.master.jce.YaoGuo.GetSubscribeStatusRsp;
import tv.master.jce.YaoGuo.GetSysMessagesReq;
import tv.master.jce.YaoGuo.GetSysMessagesRsp;
import tv.master.jce.YaoGuo.GetTagsListByTypeReq;
import tv.master.jce.YaoGuo.GetTagsListByTypeRsp;
import tv.master.jce.YaoGuo.GetTopicCountByUserReq;
import tv.master.jce.YaoGuo.GetTopicCountByUserRsp;
import tv.master.jce.YaoGuo.GetTopicSubscribedCountReq;
import tv.master.jce.YaoGuo.GetTopicSubscribedCountRsp;
import tv.master.jce.YaoGuo.GetTrainingDetailReq;
import tv.master.jce.YaoGuo.GetTrainingDetailRsp;
import tv.master.jce.YaoGuo.GetTrainingInfoReq;
import tv.master.jce.YaoGuo.GetTrainingInfoRsp;
import tv.master.jce.YaoGuo.GetTrainingListReq;
import tv.master.jce.YaoGuo.GetTrainingListRsp;
import tv.master.jce.YaoGuo.GetUserLatelyTrainingReq;
import tv.master.jce.YaoGuo.GetUserLatelyTrainingRsp;
import tv.master.jce.YaoGuo.GetUserLessonRatingStatusReq;
import tv.master.jce.YaoGuo.GetUserLessonRatingStatusRsp;
import tv.master.jce.YaoGuo.GetUserTrainingListReq;
import tv.master.jce.YaoGuo.GetUserTrainingListRsp;
import tv.master.jce.YaoGuo.GetVideoPlayUrlReq;
import tv.master.jce.YaoGuo.GetVideoPlayUrlRsp;
import tv.master.jce.YaoGuo.GetYGLinesTokenInfoReq;
import tv.master.jce.YaoGuo.GetYGLinesTokenInfoRsp;
import tv.master.jce.YaoGuo.GetYGLiveInfoReq;
import tv.master.jce.YaoGuo.GetYGLiveInfoRsp;
import tv.master.jce.YaoGuo.GetYGLiveStreamCodeReq;
import tv.master.jce.YaoGuo.GetYGLiveStreamCodeRsp;
import tv.master.jce.YaoGuo.GlobalRecommendLesson;
import tv.master.jce.YaoGuo.GlobalSearchRsp;
import tv.master.jce.YaoGuo.JoinMultTrainingReq;
import tv.master.jce.YaoGuo.JoinMultTrainingRsp;
import tv.master.jce.YaoGuo.JoinPusherHeartbeatReq;
import tv.master.jce.YaoGuo.JoinPusherListReq;
import tv.master.jce.YaoGuo.JoinPusherListRsp;
import tv.master.jce.YaoGuo.KnowledgeSearchRsp;
import tv.master.jce.YaoGuo.LMReplyReq;
import tv.master.jce.YaoGuo.LMReplyRsp;
import tv.master.jce.YaoGuo.LessonSearchRsp;
import tv.master.jce.YaoGuo.LessonShareReportReq;
import tv.master.jce.YaoGuo.LessonWithQuestionsRsp;
import tv.master.jce.YaoGuo.MergeStreamReq;
import tv.master.jce.YaoGuo.MsgBanReq;
import tv.master.jce.YaoGuo.MsgBanRsp;
import tv.master.jce.YaoGuo.MultTrainingCommentReq;
import tv.master.jce.YaoGuo.MultTrainingHeartBeatReq;
import tv.master.jce.YaoGuo.MultTrainingMergeStreamReq;
import tv.master.jce.YaoGuo.MultTrainingRefreshGridReq;
import tv.master.jce.YaoGuo.NewSeriesReq;
import tv.master.jce.YaoGuo.NewSeriesRsp;
import tv.master.jce.YaoGuo.PauseMultTrainingReq;
import tv.master.jce.YaoGuo.PresenterSearchRsp;
import tv.master.jce.YaoGuo.PurchaseLessonReq;
import tv.master.jce.YaoGuo.PurchaseSeriesReq;
import tv.master.jce.YaoGuo.PurchaseSeriesRsp;
import tv.master.jce.YaoGuo.QueryGameListReq;
import tv.master.jce.YaoGuo.QueryGameListRsp;
import tv.master.jce.YaoGuo.QueryHasNewLessonsReq;
import tv.master.jce.YaoGuo.QueryHasNewLessonsRsp;
import tv.master.jce.YaoGuo.QueryLessonReceivedGiftReq;
import tv.master.jce.YaoGuo.QueryLessonReceivedGiftRsp;
import tv.master.jce.YaoGuo.QueryMUserInfoReq;
import tv.master.jce.YaoGuo.QueryMUserInfoRsp;
import tv.master.jce.YaoGuo.QueryWalletReq;
import tv.master.jce.YaoGuo.QueryWalletRsp;
import tv.master.jce.YaoGuo.QuestionListReq;
import tv.master.jce.YaoGuo.QuestionListRsp;
import tv.master.jce.YaoGuo.ReBadWordReq;
import tv.master.jce.YaoGuo.ReBadWordRsp;
import tv.master.jce.YaoGuo.RecActivityReq;
import tv.master.jce.YaoGuo.RecActivityRsp;
import tv.master.jce.YaoGuo.RefuseJoinPusherReq;
import tv.master.jce.YaoGuo.RemoveQueueReq;
import tv.master.jce.YaoGuo.RemoveQueueRsp;
import tv.master.jce.YaoGuo.ReportAssessmentReq;
import tv.master.jce.YaoGuo.ReportAssessmentRsp;
import tv.master.jce.YaoGuo.SendMessageReq;
import tv.master.jce.YaoGuo.SendMessageRsp;
import tv.master.jce.YaoGuo.SetJoinMicSwitchReq;
import tv.master.jce.YaoGuo.SetJoinPusherSwitchReq;
import tv.master.jce.YaoGuo.SetLessonInfoReq;
import tv.master.jce.YaoGuo.SetLessonInfoRsp;
import tv.master.jce.YaoGuo.SetLessonShowFlagReq;
import tv.master.jce.YaoGuo.SetMulTrainingActionListReq;
import tv.master.jce.YaoGuo.SetPresenterIntroductionReq;
import tv.master.jce.YaoGuo.SetPresetActionsReq;
import tv.master.jce.YaoGuo.SetPushFlagReq;
import tv.master.jce.YaoGuo.SetQuestionSwitchReq;
import tv.master.jce.YaoGuo.SignUpLessonReq;
import tv.master.jce.YaoGuo.StartLivingTrainingReq;
import tv.master.jce.YaoGuo.StartLivingTrainingRsp;
import tv.master.jce.YaoGuo.StartMultTrainingReq;
import tv.master.jce.YaoGuo.StartTrainingReq;
import tv.master.jce.YaoGuo.StartTrainingRsp;
import tv.master.jce.YaoGuo.SubmitLivingTrainingResultReq;
import tv.master.jce.YaoGuo.SubmitMultTrainingVideoReq;
import tv.master.jce.YaoGuo.SubscribeReq;
import tv.master.jce.YaoGuo.TextVerifyReq;
import tv.master.jce.YaoGuo.TextVerifyRsp;
import tv.master.jce.YaoGuo.TrainingSearchRsp;
import tv.master.jce.YaoGuo.UnsubscribeReq;
import tv.master.jce.YaoGuo.UpdateMUserAvatarReq;
import tv.master.jce.YaoGuo.UpdateMUserInfoReq;
import tv.master.jce.YaoGuo.UpdateMUserNickReq;
import tv.master.jce.YaoGuo.UpdatePresenterCoverListReq;
import tv.master.jce.YaoGuo.WatchVideoHeartbeatReq;
import tv.master.jce.YaoGuo.getAllTagLessonsReq;
import tv.master.jce.YaoGuo.getAllTagLessonsRsp;
import tv.master.jce.YaoGuo.getAllTagsListReq;
import tv.master.jce.YaoGuo.getAllTagsListRsp;
import tv.master.jce.YaoGuo.getDauReq;
import tv.master.jce.YaoGuo.getDauRsp;
import tv.master.jce.YaoGuo.getNewSubscribeReq;
import tv.master.jce.YaoGuo.getNewSubscribeRsp;
import tv.master.jce.YaoGuo.getSeriesListReq;
import tv.master.jce.YaoGuo.getSeriesListRsp;
import tv.master.jce.YaoGuo.getTagFeatureLessonsReq;
import tv.master.jce.YaoGuo.getTagFeatureLessonsRsp;

/**
 * Every method in this interface resolves against the base address chosen from these two values.
 * Since each path is "/", switching between release and debug moves all calls together.
 */
@ServerUrl(releaseUrl = "https://wup2.service.example", debugUrl = "http://203.0.113.10:8091/")
public interface YaoGuoService {

    /**
     * Fields of an interface are implicitly public static final, and this one is a compile-time
     * constant, which is what lets it appear inside the WupMethod annotations below. Editing it
     * retargets every method that passes servantName = serviceName at once. Methods that omit
     * servantName, and queryWallet with its own literal, are not affected.
     */
    String serviceName = "yaoguotarsui";

    /**
     * Every method here posts to the same path "/", so the path never tells calls apart. The
     * functionName string, together with servantName where one is given, is what distinguishes
     * them. That string must match the server's spelling and case exactly, which is why some names
     * start upper case and others lower. This call omits servantName, so the WupMethod default
     * applies.
     */
    @POST("/")
    @WupMethod(functionName = "queryMUserInfo")
    @WupResponse
    Observable<QueryMUserInfoRsp> queryMUserInfo(@Body QueryMUserInfoReq req);

    /**
     * 获取所有教练的推荐视频
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getGlobalRecommendLesson")
    @WupResponse
    Observable<GlobalRecommendLesson> getGlobalRecommendLesson(@Body CommonReq req);

    @POST("/")
    @WupMethod(functionName = "updateMUserInfo")
    @WupResponse
    Observable<QueryMUserInfoRsp> updateMUserInfo(@Body UpdateMUserInfoReq req);

    /**
     * The reply is decoded as QueryMUserInfoRsp, the same struct queryMUserInfo and
     * updateMUserNick use, so a change to that struct affects all of these profile calls together.
     */
    @POST("/")
    @WupMethod(functionName = "updateMUserAvatar")
    @WupResponse
    Observable<QueryMUserInfoRsp> updateMUserAvatar(@Body UpdateMUserAvatarReq req);

    /**
     * Also decoded as QueryMUserInfoRsp; see updateMUserAvatar.
     */
    @POST("/")
    @WupMethod(functionName = "updateMUserNick")
    @WupResponse
    Observable<QueryMUserInfoRsp> updateMUserNick(@Body UpdateMUserNickReq req);

    /**
     * Sent to the default servant with a typed RecActivityRsp decoded directly; no other method in
     * this interface uses RecActivityReq or RecActivityRsp, so changes to those structs stay with
     * this call.
     */
    @POST("/")
    @WupMethod(functionName = "getRecActivity")
    @WupResponse
    Observable<RecActivityRsp> getRecActivity(@Body RecActivityReq req);

    @POST("/")
    @WupMethod(functionName = "replaceBadWord")
    @WupResponse
    Observable<ReBadWordRsp> replaceBadWord(@Body ReBadWordReq req);

    /**
     * The reply is wrapped in Result, while replaceBadWord above decodes ReBadWordRsp directly.
     */
    @POST("/")
    @WupMethod(functionName = "sendMessage")
    @WupResponse
    Observable<Result<SendMessageRsp>> sendMessage(@Body SendMessageReq req);

    /**
     * 获取全部直播间列表
     */
    @POST("/")
    @WupMethod(functionName = "getAllLiveList")
    @WupResponse
    Observable<GetAllLiveListRsp> getAllLiveList(@Body GetAllLiveListReq req);

    /**
     * 查询用户是否实名认证
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getRealNameStatus")
    @WupResponse
    Observable<GetRealNameStatusRsp> getRealNameStatus(@Body GetRealNameStatusReq req);

    /**
     * 通过关键字获取搜索结果
     */
    @POST("/")
    @WupMethod(functionName = "getSearchResult")
    @WupResponse
    Observable<GetSearchResultRsp> getSearchResult(@Body GetSearchResultReq req);

    /**
     * 查询直播流数量
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getCurrLiveingCount")
    @WupResponse
    Observable<GetCurrLiveingCountRsp> getCurrLiveingCount(@Body GetCurrLiveingCountReq req);

    /**
     * 查询课程聊天记录
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetLessonMessages")
    @WupResponse
    Observable<GetLessonMessagesRsp> getLessonMessages(@Body GetLessonMessagesReq req);

    /**
     * 查询系统聊天记录
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetSysMessages")
    @WupResponse
    Observable<GetSysMessagesRsp> getSysMessages(@Body GetSysMessagesReq req);

    /**
     * 拉取动作列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getActionList")
    @WupResponse
    Observable<GetActionListRsp> getActionList(@Body GetActionListReq req);


    /**
     * 按照课程id 获取课程信息
     */
    @POST("/")
    @WupMethod(functionName = "GetLessonInfoById")
    @WupResponse
    Observable<GetLessonInfoByIdRsp> getLessonInfoById(@Body GetLessonInfoByIdReq req);


    /**
     * 获取课程列表
     */
    @POST("/")
    @WupMethod(functionName = "GetLessonInfoListV2")
    @WupResponse
    Observable<GetLessonInfoListRsp> getLessonInfoListV2(@Body GetLessonInfoListReq req);

    /**
     * 教练编辑课程
     */
    @POST("/")
    @WupMethod(functionName = "SetLessonInfo")
    @WupResponse
    Observable<SetLessonInfoRsp> setLessonInfo(@Body SetLessonInfoReq req);

    /**
     * 拉取管理课程列表(教练)
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "MyLessonsList")
    @WupResponse
    Observable<GetLessonsRsp> myLessonsList(@Body GetLessonsReq req);


    /**
     * 训练：发起约训
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "startTraining")
    @WupResponse
    Observable<StartTrainingRsp> startTraining(@Body StartTrainingReq req);

    /**
     * 拉取待约列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getTrainingList")
    @WupResponse
    Observable<GetTrainingListRsp> getTrainingList(@Body GetTrainingListReq req);

    /**
     * 训练：拉取约训详情
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getTrainingDetail")
    @WupResponse
    Observable<GetTrainingDetailRsp> getTrainingDetail(@Body GetTrainingDetailReq req);

    /**
     * 训练：取消约训
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "deleteTraining")
    @WupResponse
    Observable<DeleteTrainingRsp> deleteTraining(@Body DeleteTrainingReq req);

    /**
     * 训练：完成约训
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "finishTraining")
    @WupResponse
    Observable<FinishTrainingRsp> finishTraining(@Body FinishTrainingReq req);

    /**
     * 训练：查询约训信息
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getTrainingInfo")
    @WupResponse
    Observable<GetTrainingInfoRsp> getTrainingInfo(@Body GetTrainingInfoReq req);

    /**
     * 训练：查询视频地址
     */
    @POST("/")
    @WupMethod(functionName = "queryVideoPlayUrl")
    @WupResponse
    Observable<GetVideoPlayUrlRsp> queryVideoPlayUrl(@Body GetVideoPlayUrlReq req);

    /**
     * 训练：获取用户训练列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getUserTrainingList")
    @WupResponse
    Observable<GetUserTrainingListRsp> getUserTrainingList(@Body GetUserTrainingListReq req);

    /**
     * 获取热门搜索词
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetKeywordHint")
    @WupResponse
    Observable<GetKeywordHintRsp> getKeywordHint(@Body GetKeywordHintReq req);

    /**
     * 视频平台相关接口
     */

    /**
     * 获取视频平台鉴权token
     */
    @POST("/")
    @WupMethod(functionName = "getYGLinesTokenInfo")
    @WupResponse
    Observable<GetYGLinesTokenInfoRsp> getYGLinesTokenInfo(@Body GetYGLinesTokenInfoReq req);

    /**
     * 获取视频平台直播rtmp流码信息
     */
    @POST("/")
    @WupMethod(functionName = "getYGLiveStreamCode")
    @WupResponse
    Observable<GetYGLiveStreamCodeRsp> getYGLiveStreamCode(@Body GetYGLiveStreamCodeReq req);

    /**
     * 获取视频平台直播基础信息
     */
    @POST("/")
    @WupMethod(functionName = "getYGLiveInfo")
    @WupResponse
    Observable<GetYGLiveInfoRsp> getYGLiveInfo(@Body GetYGLiveInfoReq req);

    /**
     * 获取视频平台直播基础信息v2
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getYGLiveInfoV2")
    @WupResponse
    Observable<GetYGLiveInfoRsp> getYGLiveInfoV2(@Body GetYGLiveInfoReq req);

    /**
     * 获取预约课列表(课程表)
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetAllLessonsList")
    @WupResponse
    Observable<GetLessonsRsp> getAllLessonsList(@Body GetLessonsReq req);

    /**
     * 结束直播一节课
     */
    @POST("/")
    @WupMethod(functionName = "EndLesson")
    @WupResponse
    Observable<Result<JceStruct>> endLesson(@Body EndLessonReq req);

    /**
     * 拉取动作预设列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getPresetActions")
    @WupResponse
    Observable<GetPresetActionsRsp> getPresetActions(@Body GetPresetActionsReq req);

    /**
     * 设定动作预设表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "setPresetActions")
    @WupResponse
    Observable<Result<CommonRsp>> setPresetActions(@Body SetPresetActionsReq req);

    /**
     * 更新教练封面图片列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "updatePresenterCoverList")
    @WupResponse
    Observable<Result<JceStruct>> updatePresenterCoverList(@Body UpdatePresenterCoverListReq req);

    /**
     * 拉取教练封面图片列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getPresenterCoverList")
    @WupResponse
    Observable<GetPresenterCoverListRsp> getPresenterCoverList(@Body GetPresenterCoverListReq req);

    /**
     * 获取当前日期有课的课程列表(日历课程)
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getDayLessons")
    @WupResponse
    Observable<GetDayLessonsRsp> getDayLessons(@Body GetDayLessonsReq req);

    /**
     * 更新教练个人信息
     */
    @POST("/")
    @WupMethod(functionName = "SetPresenterIntroduction")
    @WupResponse
    Observable<Result<JceStruct>> setPresenterIntroduction(@Body SetPresenterIntroductionReq req);

    /**
     * 按presenterid获取其个人信息
     */
    @POST("/")
    @WupMethod(functionName = "GetPresenterInfo")
    @WupResponse
    Observable<GetPresenterInfoRsp> getPresenterInfo(@Body GetPresenterInfoReq req);

    /**
     * 获取动作分类列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getActionCategoryList")
    @WupResponse
    Observable<GetActionCategoryListRsp> getActionCategoryList(@Body GetActionCategoryListReq req);

    /**
     * 检测用户是否被禁言
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "checkUserBan")
    @WupResponse
    Observable<Result<CommonRsp>> checkUserBan(@Body CheckUserBanReq req);

    /**
     * 检测用户是否订阅新课
     */
    @POST("/")
    @WupMethod(functionName = "getNewSubscribe")
    @WupResponse
    Observable<getNewSubscribeRsp> getNewSubscribe(@Body getNewSubscribeReq req);

    /**
     * The reply is Result<JceStruct>, so only the Result itself is typed and the body carries no
     * typed fields. purchaseLesson, subscribe, unsubscribe, setPushFlag and the other set and
     * delete calls here follow the same pattern.
     */
    @POST("/")
    @WupMethod(functionName = "SetLessonShowFlag")
    @WupResponse
    Observable<Result<JceStruct>> setLessonShowFlag(@Body SetLessonShowFlagReq req);

    /**
     * Result<JceStruct>, like setLessonShowFlag. Compare purchaseSeries, which decodes a typed
     * PurchaseSeriesRsp without Result.
     */
    @POST("/")
    @WupMethod(functionName = "PurchaseLesson")
    @WupResponse
    Observable<Result<JceStruct>> purchaseLesson(@Body PurchaseLessonReq req);

    /**
     * NewSeries, DeleteSeries and ChangeSeries each decode their own typed reply directly, without
     * Result, and send no servantName.
     */
    @POST("/")
    @WupMethod(functionName = "NewSeries")
    @WupResponse
    Observable<NewSeriesRsp> newSeries(@Body NewSeriesReq req);

    /**
     * The reply is a typed DeleteSeriesRsp, whereas deleteLesson and deleteLiveRoom reply with
     * Result<JceStruct>; callers of this method read the struct's own fields rather than a Result.
     */
    @POST("/")
    @WupMethod(functionName = "DeleteSeries")
    @WupResponse
    Observable<DeleteSeriesRsp> deleteSeries(@Body DeleteSeriesReq req);


    /**
     * Compare changeLessonInfoV2 and changeLiveRoomInfo, whose replies are Result<JceStruct>; here
     * the reply is a typed ChangeSeriesRsp read directly.
     */
    @POST("/")
    @WupMethod(functionName = "ChangeSeries")
    @WupResponse
    Observable<ChangeSeriesRsp> changeSeries(@Body ChangeSeriesReq req);

    /**
     * Unlike purchaseLesson, the reply is the typed PurchaseSeriesRsp and is not wrapped in
     * Result.
     */
    @POST("/")
    @WupMethod(functionName = "PurchaseSeries")
    @WupResponse
    Observable<PurchaseSeriesRsp> purchaseSeries(@Body PurchaseSeriesReq req);

    /**
     * Pairs with unsubscribe below: both name no servant and send a function name that starts
     * upper case, which must keep that case to reach the server function.
     */
    @POST("/")
    @WupMethod(functionName = "Subscribe")
    @WupResponse
    Observable<Result<JceStruct>> subscribe(@Body SubscribeReq req);

    /**
     * UnsubscribeReq is a separate struct from SubscribeReq, so a field added to one is not sent
     * by the other call.
     */
    @POST("/")
    @WupMethod(functionName = "Unsubscribe")
    @WupResponse
    Observable<Result<JceStruct>> unsubscribe(@Body UnsubscribeReq req);

    /**
     * The only call that names a servant other than serviceName. It passes "incomeui" as a
     * literal, so a change to serviceName does not reach it.
     */
    @POST("/")
    @WupMethod(servantName = "incomeui", functionName = "queryWallet")
    @WupResponse
    Observable<Result<QueryWalletRsp>> queryWallet(@Body QueryWalletReq req);

    /**
     * Decodes GetMyPurchasedLessonsV2Rsp directly, without the Result wrapper the V3 call below
     * adds.
     */
    @POST("/")
    @WupMethod(functionName = "GetMyPurchasedLessonsV2")
    @WupResponse
    Observable<GetMyPurchasedLessonsV2Rsp> getMyPurchasedLessonsV2(@Body GetMyPurchasedLessonsV2Req req);

    /**
     * Shares GetMyPurchasedLessonsV2Req and GetMyPurchasedLessonsV2Rsp with the V2 call above. The
     * two differ in function name, and this one wraps the reply in Result. A change to either
     * struct affects both calls.
     */
    @POST("/")
    @WupMethod(functionName = "GetMyPurchasedLessonsV3")
    @WupResponse
    Observable<Result<GetMyPurchasedLessonsV2Rsp>> getMyPurchasedLessonsV3(@Body GetMyPurchasedLessonsV2Req req);

    /**
     * Sent to serviceName with an upper-case function name, while getLivePageTagLessons below goes
     * to the same servant with a lower-case one; each string has to stay exactly as written.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetLivePageTags")
    @WupResponse
    Observable<GetLivePageTagsRsp> getLivePageTags(@Body GetLivePageTagsReq req);

    /**
     * A typed GetLivePageTagLessonsRsp decoded directly on serviceName; compare getAllTagLessons
     * and getTagFeatureLessons, which fetch tag lessons on the default servant with their own
     * structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getLivePageTagLessons")
    @WupResponse
    Observable<GetLivePageTagLessonsRsp> getLivePageTagLessons(@Body GetLivePageTagLessonsReq req);


    /**
     * Takes GetAllLiveListReq, the same request struct as getAllLiveList, but decodes the paged
     * GetAllLiveListByPageRsp. No servantName is given, so the default declared by WupMethod
     * applies. getAllLiveListFilter below sends this same function name with serviceName instead.
     */
    @POST("/")
    @WupMethod(functionName = "getAllLiveListByPage")
    @WupResponse
    Observable<GetAllLiveListByPageRsp> getAllLiveListByPage(@Body GetAllLiveListReq req);

    /**
     * This call sends the same functionName as getAllLiveListByPage above. The two differ only in
     * that this one names serviceName as its servant and sends GetAllLiveListFilterReq. The Java
     * method name never reaches the server, so renaming this method changes nothing on the wire.
     * Dropping servantName would leave the two calls differing only by request type.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getAllLiveListByPage")
    @WupResponse
    Observable<GetAllLiveListByPageRsp> getAllLiveListFilter(@Body GetAllLiveListFilterReq req);

    /**
     * Default servant; distinct from getRecommendLessonsByPage, which goes to serviceName and
     * decodes the shared paged GetAllLiveListByPageRsp, and from getGlobalRecommendLesson, which
     * sends the generic CommonReq.
     */
    @POST("/")
    @WupMethod(functionName = "getRecommendLesson")
    @WupResponse
    Observable<GetRecommendLessonRsp> getRecommendLesson(@Body GetRecommendLessonReq req);

    /**
     * The function name is getAppInreviewVersion while the types are GetAppConfReq and
     * GetAppConfRsp. The string, not the type names, selects the server function.
     */
    @POST("/")
    @WupMethod(functionName = "getAppInreviewVersion")
    @WupResponse
    Observable<GetAppConfRsp> getAppInreviewVersion(@Body GetAppConfReq req);

    /**
     * The reply is wrapped in Result, unlike getLiveRoomInfo and getMySubscribeRoomList nearby,
     * which decode their structs directly.
     */
    @POST("/")
    @WupMethod(functionName = "GetSubscribeStatus")
    @WupResponse
    Observable<Result<GetSubscribeStatusRsp>> getSubscribeStatus(@Body GetSubscribeStatusReq req);

    /**
     * SetPushFlagReq is used by this call alone; like the subscribe calls around it, it names no
     * servant and starts its function name upper case.
     */
    @POST("/")
    @WupMethod(functionName = "SetPushFlag")
    @WupResponse
    Observable<Result<JceStruct>> setPushFlag(@Body SetPushFlagReq req);

    /**
     * Writes through ChangeLiveRoomInfoReq, while getLiveRoomInfo below reads a typed
     * GetLiveRoomInfoRsp; the two use separate structs, so a field added to one does not appear in
     * the other.
     */
    @POST("/")
    @WupMethod(functionName = "ChangeLiveRoomInfo")
    @WupResponse
    Observable<Result<JceStruct>> changeLiveRoomInfo(@Body ChangeLiveRoomInfoReq req);

    /**
     * Decoded directly into GetLiveRoomInfoRsp on the default servant, with an upper-case function
     * name like changeLiveRoomInfo above.
     */
    @POST("/")
    @WupMethod(functionName = "GetLiveRoomInfo")
    @WupResponse
    Observable<GetLiveRoomInfoRsp> getLiveRoomInfo(@Body GetLiveRoomInfoReq req);

    /**
     * The reply struct belongs to this call alone; it goes to the default servant with an
     * upper-case function name.
     */
    @POST("/")
    @WupMethod(functionName = "GetMySubscribeRoomList")
    @WupResponse
    Observable<GetMySubscribeRoomListRsp> getMySubscribeRoomList(@Body GetMySubscribeRoomListReq req);

    @Deprecated
    @POST("/")
    @WupMethod(functionName = "DeleteLiveRoom")
    @WupResponse
    Observable<Result<JceStruct>> deleteLiveRoom(@Body DeleteLiveRoomReq req);

    /**
     * Default servant with a typed GetAnchorPageInfoRsp decoded directly; compare
     * getPresenterInfo, also on the default servant but with an upper-case function name.
     */
    @POST("/")
    @WupMethod(functionName = "getAnchorPageInfo")
    @WupResponse
    Observable<GetAnchorPageInfoRsp> getAnchorPageInfo(@Body GetAnchorPageInfoReq req);

    /**
     * beginYGLive and endYGLive below form a named begin and end pair on the default servant, each
     * with its own typed reply, while anchorYGHeartBeat on the same servant returns only
     * Result<JceStruct>.
     */
    @POST("/")
    @WupMethod(functionName = "beginYGLive")
    @WupResponse
    Observable<BeginYGLiveRsp> beginYGLive(@Body BeginYGLiveReq req);

    /**
     * A typed EndYGLiveRsp; compare endLesson, which also names no servant but returns
     * Result<JceStruct>, and finishLesson, which goes to serviceName.
     */
    @POST("/")
    @WupMethod(functionName = "endYGLive")
    @WupResponse
    Observable<EndYGLiveRsp> endYGLive(@Body EndYGLiveReq req);

    /**
     * Sends ChangeLessonInfoReq to the V2 function; no other method here uses that request type.
     * The reply is typed only as JceStruct inside Result, so no response field is read through
     * this signature.
     */
    @POST("/")
    @WupMethod(functionName = "ChangeLessonInfoV2")
    @WupResponse
    Observable<Result<JceStruct>> changeLessonInfoV2(@Body ChangeLessonInfoReq req);


    /**
     * Neither this call nor getLiveRoomInfo names a servant, so both follow the WupMethod default;
     * the image reply is decoded into its own GetRoomImageRsp.
     */
    @POST("/")
    @WupMethod(functionName = "getRoomImage")
    @WupResponse
    Observable<GetRoomImageRsp> getRoomImage(@Body GetRoomImageReq req);

    /**
     * 问答接口:提交问题
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "askQuestion")
    @WupResponse
    Observable<Result<CommonRsp>> askQuestion(@Body AskQuestionReq req);

    /**
     * 问答接口:回答问答
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "answerQuestion")
    @WupResponse
    Observable<Result<CommonRsp>> answerQuestion(@Body AnswerQuestionReq req);

    /**
     * 问答接口：提问文本检测
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "textVerify")
    @WupResponse
    Observable<TextVerifyRsp> textVerify(@Body TextVerifyReq req);

    /**
     * 上麦连麦接口
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "acceptJoinPusher")
    @WupResponse
    Observable<AcceptJoinPusherRsp> acceptJoinPusher(@Body AcceptJoinPusherReq req);

    /**
     * Writes a rating on serviceName; getLessonRatingList and getUserLessonRatingStatus read on
     * the same servant, each with its own typed reply, and all three use separate request structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "addLessonRating")
    @WupResponse
    Observable<AddLessonRatingRsp> addLessonRating(@Body AddLessonRatingReq req);

    /**
     * A typed AppBindMobileSmscodeRsp on serviceName; unlike many write calls here the reply is
     * not wrapped in Result, so subscribers receive the struct itself.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "appBindMobileSmscode")
    @WupResponse
    Observable<AppBindMobileSmscodeRsp> appBindMobileSmscode(@Body AppBindMobileSmscodeReq req);

    /**
     * Goes to serviceName like getRecommendTrainingList, but each has its own request and reply
     * structs, so the two lists decode into different types.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getSimilarRecommendTrainingList")
    @WupResponse
    Observable<GetSimilarRecommendTrainingListRsp> getSimilarRecommendTrainingList(@Body GetSimilarRecommendTrainingListReq req);

    //课程推荐
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getRecommendLessonsByPage")
    @WupResponse
    Observable<GetAllLiveListByPageRsp> getRecommendLessonsByPage(@Body GetRecommendLessonsByPageReq req);

    //系列课
    @POST("/")
    @WupMethod(functionName = "GetSubLessonsBySeries")
    @WupResponse
    Observable<GetSubLessonsBySeriesRsp> getSubLessonsBySeries(@Body GetSubLessonsBySeriesReq req);

    /**
     * Takes its own GetSearchLessonReq on the default servant, unlike lessonSearch, which sends
     * the shared CommonSearchReq to serviceName and decodes LessonSearchRsp.
     */
    @POST("/")
    @WupMethod(functionName = "getSearchLesson")
    @WupResponse
    Observable<GetSearchLessonRsp> getSearchLesson(@Body GetSearchLessonReq req);

    /**
     * 通过业务状态查询问答列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "questionList")
    @WupResponse
    Observable<Result<QuestionListRsp>> questionList(@Body QuestionListReq req);

    /**
     * On serviceName with a typed QueryHasNewLessonsRsp; compare getNewSubscribe, which is sent to
     * the default servant with lower-case struct names.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "queryHasNewLessons")
    @WupResponse
    Observable<QueryHasNewLessonsRsp> queryHasNewLessons(@Body QueryHasNewLessonsReq req);

    /**
     * The request and reply class names start lower case, as do those of getAllTagLessons,
     * getSeriesList, getNewSubscribe, getDau and getTagFeatureLessons; they must match those
     * imported classes as spelled.
     */
    @POST("/")
    @WupMethod(functionName = "getAllTagsList")
    @WupResponse
    Observable<getAllTagsListRsp> getAllTagsList(@Body getAllTagsListReq req);

    /**
     * Default servant; getTagsListByType and getLivePageTags fetch tags on serviceName instead, so
     * the tag calls here reach two different servants.
     */
    @POST("/")
    @WupMethod(functionName = "getAllTagLessons")
    @WupResponse
    Observable<getAllTagLessonsRsp> getAllTagLessons(@Body getAllTagLessonsReq req);


    /**
     * getPresenterScore, getSeriesScore and getLessonScore all go to serviceName, each with its
     * own request struct and a typed reply decoded directly.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getPresenterScore")
    @WupResponse
    Observable<GetPresenterScoreRsp> getPresenterScore(@Body GetPresenterScoreReq req);

    /**
     * Scored on serviceName, while the series writes newSeries, deleteSeries and changeSeries go
     * to the default servant.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getSeriesScore")
    @WupResponse
    Observable<GetSeriesScoreRsp> getSeriesScore(@Body GetSeriesScoreReq req);

    /**
     * 获取直播组列表 By pid
     */
    @POST("/")
    @WupMethod(functionName = "getSeriesList")
    @WupResponse
    Observable<getSeriesListRsp> getSeriesList(@Body getSeriesListReq req);

    /**
     * Opens the group of multiple-training stream calls on serviceName; like most control calls
     * that follow, the reply is Result<CommonRsp>, so the answer is read from the shared CommonRsp
     * rather than a call-specific struct.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "beginMultTrainingPushStream")
    @WupResponse
    Observable<Result<CommonRsp>> beginMultTrainingPushStream(@Body BeginMultTrainingPushStreamReq req);

    /**
     * mergeStream and multTrainingMergeStream below use different request structs and function
     * names on the same servant; MergeStreamReq belongs to this call alone.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "mergeStream")
    @WupResponse
    Observable<Result<CommonRsp>> mergeStream(@Body MergeStreamReq req);

    /**
     * Same servant and Result<CommonRsp> shape as mergeStream, but MultTrainingMergeStreamReq is
     * its own struct, so fields are not shared between the two.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "multTrainingMergeStream")
    @WupResponse
    Observable<Result<CommonRsp>> multTrainingMergeStream(@Body MultTrainingMergeStreamReq req);

    /**
     * Pairs by name with cancelMultTrainingConnection; both return Result<CommonRsp> on
     * serviceName and use separate request structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "connectMultTrainingUser")
    @WupResponse
    Observable<Result<CommonRsp>> connectMultTrainingUser(@Body ConnectMultTrainingUserReq req);

    /**
     * Heartbeat for multiple-person training. It goes to serviceName, while anchorYGHeartBeat and
     * watchVideoHeartbeat use the WupMethod default servant.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "multTrainingHeartBeat")
    @WupResponse
    Observable<Result<CommonRsp>> multTrainingHeartBeat(@Body MultTrainingHeartBeatReq req);

    /**
     * A typed GetMultTrainingConfigRsp decoded directly, unlike the Result<CommonRsp> control
     * calls around it.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getMultTrainingConfig")
    @WupResponse
    Observable<GetMultTrainingConfigRsp> getMultTrainingConfig(@Body GetMultTrainingConfigReq req);

    /**
     * A typed user list on serviceName; compare joinPusherList, also on serviceName, which has its
     * own request and reply structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getMultTrainingJoinUserList")
    @WupResponse
    Observable<GetMultTrainingJoinUserListRsp> getMultTrainingJoinUserList(@Body GetMultTrainingJoinUserListReq req);

    /**
     * endMultTraining, pauseMultTraining, startMultTraining and cancelMultTraining all return
     * Result<CommonRsp> on serviceName, each with its own request struct.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "endMultTraining")
    @WupResponse
    Observable<Result<CommonRsp>> endMultTraining(@Body EndMultTrainingReq req);

    /**
     * Result<CommonRsp> on serviceName; MultTrainingCommentReq is used by no other method in this
     * interface.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "multTrainingComment")
    @WupResponse
    Observable<Result<CommonRsp>> multTrainingComment(@Body MultTrainingCommentReq req);

    /**
     * Same servant and reply shape as endMultTraining and startMultTraining; only the function
     * name and PauseMultTrainingReq differ.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "pauseMultTraining")
    @WupResponse
    Observable<Result<CommonRsp>> pauseMultTraining(@Body PauseMultTrainingReq req);

    /**
     * Distinct from startLivingTraining, which decodes a typed StartLivingTrainingRsp, and from
     * startTraining, which decodes StartTrainingRsp; this one only gets Result<CommonRsp>.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "startMultTraining")
    @WupResponse
    Observable<Result<CommonRsp>> startMultTraining(@Body StartMultTrainingReq req);

    /**
     * A read call whose reply is only Result<CommonRsp>; with no dedicated reply struct, whatever
     * the server returns has to come through the shared CommonRsp.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getPreQuestionGiftCnt")
    @WupResponse
    Observable<Result<CommonRsp>> getPreQuestionGiftCnt(@Body GetPreQuestionGiftCntReq req);

    /**
     * Pairs with setQuestionSwitch; both return Result<CommonRsp>, so the switch state is read
     * from CommonRsp, whereas getJoinPusherSwitch decodes its own typed reply.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getQuestionSwitch")
    @WupResponse
    Observable<Result<CommonRsp>> getQuestionSwitch(@Body GetQuestionSwitchReq req);

    /**
     * Pairs with getMulTrainingActionList below, which decodes a typed reply; both function names
     * are sent exactly as spelled, and they differ from the other multiple-training names.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "setMulTrainingActionList")
    @WupResponse
    Observable<Result<CommonRsp>> setMulTrainingActionList(@Body SetMulTrainingActionListReq req);

    /**
     * A typed reply; compare getActionList and getPresetActions, which also return typed action
     * lists on serviceName with their own structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getMulTrainingActionList")
    @WupResponse
    Observable<GetMulTrainingActionListRsp> getMulTrainingActionList(@Body GetMulTrainingActionListReq req);

    /**
     * getMultTrainingStatusV2 below sends this same GetMultTrainingStatusReq but decodes
     * GetMultTrainingStatusV2Rsp. Changing the request struct affects both versions.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getMultTrainingStatus")
    @WupResponse
    Observable<GetMultTrainingStatusRsp> getMultTrainingStatus(@Body GetMultTrainingStatusReq req);

    /**
     * A typed reply on serviceName; compare getUserTrainingList on the same servant, which uses
     * its own request and reply structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getUserLatelyTraining")
    @WupResponse
    Observable<GetUserLatelyTrainingRsp> getUserLatelyTraining(@Body GetUserLatelyTrainingReq req);

    /**
     * The setter to getQuestionSwitch above: same servant and same Result<CommonRsp> reply, with
     * SetQuestionSwitchReq as its own struct.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "setQuestionSwitch")
    @WupResponse
    Observable<Result<CommonRsp>> setQuestionSwitch(@Body SetQuestionSwitchReq req);

    //加入课程多人直播
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getMultTrainingStatusV2")
    @WupResponse
    Observable<GetMultTrainingStatusV2Rsp> getMultTrainingStatusV2(@Body GetMultTrainingStatusReq req);

    /**
     * GetGiftQuantityReq and its reply belong to this call only; queryLessonReceivedGift is a
     * separate gift lookup on the same servant with its own structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getGiftQuantity")
    @WupResponse
    Observable<GetGiftQuantityRsp> getGiftQuantity(@Body GetGiftQuantityReq req);

    /**
     * A typed gift list decoded directly on serviceName.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getGiftList")
    @WupResponse
    Observable<GetGiftListRsp> getGiftList(@Body GetGiftListReq req);

    /**
     * Decoded directly as ConsumeGiftRsp, not through Result; see gainFreeGift.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "consumeGift")
    @WupResponse
    Observable<ConsumeGiftRsp> consumeGift(@Body ConsumeGiftReq req);

    /**
     * A typed reply, while gainFreeGift on the same servant wraps its reply in Result; a caller
     * chaining the two has to handle both shapes.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getFreeGiftInfo")
    @WupResponse
    Observable<GetFreeGiftInfoRsp> getFreeGiftInfo(@Body GetFreeGiftInfoReq req);

    /**
     * The only gift call here whose reply is wrapped in Result. getGiftQuantity, getGiftList,
     * consumeGift and getFreeGiftInfo decode their structs directly.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "gainFreeGift")
    @WupResponse
    Observable<Result<GainFreeGiftRsp>> gainFreeGift(@Body GainFreeGiftReq req);

    /**
     * A typed reply on serviceName; GetBannerListByTypeReq is used by this call alone.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getBannerListByType")
    @WupResponse
    Observable<GetBannerListByTypeRsp> getBannerListByType(@Body GetBannerListByTypeReq req);

    /**
     * The function name says Advance while the request type says Notice. The string is what gets
     * sent, so renaming it to match the class would change the call. The reply
     * GetAllLiveListByPageRsp is shared with getAllLiveListByPage, getAllLiveListFilter,
     * getRecommendLessonsByPage and getFollowedLessonsByPage.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getLiveingOrAdvanceLessons")
    @WupResponse
    Observable<GetAllLiveListByPageRsp> getLiveingOrAdvanceLessons(@Body GetLiveingOrNoticeLessonsReq req);

    /**
     * Pairs with getJoinPusherSwitch below: the setter returns Result<CommonRsp> and the getter a
     * typed GetJoinPusherSwitchRsp, unlike the question switch, whose getter also returns
     * Result<CommonRsp>.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "setJoinPusherSwitch")
    @WupResponse
    Observable<Result<CommonRsp>> setJoinPusherSwitch(@Body SetJoinPusherSwitchReq req);

    /**
     * Decoded directly into GetJoinPusherSwitchRsp; compare setJoinMicSwitch, a switch call on the
     * default servant with Result<JceStruct>.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getJoinPusherSwitch")
    @WupResponse
    Observable<GetJoinPusherSwitchRsp> getJoinPusherSwitch(@Body GetJoinPusherSwitchReq req);

    /**
     * A typed reply on serviceName; consumeGift and gainFreeGift are the gift writes on the same
     * servant.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "queryLessonReceivedGift")
    @WupResponse
    Observable<QueryLessonReceivedGiftRsp> queryLessonReceivedGift(@Body QueryLessonReceivedGiftReq req);

    /**
     * A typed CheckinRsp decoded directly on serviceName; the function name is all lower case and
     * goes out as spelled.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "checkin")
    @WupResponse
    Observable<CheckinRsp> checkin(@Body CheckinReq req);

    /**
     * 分享信息上报
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "lessonShareReport")
    @WupResponse
    Observable<BaseExecuteRsp> lessonShareReport(@Body LessonShareReportReq req);

    /***********************课程推荐视频详情页目录*************************/

    @POST("/")
    @WupMethod(functionName = "getTagFeatureLessons")
    @WupResponse
    Observable<getTagFeatureLessonsRsp> getTagFeatureLessons(@Body getTagFeatureLessonsReq req);
    /***********************课程推荐视频详情页目录*************************/

    @POST("/")
    @WupMethod(functionName = "getDau")
    @WupResponse
    Observable<getDauRsp> getDau(@Body getDauReq req);

    /**
     * Heartbeat sent without servantName. The reply is Result<JceStruct>, so only the Result
     * itself is typed.
     */
    @POST("/")
    @WupMethod(functionName = "watchVideoHeartbeat")
    @WupResponse
    Observable<Result<JceStruct>> watchVideoHeartbeat(@Body WatchVideoHeartbeatReq req);

    //多人训练
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "startLivingTraining")
    @WupResponse
    Observable<StartLivingTrainingRsp> startLivingTraining(@Body StartLivingTrainingReq req);

    /**
     * Returns Result<CommonRsp>, while startLivingTraining above decodes a typed
     * StartLivingTrainingRsp.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "finishLivingTraining")
    @WupResponse
    Observable<Result<CommonRsp>> finishLivingTraining(@Body FinishLivingTrainingReq req);

    /**
     * A typed status on serviceName; getMultTrainingStatus and its V2 are separate status calls
     * with their own structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getLivingTrainingStatus")
    @WupResponse
    Observable<GetLivingTrainingStatusRsp> getLivingTrainingStatus(@Body GetLivingTrainingStatusReq req);

    /**
     * The function name starts upper case and no servant is given; the string must keep this exact
     * case.
     */
    @POST("/")
    @WupMethod(functionName = "GetTopicSubscribedCount")
    @WupResponse
    Observable<GetTopicSubscribedCountRsp> getTopicSubscribedCount(@Body GetTopicSubscribedCountReq req);

    /**
     * Like getTopicSubscribedCount above: upper-case name, no servant, and its own typed reply.
     */
    @POST("/")
    @WupMethod(functionName = "GetTopicCountByUser")
    @WupResponse
    Observable<GetTopicCountByUserRsp> getTopicCountByUser(@Body GetTopicCountByUserReq req);

    //训练课程

    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getNormalTrainingCategory")
    @WupResponse
    Observable<GetNormalTrainingCategoryRsp> getNormalTrainingCategory(@Body GetNormalTrainingCategoryReq req);

    /**
     * getNormalTrainingCategory and getHotTrainingCategory use separate structs on serviceName, so
     * each category list decodes into its own type.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getHotTrainingCategory")
    @WupResponse
    Observable<GetHotTrainingCategoryRsp> getHotTrainingCategory(@Body GetHotTrainingCategoryReq req);

    /**
     * A typed list decoded directly; compare getRecommendLesson on the default servant and
     * getRecommendLive on serviceName, each with its own structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getRecommendTrainingList")
    @WupResponse
    Observable<GetRecommendTrainingListRsp> getRecommendTrainingList(@Body GetRecommendTrainingListReq req);

    //多人训练
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getMultTrainingVideoList")
    @WupResponse
    Observable<GetMultTrainingVideoListRsp> getMultTrainingVideoList(@Body GetMultTrainingVideoListReq req);

    /**
     * A typed list on serviceName; submitLivingTrainingResult posts on the same servant and gets
     * only Result<CommonRsp>.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getLivingTrainingResultList")
    @WupResponse
    Observable<GetLivingTrainingResultListRsp> getLivingTrainingResultList(@Body GetLivingTrainingResultListReq req);

    /**
     * The counterpart by name of connectMultTrainingUser; its request struct differs, so the two
     * calls share no fields.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "cancelMultTrainingConnection")
    @WupResponse
    Observable<Result<CommonRsp>> cancelMultTrainingConnection(@Body CancelMultTrainingConnectionReq req);

    /**
     * Like refuseJoinPusher, this returns bare CommonRsp rather than the Result<CommonRsp> used by
     * the other multiple-training control calls around it.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "multTrainingRefreshGrid")
    @WupResponse
    Observable<CommonRsp> multTrainingRefreshGrid(@Body MultTrainingRefreshGridReq req);

    /**
     * Default servant with Result<JceStruct>, while setJoinPusherSwitch goes to serviceName and
     * returns Result<CommonRsp>; the two switch calls differ in both servant and reply shape.
     */
    @POST("/")
    @WupMethod(functionName = "SetJoinMicSwitch")
    @WupResponse
    Observable<Result<JceStruct>> setJoinMicSwitch(@Body SetJoinMicSwitchReq req);

    //成绩单
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "reportAssessment")
    @WupResponse
    Observable<ReportAssessmentRsp> reportAssessment(@Body ReportAssessmentReq req);

    /**
     * Upper-case function name on serviceName; reportAssessment above posts to the same servant
     * with its own typed reply.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetEvaluationReport")
    @WupResponse
    Observable<EvaluationReportRsp> getEvaluationReport(@Body EvaluationReportReq req);

    /**
     * Sends the shared CommonSearchReq; the reply type LessonSearchRsp is specific to this call.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "LessonSearch")
    @WupResponse
    Observable<LessonSearchRsp> lessonSearch(@Body CommonSearchReq req);

    //榜单

    @POST("/")
    @WupMethod(functionName = "getGameRankList")
    @WupResponse
    Observable<GameRankListRsp> getGameRankList(@Body GameRankListReq req);

    /**
     * The reply is wrapped in Result, unlike most lesson lookups here, which decode their struct
     * directly.
     */
    @POST("/")
    @WupMethod(functionName = "GetLastLiveLesson")
    @WupResponse
    Observable<Result<GetLastLiveLessonRsp>> getLastLiveLesson(@Body GetLastLiveLessonReq req);

    //评估问卷
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetCurrentEvaluationQuestionnaire")
    @WupResponse
    Observable<EvaluationQuestionnaireRsp> getCurrentEvaluationQuestionnaire(@Body EvaluationQuestionnaireReq req);

    /**
     * A typed EvaluationSubmitRsp, not Result; getCurrentEvaluationQuestionnaire, this call and
     * getEvaluationStatus all go to serviceName with upper-case names and separate structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "SubmitEvaluationQuestionnaire")
    @WupResponse
    Observable<EvaluationSubmitRsp> submitEvaluationQuestionnaire(@Body EvaluationSubmitReq req);

    /**
     * Typed status decoded directly, in the same upper-case style as the questionnaire calls
     * above.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetEvaluationStatus")
    @WupResponse
    Observable<GetEvaluationStatusRsp> getEvaluationStatus(@Body GetEvaluationStatusReq req);


    //普通直播
    @POST("/")
    @WupMethod(functionName = "GetLivePageInfo")
    @WupResponse
    Observable<GetLivePageInfoRsp> getLivePageInfo(@Body GetLivePageInfoReq req);

    /**
     * Decoded into GetAllLiveListByPageRsp like the other paged live-list calls, so a change to
     * that struct affects all of them.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getFollowedLessonsByPage")
    @WupResponse
    Observable<GetAllLiveListByPageRsp> getFollowedLessonsByPage(@Body GetFollowedLessonsByPageReq req);

    /**
     * Upper-case GetRecommendLive on serviceName; getLivePageInfo above names no servant, so these
     * two calls reach different servants.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetRecommendLive")
    @WupResponse
    Observable<GetRecommendLiveRsp> getRecommendLive(@Body GetRecommendLiveReq req);

    /**=====================================本地生活==========================*/

    /**
     * 举报
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "DiscoveryReport")
    @WupResponse
    Observable<BaseExecuteRsp> discoveryReport(@Body DiscoveryReportReq req);

    /**
     * 获取我的收藏
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetDiscoveryCollectList")
    @WupResponse
    Observable<GetDiscoveryPageRsp> getDiscoveryCollectList(@Body BasePageReq req);

    /**
     * 删除全部收藏
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "RemoveAllDiscoveryCollect")
    @WupResponse
    Observable<BaseExecuteRsp> removeAllDiscoveryCollect(@Body BaseUserIdReq req);

    /**
     * 收藏本地生活
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "CollectDiscovery")
    @WupResponse
    Observable<BaseExecuteRsp> collectDiscovery(@Body CollectDiscoveryReq req);

    /**
     * One of several searches sharing CommonSearchReq, along with lessonSearch, presenterSearch,
     * knowledgeSearch, trainingSearch and the movement searches. A field added to that struct is
     * sent by all of them.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GlobalSearch")
    @WupResponse
    Observable<GlobalSearchRsp> globalSearch(@Body CommonSearchReq req);

    /**
     * Shares CommonSearchReq with the other searches; only the function name and reply type
     * differ.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "PresenterSearch")
    @WupResponse
    Observable<PresenterSearchRsp> presenterSearch(@Body CommonSearchReq req);

    /**
     * 获取本地生活列表
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetDiscoveryList")
    @WupResponse
    Observable<GetDiscoveryListRsp> getDiscoveryList(@Body GetDiscoveryListReq req);

    /**
     * Default servant with a typed reply; the searches that send CommonSearchReq all go to
     * serviceName instead.
     */
    @POST("/")
    @WupMethod(functionName = "getAssociateResult")
    @WupResponse
    Observable<GetAssociateResultRsp> getAssociateResult(@Body GetAssociateResultReq req);

    /**
     * A typed list on serviceName; the join-pusher writes beginJoinPushStream, endJoinPusher,
     * applyJoinPusher and dealJoinPushApply return Result<CommonRsp>.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "joinPusherList")
    @WupResponse
    Observable<JoinPusherListRsp> joinPusherList(@Body JoinPusherListReq req);

    /**
     * Compare beginMultTrainingPushStream: the same Result<CommonRsp> shape on the same servant,
     * with a different request struct and function name.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "beginJoinPushStream")
    @WupResponse
    Observable<Result<CommonRsp>> beginJoinPushStream(@Body BeginJoinPushStreamReq req);

    /**
     * Result<CommonRsp> on serviceName, the same shape as beginJoinPushStream, with
     * EndJoinPusherReq as its own struct.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "endJoinPusher")
    @WupResponse
    Observable<Result<CommonRsp>> endJoinPusher(@Body EndJoinPusherReq req);

    /**
     * Returns bare CommonRsp, whereas the neighbouring join-pusher calls return Result<CommonRsp>.
     * Subscribers here receive the struct itself, so switching the return type changes what every
     * caller's handler is given.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "refuseJoinPusher")
    @WupResponse
    Observable<CommonRsp> refuseJoinPusher(@Body RefuseJoinPusherReq req);

    /**
     * Decodes the typed FinishLessonRsp on serviceName. endLesson, by contrast, sends no servant
     * and returns Result<JceStruct>.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "finishLesson")
    @WupResponse
    Observable<FinishLessonRsp> finishLesson(@Body FinishLessonReq req);

    /**
     * Default servant with a typed GetAttendeeRsp decoded directly.
     */
    @POST("/")
    @WupMethod(functionName = "getAttendee")
    @WupResponse
    Observable<GetAttendeeRsp> getAttendee(@Body GetAttendeeReq req);

    /**
     * applyJoinPusher and dealJoinPushApply below share servant and reply shape, while
     * acceptJoinPusher returns a typed AcceptJoinPusherRsp and refuseJoinPusher a bare CommonRsp.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "applyJoinPusher")
    @WupResponse
    Observable<Result<CommonRsp>> applyJoinPusher(@Body ApplyJoinPusherReq req);

    /**
     * Its own DealJoinPushApplyReq; Result<CommonRsp> on serviceName like applyJoinPusher.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "dealJoinPushApply")
    @WupResponse
    Observable<Result<CommonRsp>> dealJoinPushApply(@Body DealJoinPushApplyReq req);

    /**
     * Decodes the typed JoinMultTrainingRsp, while most multiple-training control calls here
     * return Result<CommonRsp>.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "joinMultTraining")
    @WupResponse
    Observable<JoinMultTrainingRsp> joinMultTraining(@Body JoinMultTrainingReq req);

    /**
     * Posts on serviceName with Result<CommonRsp>; getMultTrainingVideoList is the typed list call
     * on the same servant.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "submitMultTrainingVideo")
    @WupResponse
    Observable<Result<CommonRsp>> submitMultTrainingVideo(@Body SubmitMultTrainingVideoReq req);

    /**
     * A typed list on serviceName, read with its own request struct; see addLessonRating for the
     * write.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getLessonRatingList")
    @WupResponse
    Observable<GetLessonRatingListRsp> getLessonRatingList(@Body GetLessonRatingListReq req);


    /**
     * MovementSearch, LivingMovementSearch and MultTrainingMovementSearch all send CommonSearchReq
     * and decode ActionSearchRsp. Only the function name selects which search the server runs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "MovementSearch")
    @WupResponse
    Observable<ActionSearchRsp> movementSearch(@Body CommonSearchReq req);

    /**
     * Shares CommonSearchReq with the other searches and decodes KnowledgeSearchRsp.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "KnowledgeSearch")
    @WupResponse
    Observable<KnowledgeSearchRsp> knowledgeSearch(@Body CommonSearchReq req);
    /**=====================================本地生活==========================*/

    @POST("/")
    @WupMethod(functionName = "addLMQueue")
    @WupResponse
    Observable<AddQueueRsp> addLMQueue(@Body AddQueueReq req);

    /**
     * Pairs with addLMQueue above. Neither names a servant, so both use the WupMethod default.
     */
    @POST("/")
    @WupMethod(functionName = "removeLMQueue")
    @WupResponse
    Observable<RemoveQueueRsp> removeLMQueue(@Body RemoveQueueReq req);

    /**
     * Upper-case QueryGameList on the default servant, like getGameRankList and
     * getLiveListByGameId, which also name no servant.
     */
    @POST("/")
    @WupMethod(functionName = "QueryGameList")
    @WupResponse
    Observable<QueryGameListRsp> queryGameList(@Body QueryGameListReq req);

    /*---------------加入多人直播---------------*/
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "cancelMultTraining")
    @WupResponse
    Observable<Result<CommonRsp>> cancelMultTraining(@Body CancelMultTrainingReq req);

    /*---------------加入多人直播---------------*/

    @POST("/")
    @WupMethod(functionName = "upMsgBan")
    @WupResponse
    Observable<MsgBanRsp> upMsgBan(@Body MsgBanReq req);

    /**
     * Sends CommonReq, the same generic request struct as getGlobalRecommendLesson. The servant
     * and function name alone decide what the server does with it.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getLessonWithQuestions")
    @WupResponse
    Observable<LessonWithQuestionsRsp> getLessonWithQuestions(@Body CommonReq req);

    /**
     * Heartbeat sent without servantName, unlike multTrainingHeartBeat and joinPusherHeartbeat,
     * which name serviceName.
     */
    @POST("/")
    @WupMethod(functionName = "anchorYGHeartBeat")
    @WupResponse
    Observable<Result<JceStruct>> anchorYGHeartBeat(@Body AnchorYGHeartBeatReq req);

    /**
     * Default servant with Result<JceStruct>, like deleteLiveRoom; compare deleteTraining and
     * deleteSeries, which decode typed replies.
     */
    @POST("/")
    @WupMethod(functionName = "DeleteLesson")
    @WupResponse
    Observable<Result<JceStruct>> deleteLesson(@Body DeleteLessonReq req);

    /**
     * GetKnowledgeCategoryList and GetKnowledgeList go to serviceName with upper-case names and
     * typed replies; knowledgeSearch also goes there but sends the shared CommonSearchReq.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetKnowledgeCategoryList")
    @WupResponse
    Observable<GetKnowledgeCategoryListRsp> getKnowledgeCategoryList(@Body GetKnowledgeCategoryListReq req);

    /**
     * A typed GetKnowledgeListRsp decoded directly, with its own request struct.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetKnowledgeList")
    @WupResponse
    Observable<GetKnowledgeListRsp> getKnowledgeList(@Body GetKnowledgeListReq req);

    /**
     * Pairs with GetLessonColumnList below; that call's Java types are GetLessonColumnReq and
     * GetLessonColumnRsp, so only its function and method names carry "List".
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetLessonColumnDetail")
    @WupResponse
    Observable<GetLessonColumnDetailRsp> getLessonColumnDetail(@Body GetLessonColumnDetailReq req);

    /**
     * The string GetLessonColumnList, not the type names, selects the server function.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetLessonColumnList")
    @WupResponse
    Observable<GetLessonColumnRsp> getLessonColumnList(@Body GetLessonColumnReq req);

    /**
     * The third score call on serviceName, beside getPresenterScore and getSeriesScore, each with
     * separate structs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getLessonScore")
    @WupResponse
    Observable<GetLessonScoreRsp> getLessonScore(@Body GetLessonScoreReq req);

    /**
     * Default servant with a typed reply; getAllLiveList, also without a servant, lists live rooms
     * with its own structs.
     */
    @POST("/")
    @WupMethod(functionName = "getLiveListByGameId")
    @WupResponse
    Observable<GetLiveListByGameIdRsp> getLiveListByGameId(@Body GetLiveListByGameIdReq req);

    /**
     * A typed grid reply; multTrainingRefreshGrid on the same servant returns a bare CommonRsp.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getMultTrainingGrid")
    @WupResponse
    Observable<GetMultTrainingGridRsp> getMultTrainingGrid(@Body GetMultTrainingGridReq req);

    /**
     * A typed reply on serviceName with an upper-case function name.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "GetTagsListByType")
    @WupResponse
    Observable<GetTagsListByTypeRsp> getTagsListByType(@Body GetTagsListByTypeReq req);

    /**
     * A typed rating status on serviceName, beside addLessonRating and getLessonRatingList.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "getUserLessonRatingStatus")
    @WupResponse
    Observable<GetUserLessonRatingStatusRsp> getUserLessonRatingStatus(@Body GetUserLessonRatingStatusReq req);

    /**
     * Heartbeat on serviceName whose reply is Result<CommonRsp>, matching the other join-pusher
     * calls.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "joinPusherHeartbeat")
    @WupResponse
    Observable<Result<CommonRsp>> joinPusherHeartbeat(@Body JoinPusherHeartbeatReq req);

    /**
     * replyLM, addLMQueue and removeLMQueue all go to the default servant with typed replies.
     */
    @POST("/")
    @WupMethod(functionName = "replyLM")
    @WupResponse
    Observable<LMReplyRsp> replyLM(@Body LMReplyReq req);

    /**
     * Result<JceStruct> on the default servant, the same shape as purchaseLesson.
     */
    @POST("/")
    @WupMethod(functionName = "SignUpLesson")
    @WupResponse
    Observable<Result<JceStruct>> signUpLesson(@Body SignUpLessonReq req);

    /**
     * Result<CommonRsp> on serviceName, the same shape as finishLivingTraining;
     * getLivingTrainingResultList reads a typed list on the same servant.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "submitLivingTrainingResult")
    @WupResponse
    Observable<Result<CommonRsp>> submitLivingTrainingResult(@Body SubmitLivingTrainingResultReq req);

    /**
     * Shares CommonSearchReq with the other searches and decodes TrainingSearchRsp.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "TrainingSearch")
    @WupResponse
    Observable<TrainingSearchRsp> trainingSearch(@Body CommonSearchReq req);

    /**
     * Same request and reply types as movementSearch; only the function name differs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "LivingMovementSearch")
    @WupResponse
    Observable<ActionSearchRsp> livingMovementSearch(@Body CommonSearchReq req);

    /**
     * Same request and reply types as movementSearch and livingMovementSearch; only the function
     * name differs.
     */
    @POST("/")
    @WupMethod(servantName = serviceName, functionName = "MultTrainingMovementSearch")
    @WupResponse
    Observable<ActionSearchRsp> multTrainingMovementSearch(@Body CommonSearchReq req);

}
