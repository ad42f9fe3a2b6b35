package tv.master.utils;

import java.util.HashSet;
import java.util.Set;

import tv.master.api.ApiFactory;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetMyPurchasedLessonsV2Req;
import tv.master.jce.YaoGuo.GetMyPurchasedLessonsV2Rsp;
import tv.master.jce.YaoGuo.LessonInfo;

/**
 * Whether the signed-in user has bought a lesson, from the server's list of the user's purchased
 * lessons. The list is kept until the next refresh. The server call blocks: call it off the main
 * thread where possible.
 */
public class PurchaseUtils {
    private static final int PAGE_SIZE = 50;
    private static final Set<Integer> purchased = new HashSet<>();
    private static long purchasedUid = -1;

    /**
     * @param refresh true to ask the server again, false to answer from the list last fetched
     * @return false when not signed in, the lesson is not bought, or the server cannot be asked
     */
    public static synchronized boolean isPurchased(int lessonId, boolean refresh) {
        if (!UserHelper.isLoggedIn()) {
            return false;
        }
        long uid = UserHelper.getUserId();
        if (refresh || uid != purchasedUid) {
            try {
                Set<Integer> ids = new HashSet<>();
                for (int offset = 0; ; offset += PAGE_SIZE) {
                    GetMyPurchasedLessonsV2Req req = new GetMyPurchasedLessonsV2Req();
                    req.tId = LoginHelper.buildUserId();
                    req.iOffset = offset;
                    req.iPageSize = PAGE_SIZE;
                    GetMyPurchasedLessonsV2Rsp rsp = ApiFactory.create(YaoGuoService.class)
                            .getMyPurchasedLessonsV2(req).blockingFirst();
                    if (rsp.vInfo == null) {
                        break;
                    }
                    for (LessonInfo info : rsp.vInfo) {
                        ids.add(info.iLessonId);
                    }
                    if (rsp.vInfo.size() < PAGE_SIZE) {
                        break;
                    }
                }
                purchased.clear();
                purchased.addAll(ids);
                purchasedUid = uid;
            } catch (Exception e) {
                return false;
            }
        }
        return purchased.contains(lessonId);
    }
}
