/*
 * Holds the backend address and the remote function names used by master backend requests.
 * DEFAULT_URL is resolved once, when the interface is initialised. A "tv.master.server" system
 * property takes precedence; otherwise ArkValue.debuggable() picks between the test and production
 * addresses, as the class comment describes. MasterWup nests FuncName, so an implementer such as
 * MasterWupFunction sees both DEFAULT_URL and the names without qualification.
 */
package tv.master.wup;

import com.duowan.ark.ArkValue;

/**
 * wup常量
 * 1、测试环境：debuggable 时使用
 * 2、线上环境：其余情况使用
 *
 */
public interface WupConstants {

    /**
     * System.getProperty returns the second argument only when the property is unset, so the
     * debuggable check decides the address only in that case.
     */
    String DEFAULT_URL = System.getProperty("tv.master.server", ArkValue.debuggable() ? "http://203.0.113.10:8086" : "https://wup.streaming.example");

    /**
     * Extending WupConstants lets one implements clause bring in DEFAULT_URL together with
     * FuncName.
     */
    interface MasterWup extends WupConstants {

        /**
         * Each value is the exact function name sent to the server and is case-sensitive, so it
         * must not be derived from the field name.
         */
        interface FuncName {
            String getLinesTokenInfo = "getLinesTokenInfo";

            String getAppUpInfo = "getAppUpInfo";
            String getBannerList = "getBannerList";
            String getGameNameInfo = "getGameNameInfo";
            String getRecList = "getRecList";
            String getRecGameRankList = "getRecGameRankList";
            String getRoomPageInfo = "getRoomPageInfo";
            String getRankList = "getRankList";
            String getRankListByGameId = "getRankListByGameId";
            String getLiveInfo = "getLiveInfo";
            String getLiveAddr = "getLiveAddr";
            String getAnchorPageInfo = "getAnchorPageInfo";
            String getGameRankList = "getGameRankList";
            String changeBitRate = "changeBitRate";
            String getRoomImage = "getRoomImage";

            String addMUser = "addMUser";
            String updateMUserInfo = "updateMUserInfo";
            String queryMUserInfo = "queryMUserInfo";
            String beginLive = "beginLive";
            String endLive = "endLive";
            String updateMUserAvatar = "updateMUserAvatar";
            String getRecAll = "getRecAll";
            /**
             * The field name starts in lowercase, but the name sent starts in uppercase, as with
             * getRoomInitData and getLiveRoomInfo below.
             */
            String getTopicListByUser = "GetTopicListByUser";
            String GetSubscribeRoomListByUser = "GetSubscribeRoomListByUser";
            String getRecActivity = "getRecActivity";
            String getSearchResult = "getSearchResult";
            String getRecList4NoLive = "getRecList4NoLive";
            String getAssociateLib = "getAssociateLib";
            String getAssociateResult = "getAssociateResult";
            String anchorHeartBeat = "anchorHeartBeat";
            String updateMUserNick = "updateMUserNick";
            String GetSubscribeStatus = "GetSubscribeStatus";
            String Subscribe = "Subscribe";
            String Unsubscribe = "Unsubscribe";
            String sendMessage = "sendMessage";
            String getRoomInitData = "GetRoomInitData";
            String getLiveRoomInfo = "GetLiveRoomInfo";
            String changeLiveRoomInfo = "ChangeLiveRoomInfo";
            String AddLiveRoom = "AddLiveRoom";
            String DeleteLiveRoom = "DeleteLiveRoom";
            String SetPushFlag = "SetPushFlag";
            String GetLanguageList = "GetLanguageList";
            String QueryGameList = "QueryGameList";
            String QueryGameLangInfo = "QueryGameLangInfo";
            String QueryGameLangList = "QueryGameLangList";
            String QueryAllGameLangInfo = "QueryAllGameLangInfo";
            String replaceBadWord = "replaceBadWord";
            String GetTopicSubscribedCount = "GetTopicSubscribedCount";
            String GetPresenterInfo = "GetPresenterInfo";
            String getRoomScreenShot = "getRoomScreenShot";
        }
    }
}
