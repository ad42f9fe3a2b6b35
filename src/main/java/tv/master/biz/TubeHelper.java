/*
 * Builds the TubeId identity from login state. It uses the logged-in user's stored credentials and
 * registration origin; failing that, the in-memory login info with the fixed origin 99. If neither
 * exists, it returns an empty TubeId. isLogin reports whether either source is present.
 */
package tv.master.biz;

import tv.master.udb.udb.UdbUtil;
import tv.master.websocket.jce.TubeId;

public class TubeHelper {
    public static TubeId getTubeId() {
        TubeId tubeId = new TubeId();

        if (MasterTv.isLogined()) {
            tubeId.iIdType = 1;
            tubeId.lUserid = TvProperties.LOGIN_INFO.get().userid;
            tubeId.sToken = TvProperties.LOGIN_INFO.get().logintoken;
            tubeId.sUDBVer = UdbUtil.udb_version;
            tubeId.iRegOrigin = TvProperties.LOGIN_INFO.get().regOrigin;
        } else if(TvProperties.LOGIN_INFO_MEMORY.get() != null) {
            tubeId.iIdType = 1;
            tubeId.lUserid = TvProperties.LOGIN_INFO_MEMORY.get().userid;
            tubeId.sToken = TvProperties.LOGIN_INFO_MEMORY.get().logintoken;
            tubeId.sUDBVer = UdbUtil.udb_version;

            //匿名token
            tubeId.iRegOrigin = 99;
        }
        return tubeId;
    }

    public static boolean isLogin(){
        return MasterTv.isLogined() || TvProperties.LOGIN_INFO_MEMORY.get() != null;
    }
}
