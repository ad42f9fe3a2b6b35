/*
 * Declares the remote calls made to the "yaoguoui" servant, one nested class per call, each
 * binding a request struct type, a response struct type and a function name. MasterUIFunction
 * fixes the servant name for every call, so each concrete class adds only getFuncName and
 * getRspProxy on top of MasterWupFunction. A caller builds an instance from a request struct, and
 * in one case also a WupResponseListener, and both are passed straight up to MasterWupFunction.
 * getRspProxy gives a new empty response struct of the declared type on each invocation. It gives
 * null for exactly the calls whose response type is plain JceStruct. No mutable state is kept
 * here; the only shared value is the servant name constant.
 */
package tv.master.wup;

import com.duowan.taf.jce.JceStruct;

import tv.master.jce.AddLiveRoomReq;
import tv.master.jce.AddLiveRoomRsp;
import tv.master.jce.AddMUserReq;
import tv.master.jce.AnchorHeartBeatReq;
import tv.master.jce.BeginLiveReq;
import tv.master.jce.BeginLiveRsp;
import tv.master.jce.ChangeLiveRoomInfoReq;
import tv.master.jce.DeleteLiveRoomReq;
import tv.master.jce.EndLiveReq;
import tv.master.jce.EndLiveRsp;
import tv.master.jce.GameRankListReq;
import tv.master.jce.GameRankListRsp;
import tv.master.jce.GetAnchorPageInfoReq;
import tv.master.jce.GetAnchorPageInfoRsp;
import tv.master.jce.GetAppUpInfoReq;
import tv.master.jce.GetAppUpInfoRsp;
import tv.master.jce.GetAssociateLibReq;
import tv.master.jce.GetAssociateLibRsp;
import tv.master.jce.GetAssociateResultReq;
import tv.master.jce.GetAssociateResultRsp;
import tv.master.jce.GetGameNameInfoReq;
import tv.master.jce.GetGameNameInfoRsp;
import tv.master.jce.GetLanguageListReq;
import tv.master.jce.GetLanguageListRsp;
import tv.master.jce.GetLinesTokenInfoReq;
import tv.master.jce.GetLinesTokenInfoRsp;
import tv.master.jce.GetLiveInfoReq;
import tv.master.jce.GetLiveInfoRsp;
import tv.master.jce.GetLiveRoomInfoReq;
import tv.master.jce.GetLiveRoomInfoRsp;
import tv.master.jce.GetPresenterInfoReq;
import tv.master.jce.GetPresenterInfoRsp;
import tv.master.jce.GetRoomImageReq;
import tv.master.jce.GetRoomImageRsp;
import tv.master.jce.GetRoomInitDataReq;
import tv.master.jce.GetRoomInitDataRsp;
import tv.master.jce.GetRoomPageInfoReq;
import tv.master.jce.GetRoomPageInfoRsp;
import tv.master.jce.GetRoomScreenShotReq;
import tv.master.jce.GetRoomScreenShotRsp;
import tv.master.jce.GetSearchResultReq;
import tv.master.jce.GetSearchResultRsp;
import tv.master.jce.GetSubscribeRoomListByUserReq;
import tv.master.jce.GetSubscribeRoomListByUserRsp;
import tv.master.jce.GetSubscribeStatusReq;
import tv.master.jce.GetSubscribeStatusRsp;
import tv.master.jce.GetTopicListByUserReq;
import tv.master.jce.GetTopicListByUserRsp;
import tv.master.jce.GetTopicSubscribedCountReq;
import tv.master.jce.GetTopicSubscribedCountRsp;
import tv.master.jce.LiveAddrReq;
import tv.master.jce.LiveAddrRsp;
import tv.master.jce.QueryAllGameLangInfoReq;
import tv.master.jce.QueryAllGameLangInfoRsp;
import tv.master.jce.QueryGameLangInfoReq;
import tv.master.jce.QueryGameLangInfoRsp;
import tv.master.jce.QueryGameLangListReq;
import tv.master.jce.QueryGameLangListRsp;
import tv.master.jce.QueryGameListReq;
import tv.master.jce.QueryGameListRsp;
import tv.master.jce.QueryMUserInfoReq;
import tv.master.jce.QueryMUserInfoRsp;
import tv.master.jce.RankListReq;
import tv.master.jce.RankListRsp;
import tv.master.jce.ReBadWordReq;
import tv.master.jce.ReBadWordRsp;
import tv.master.jce.RecActivityReq;
import tv.master.jce.RecActivityRsp;
import tv.master.jce.RecAllReq;
import tv.master.jce.RecAllRsp;
import tv.master.jce.RecListReq;
import tv.master.jce.RecListRsp;
import tv.master.jce.SendMessageReq;
import tv.master.jce.SendMessageRsp;
import tv.master.jce.SetPushFlagReq;
import tv.master.jce.SubscribeReq;
import tv.master.jce.UnsubscribeReq;
import tv.master.jce.UpdateMUserAvatarReq;
import tv.master.jce.UpdateMUserInfoReq;
import tv.master.jce.UpdateMUserNickReq;
import tv.master.jce.changeBitRateReq;

public class MasterUI {
    /**
     * Single servant name shared by every call below. It leaves this class only through
     * MasterUIFunction.getServantName, so changing it changes the servant reported by all calls at
     * once.
     */
    private static final String SERVANT_NAME = "yaoguoui";

    /**
     * Common parent for every call here: it pins getServantName and leaves getFuncName and
     * getRspProxy to each subclass. Req and Rsp are both bounded by JceStruct. Calls that have no
     * dedicated response type use JceStruct itself as Rsp and return null from getRspProxy. For
     * example, an instance of getLiveInfo reports servant "yaoguoui" and function "getLiveInfo".
     */
    public static abstract class MasterUIFunction<Req extends JceStruct, Rsp extends JceStruct> extends MasterWupFunction<Req, Rsp> {
        /**
         * Passes request and listener unchanged to MasterWupFunction. Among the concrete calls
         * here, only getTopicListByUser reaches this constructor directly.
         */
        public MasterUIFunction(Req req, WupResponseListener<Rsp> wupResponseListener) {
            super(req, wupResponseListener);
        }

        /**
         * Chains to the two-argument constructor with a null listener. Every concrete call except
         * getTopicListByUser builds itself this way, so their constructors offer no way to attach
         * a listener.
         */
        public MasterUIFunction(Req req) {
            this(req, null);
        }

        /**
         * No nested call overrides this, so all of them report SERVANT_NAME; a subclass that needs
         * another servant would have to override it here.
         */
        @Override
        public String getServantName() {
            return SERVANT_NAME;
        }
    }

    /**
     * Pairs GetRoomImageReq with GetRoomImageRsp under the function string getRoomImage; for most
     * calls here the class name and the function string match character for character.
     */
    public static class getRoomImage extends MasterUIFunction<GetRoomImageReq, GetRoomImageRsp> {
        public getRoomImage(GetRoomImageReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getRoomImage";
        }

        /**
         * Builds a new empty response on each call, so no response instance is shared between
         * invocations; the other typed calls below follow the same pattern.
         */
        @Override
        public GetRoomImageRsp getRspProxy() {
            return new GetRoomImageRsp();
        }
    }

    /**
     * Rsp is plain JceStruct here, so there is no dedicated response struct for a bit-rate change.
     */
    public static class changeBitRate extends MasterUIFunction<changeBitRateReq, JceStruct> {

        public changeBitRate(changeBitRateReq req) {
            super(req);
        }

        /**
         * Returns null, as every call whose Rsp is plain JceStruct does.
         */
        @Override
        public ReBadWordRsp getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "changeBitRate";
        }
    }

    public static class getRoomScreenShot extends MasterUIFunction<GetRoomScreenShotReq, GetRoomScreenShotRsp> {
        public getRoomScreenShot(GetRoomScreenShotReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getRoomScreenShot";
        }

        @Override
        public GetRoomScreenShotRsp getRspProxy() {
            return new GetRoomScreenShotRsp();
        }
    }

    /**
     * Request and response are both dedicated structs, ReBadWordReq and ReBadWordRsp, and
     * getRspProxy returns a new ReBadWordRsp each time.
     */
    public static class replaceBadWord extends MasterUIFunction<ReBadWordReq, ReBadWordRsp> {
        public replaceBadWord(ReBadWordReq req) {
            super(req);
        }

        @Override
        public ReBadWordRsp getRspProxy() {
            return new ReBadWordRsp();
        }

        @Override
        public String getFuncName() {
            return "replaceBadWord";
        }
    }

    /**
     * Request-only call: Rsp is plain JceStruct, so getRspProxy below returns null rather than an
     * empty struct.
     */
    public static class anchorHeartBeat extends MasterUIFunction<AnchorHeartBeatReq, JceStruct> {

        public anchorHeartBeat(AnchorHeartBeatReq req) {
            super(req);
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "anchorHeartBeat";
        }
    }

    /**
     * Unlike the heartbeat, ending a live session has its own response type, EndLiveRsp, created
     * new on each getRspProxy call.
     */
    public static class endLive extends MasterUIFunction<EndLiveReq, EndLiveRsp> {

        public endLive(EndLiveReq req) {
            super(req);
        }

        @Override
        public EndLiveRsp getRspProxy() {
            return new EndLiveRsp();
        }

        @Override
        public String getFuncName() {
            return "endLive";
        }
    }

    /**
     * Counterpart of endLive with its own BeginLiveReq and BeginLiveRsp pair; the two share no
     * types.
     */
    public static class beginLive extends MasterUIFunction<BeginLiveReq, BeginLiveRsp> {

        public beginLive(BeginLiveReq req) {
            super(req);
        }

        @Override
        public BeginLiveRsp getRspProxy() {
            return new BeginLiveRsp();
        }

        @Override
        public String getFuncName() {
            return "beginLive";
        }
    }

    /**
     * Deprecated, so any use compiles with a deprecation warning. Its Rsp is plain JceStruct and
     * getRspProxy returns null.
     */
    @Deprecated
    public static class DeleteLiveRoom extends MasterUIFunction<DeleteLiveRoomReq, JceStruct> {

        public DeleteLiveRoom(DeleteLiveRoomReq req) {
            super(req);
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }

        @Override
        public String getFuncName() {
            return "DeleteLiveRoom";
        }
    }

    /**
     * Also deprecated, but unlike DeleteLiveRoom it has a typed response and returns a new
     * AddLiveRoomRsp.
     */
    @Deprecated
    public static class AddLiveRoom extends MasterUIFunction<AddLiveRoomReq, AddLiveRoomRsp> {

        public AddLiveRoom(AddLiveRoomReq req) {
            super(req);
        }

        @Override
        public AddLiveRoomRsp getRspProxy() {
            return new AddLiveRoomRsp();
        }

        @Override
        public String getFuncName() {
            return "AddLiveRoom";
        }
    }

    /**
     * The function string starts with a capital letter, exactly as the class name does. Since
     * getFuncName returns the string as written, any change of case changes the name handed to the
     * base class. There is no typed response.
     */
    public static class ChangeLiveRoomInfo extends MasterUIFunction<ChangeLiveRoomInfoReq, JceStruct> {
        public ChangeLiveRoomInfo(ChangeLiveRoomInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ChangeLiveRoomInfo";
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }
    }

    /**
     * Read counterpart of ChangeLiveRoomInfo, with the same capitalised naming but a typed
     * GetLiveRoomInfoRsp response.
     */
    public static class GetLiveRoomInfo extends MasterUIFunction<GetLiveRoomInfoReq, GetLiveRoomInfoRsp> {
        public GetLiveRoomInfo(GetLiveRoomInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetLiveRoomInfo";
        }

        @Override
        public GetLiveRoomInfoRsp getRspProxy() {
            return new GetLiveRoomInfoRsp();
        }
    }

    /**
     * The request and response types are LiveAddrReq and LiveAddrRsp; neither follows the
     * getLiveAddr name.
     */
    public static class getLiveAddr extends MasterUIFunction<LiveAddrReq, LiveAddrRsp> {
        public getLiveAddr(LiveAddrReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getLiveAddr";
        }

        @Override
        public LiveAddrRsp getRspProxy() {
            return new LiveAddrRsp();
        }
    }

    public static class getRecActivity extends MasterUIFunction<RecActivityReq, RecActivityRsp> {
        public getRecActivity(RecActivityReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getRecActivity";
        }

        @Override
        public RecActivityRsp getRspProxy() {
            return new RecActivityRsp();
        }
    }

    /**
     * Returns QueryMUserInfoRsp instead of a type of its own. addMUser, the three update calls
     * below and queryMUserInfo all use it, so a change to that struct reaches all five calls.
     */
    public static class addMUser extends MasterUIFunction<AddMUserReq, QueryMUserInfoRsp> {
        public addMUser(AddMUserReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "addMUser";
        }

        @Override
        public QueryMUserInfoRsp getRspProxy() {
            return new QueryMUserInfoRsp();
        }
    }

    /**
     * Second of the five calls built on QueryMUserInfoRsp; only the request type and the function
     * string differ from addMUser.
     */
    public static class updateMUserAvatar extends MasterUIFunction<UpdateMUserAvatarReq, QueryMUserInfoRsp> {
        public updateMUserAvatar(UpdateMUserAvatarReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "updateMUserAvatar";
        }

        @Override
        public QueryMUserInfoRsp getRspProxy() {
            return new QueryMUserInfoRsp();
        }
    }

    /**
     * Same response pairing as updateMUserAvatar, with UpdateMUserNickReq as the request.
     */
    public static class updateMUserNick extends MasterUIFunction<UpdateMUserNickReq, QueryMUserInfoRsp> {
        public updateMUserNick(UpdateMUserNickReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "updateMUserNick";
        }

        @Override
        public QueryMUserInfoRsp getRspProxy() {
            return new QueryMUserInfoRsp();
        }
    }

    /**
     * Same response pairing again, with UpdateMUserInfoReq as the request.
     */
    public static class updateMUserInfo extends MasterUIFunction<UpdateMUserInfoReq, QueryMUserInfoRsp> {
        public updateMUserInfo(UpdateMUserInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "updateMUserInfo";
        }

        @Override
        public QueryMUserInfoRsp getRspProxy() {
            return new QueryMUserInfoRsp();
        }
    }

    /**
     * The query the four calls above take their response type from; here request and response
     * names match.
     */
    public static class queryMUserInfo extends MasterUIFunction<QueryMUserInfoReq, QueryMUserInfoRsp> {
        public queryMUserInfo(QueryMUserInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "queryMUserInfo";
        }

        @Override
        public QueryMUserInfoRsp getRspProxy() {
            return new QueryMUserInfoRsp();
        }
    }

    public static class getAppUpInfo extends MasterUIFunction<GetAppUpInfoReq, GetAppUpInfoRsp> {
        public getAppUpInfo(GetAppUpInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getAppUpInfo";
        }

        @Override
        public GetAppUpInfoRsp getRspProxy() {
            return new GetAppUpInfoRsp();
        }
    }

    /**
     * Capitalised function string like the class name; the response is GetTopicSubscribedCountRsp.
     */
    public static class GetTopicSubscribedCount extends MasterUIFunction<GetTopicSubscribedCountReq, GetTopicSubscribedCountRsp> {
        public GetTopicSubscribedCount(GetTopicSubscribedCountReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetTopicSubscribedCount";
        }

        @Override
        public GetTopicSubscribedCountRsp getRspProxy() {
            return new GetTopicSubscribedCountRsp();
        }
    }


    /**
     * No typed response: Rsp is plain JceStruct and getRspProxy returns null.
     */
    public static class SetPushFlag extends MasterUIFunction<SetPushFlagReq, JceStruct> {
        public SetPushFlag(SetPushFlagReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "SetPushFlag";
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }
    }

    public static class GetPresenterInfo extends MasterUIFunction<GetPresenterInfoReq, GetPresenterInfoRsp> {
        public GetPresenterInfo(GetPresenterInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetPresenterInfo";
        }

        @Override
        public GetPresenterInfoRsp getRspProxy() {
            return new GetPresenterInfoRsp();
        }
    }


    /**
     * Capitalised naming like SetPushFlag, but with a typed QueryAllGameLangInfoRsp response.
     */
    public static class QueryAllGameLangInfo extends MasterUIFunction<QueryAllGameLangInfoReq, QueryAllGameLangInfoRsp> {
        public QueryAllGameLangInfo(QueryAllGameLangInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QueryAllGameLangInfo";
        }

        @Override
        public QueryAllGameLangInfoRsp getRspProxy() {
            return new QueryAllGameLangInfoRsp();
        }
    }

    /**
     * Same naming style as QueryAllGameLangInfo, with its own request and response pair.
     */
    public static class QueryGameLangInfo extends MasterUIFunction<QueryGameLangInfoReq, QueryGameLangInfoRsp> {
        public QueryGameLangInfo(QueryGameLangInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QueryGameLangInfo";
        }

        @Override
        public QueryGameLangInfoRsp getRspProxy() {
            return new QueryGameLangInfoRsp();
        }
    }

    /**
     * Another capitalised game-language call; getRspProxy gives a new QueryGameLangListRsp each
     * time.
     */
    public static class QueryGameLangList extends MasterUIFunction<QueryGameLangListReq, QueryGameLangListRsp> {
        public QueryGameLangList(QueryGameLangListReq req) {
            super(req);
        }
        @Override
        public String getFuncName() {
            return "QueryGameLangList";
        }
        @Override
        public QueryGameLangListRsp getRspProxy() {
            return new QueryGameLangListRsp();
        }
    }

    public static class QueryGameList extends MasterUIFunction<QueryGameListReq, QueryGameListRsp> {
        public QueryGameList(QueryGameListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "QueryGameList";
        }

        @Override
        public QueryGameListRsp getRspProxy() {
            return new QueryGameListRsp();
        }
    }

    public static class GetLanguageList extends MasterUIFunction<GetLanguageListReq, GetLanguageListRsp> {
        public GetLanguageList(GetLanguageListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetLanguageList";
        }

        @Override
        public GetLanguageListRsp getRspProxy() {
            return new GetLanguageListRsp();
        }
    }

    /**
     * Lower-case class and function string that match exactly; typed GetRoomPageInfoRsp response.
     */
    public static class getRoomPageInfo extends MasterUIFunction<GetRoomPageInfoReq, GetRoomPageInfoRsp> {
        public getRoomPageInfo(GetRoomPageInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getRoomPageInfo";
        }

        @Override
        public GetRoomPageInfoRsp getRspProxy() {
            return new GetRoomPageInfoRsp();
        }
    }

    public static class getAnchorPageInfo extends MasterUIFunction<GetAnchorPageInfoReq, GetAnchorPageInfoRsp> {
        public getAnchorPageInfo(GetAnchorPageInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getAnchorPageInfo";
        }

        @Override
        public GetAnchorPageInfoRsp getRspProxy() {
            return new GetAnchorPageInfoRsp();
        }
    }

    /**
     * getAssociateLib and getAssociateResult below each have their own request and response
     * structs; they share no types.
     */
    public static class getAssociateLib extends MasterUIFunction<GetAssociateLibReq, GetAssociateLibRsp> {
        public getAssociateLib(GetAssociateLibReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getAssociateLib";
        }

        @Override
        public GetAssociateLibRsp getRspProxy() {
            return new GetAssociateLibRsp();
        }
    }

    public static class getAssociateResult extends MasterUIFunction<GetAssociateResultReq, GetAssociateResultRsp> {
        public getAssociateResult(GetAssociateResultReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getAssociateResult";
        }

        @Override
        public GetAssociateResultRsp getRspProxy() {
            return new GetAssociateResultRsp();
        }
    }

    public static class getSearchResult extends MasterUIFunction<GetSearchResultReq, GetSearchResultRsp> {
        public getSearchResult(GetSearchResultReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getSearchResult";
        }

        @Override
        public GetSearchResultRsp getRspProxy() {
            return new GetSearchResultRsp();
        }
    }

    /**
     * The only call here whose single constructor takes a WupResponseListener. It is also the only
     * one that reaches MasterUIFunction's two-argument constructor.
     */
    public static class getTopicListByUser extends MasterUIFunction<GetTopicListByUserReq, GetTopicListByUserRsp> {
        public getTopicListByUser(GetTopicListByUserReq req, WupResponseListener<GetTopicListByUserRsp> rspListener) {
            super(req, rspListener);
        }

        @Override
        public String getFuncName() {
            // Differs from the class name in its first letter. getFuncName returns this string,
            // not the class name.
            return "GetTopicListByUser";
        }

        @Override
        public GetTopicListByUserRsp getRspProxy() {
            return new GetTopicListByUserRsp();
        }
    }

    /**
     * Lower-case class name but a capitalised function string, GetRoomInitData.
     */
    public static class getRoomInitData extends MasterUIFunction<GetRoomInitDataReq, GetRoomInitDataRsp> {
        public getRoomInitData(GetRoomInitDataReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            // The string given to the base class is GetRoomInitData, not getRoomInitData.
            return "GetRoomInitData";
        }

        @Override
        public GetRoomInitDataRsp getRspProxy() {
            return new GetRoomInitDataRsp();
        }
    }

    /**
     * The function string matches the class name; RecAllReq and RecAllRsp are used only here.
     */
    public static class getRecAll extends MasterUIFunction<RecAllReq, RecAllRsp> {
        public getRecAll(RecAllReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getRecAll";
        }

        @Override
        public RecAllRsp getRspProxy() {
            return new RecAllRsp();
        }
    }

    public static class getGameNameInfo extends MasterUIFunction<GetGameNameInfoReq, GetGameNameInfoRsp> {
        public getGameNameInfo(GetGameNameInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getGameNameInfo";
        }

        @Override
        public GetGameNameInfoRsp getRspProxy() {
            return new GetGameNameInfoRsp();
        }
    }

    /**
     * Shares RankListReq and RankListRsp with getRankListByGameId and getRankList below; the three
     * classes differ only in the function string.
     */
    public static class getRecList4NoLive extends MasterUIFunction<RankListReq, RankListRsp> {

        public getRecList4NoLive(RankListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getRecList4NoLive";
        }

        @Override
        public RankListRsp getRspProxy() {
            return new RankListRsp();
        }
    }

    /**
     * The class name has an extra Rec, but getFuncName reports getGameRankList. The types are also
     * the same as the getGameRankList class below, so the two classes give the same results from
     * getFuncName and getRspProxy.
     */
    public static class getRecGameRankList extends MasterUIFunction<GameRankListReq, GameRankListRsp> {

        public getRecGameRankList(GameRankListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getGameRankList";
        }

        @Override
        public GameRankListRsp getRspProxy() {
            return new GameRankListRsp();
        }
    }

    /**
     * Same function string and types as getRecGameRankList above.
     */
    public static class getGameRankList extends MasterUIFunction<GameRankListReq, GameRankListRsp> {
        public getGameRankList(GameRankListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getGameRankList";
        }

        @Override
        public GameRankListRsp getRspProxy() {
            return new GameRankListRsp();
        }
    }

    /**
     * Second of the three RankList calls. The method order is reversed here, with getRspProxy
     * before getFuncName; this has no effect on either override.
     */
    public static class getRankListByGameId extends MasterUIFunction<RankListReq, RankListRsp> {
        public getRankListByGameId(RankListReq req) {
            super(req);
        }

        @Override
        public RankListRsp getRspProxy() {
            return new RankListRsp();
        }

        @Override
        public String getFuncName() {
            return "getRankListByGameId";
        }
    }

    /**
     * getRecList and getBannerList below share RecListReq and RecListRsp; only the function string
     * tells them apart.
     */
    public static class getRecList extends MasterUIFunction<RecListReq, RecListRsp> {
        public getRecList(RecListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getRecList";
        }

        @Override
        public RecListRsp getRspProxy() {
            return new RecListRsp();
        }
    }

    /**
     * Same request and response types as getRecList, so only getFuncName sets it apart.
     */
    public static class getBannerList extends MasterUIFunction<RecListReq, RecListRsp> {
        public getBannerList(RecListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getBannerList";
        }

        @Override
        public RecListRsp getRspProxy() {
            return new RecListRsp();
        }
    }

    /**
     * Lower-case class name, but the function string is GetSubscribeStatus with a capital first
     * letter.
     */
    public static class getSubscribeStatus extends MasterUIFunction<GetSubscribeStatusReq, GetSubscribeStatusRsp> {
        public getSubscribeStatus(GetSubscribeStatusReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetSubscribeStatus";
        }

        @Override
        public GetSubscribeStatusRsp getRspProxy() {
            return new GetSubscribeStatusRsp();
        }
    }

    /**
     * Same capitalisation pattern: the class starts lower-case and the string
     * GetSubscribeRoomListByUser starts upper-case.
     */
    public static class getSubscribeRoomListByUser extends MasterUIFunction<GetSubscribeRoomListByUserReq, GetSubscribeRoomListByUserRsp> {
        public getSubscribeRoomListByUser(GetSubscribeRoomListByUserReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GetSubscribeRoomListByUser";
        }

        @Override
        public GetSubscribeRoomListByUserRsp getRspProxy() {
            return new GetSubscribeRoomListByUserRsp();
        }
    }

    /**
     * The string is Unsubscribe: it drops the Room suffix of the class name and is capitalised. No
     * typed response; getRspProxy returns null.
     */
    public static class unsubscribeRoom extends MasterUIFunction<UnsubscribeReq, JceStruct> {
        public unsubscribeRoom(UnsubscribeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "Unsubscribe";
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }
    }

    /**
     * Mirror of unsubscribeRoom with the function string Subscribe and no typed response.
     */
    public static class subscribeRoom extends MasterUIFunction<SubscribeReq, JceStruct> {
        public subscribeRoom(SubscribeReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "Subscribe";
        }

        @Override
        public JceStruct getRspProxy() {
            return null;
        }
    }


    /**
     * Typed response pair SendMessageReq and SendMessageRsp; the function string matches the class
     * name.
     */
    public static class sendMessage extends MasterUIFunction<SendMessageReq, SendMessageRsp> {
        public sendMessage(SendMessageReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "sendMessage";
        }

        @Override
        public SendMessageRsp getRspProxy() {
            return new SendMessageRsp();
        }
    }

    /**
     * Third call on the RankListReq and RankListRsp pair, next to getRecList4NoLive and
     * getRankListByGameId; the function string getRankList alone distinguishes it.
     */
    public static class getRankList extends MasterUIFunction<RankListReq, RankListRsp> {
        public getRankList(RankListReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getRankList";
        }

        @Override
        public RankListRsp getRspProxy() {
            return new RankListRsp();
        }
    }


    /**
     * The class name and function string match, and the request and response types are used by no
     * other call here.
     */
    public static class getLinesTokenInfo extends MasterUIFunction<GetLinesTokenInfoReq, GetLinesTokenInfoRsp> {
        public getLinesTokenInfo(GetLinesTokenInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getLinesTokenInfo";
        }

        @Override
        public GetLinesTokenInfoRsp getRspProxy() {
            return new GetLinesTokenInfoRsp();
        }
    }

    /**
     * Last call in the group. Its response type is GetLiveInfoRsp, distinct from the LiveAddrRsp
     * of getLiveAddr and the GetLiveRoomInfoRsp of GetLiveRoomInfo.
     */
    public static class getLiveInfo extends MasterUIFunction<GetLiveInfoReq, GetLiveInfoRsp> {
        public getLiveInfo(GetLiveInfoReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "getLiveInfo";
        }

        @Override
        public GetLiveInfoRsp getRspProxy() {
            return new GetLiveInfoRsp();
        }
    }
}
