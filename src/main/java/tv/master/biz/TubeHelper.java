package tv.master.biz;

import tv.master.udb.udb.UdbUtil;
import tv.master.websocket.jce.TubeId;

public class TubeHelper {
    /**
     * A logged-in user takes precedence over the anonymous login; with neither, the TubeId keeps
     * its default fields.
     */
    public static TubeId getTubeId() {
        TubeId tubeId = new TubeId();

        if (MasterTv.isLogined()) {
            tubeId.iIdType = 1;
            tubeId.lUserid = TvProperties.loginInfo.get().userid;
            tubeId.sToken = TvProperties.loginInfo.get().logintoken;
            tubeId.sUDBVer = UdbUtil.udb_version;
            tubeId.iRegOrigin = TvProperties.loginInfo.get().regOrigin;
        } else if(TvProperties.loginInfoAnonymity.get() != null) {
            // The anonymous identity uses the same id type 1; only the token source and iRegOrigin
            // differ.
            tubeId.iIdType = 1;
            tubeId.lUserid = TvProperties.loginInfoAnonymity.get().userid;
            tubeId.sToken = TvProperties.loginInfoAnonymity.get().logintoken;
            tubeId.sUDBVer = UdbUtil.udb_version;

            //匿名token
            tubeId.iRegOrigin = 99;
        }
        return tubeId;
    }

    /**
     * True for either a real or an anonymous login, unlike MasterTv.isLogined.
     */
    public static boolean isLogin(){
        return MasterTv.isLogined() || TvProperties.loginInfoAnonymity.get() != null;
    }
}
