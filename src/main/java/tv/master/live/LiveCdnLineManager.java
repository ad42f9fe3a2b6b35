/*
 * Fetches the CDN line list for one anchor and room, keeps it sorted in a single list, and lets
 * callers cancel the fetch. requestLines sends the request and, on success or failure, passes a
 * map to setLines. setLines takes the list of the first map entry, sorts it and copies it into
 * cdnLines before the callback runs. getCdnLines then hands out that same list object.
 */
package tv.master.live;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.CdnLineInfo;
import tv.master.jce.YaoGuo.GetYGLiveInfoReq;
import tv.master.jce.YaoGuo.GetYGLiveInfoRsp;

public class LiveCdnLineManager {
    public LiveCdnLineManager(long anchorUid, long roomId) {
        this.anchorUid = anchorUid;
        this.roomId = roomId;
    }

    public void clearLines() {
        cdnLines.clear();
    }

    /**
     * The callback runs only after the lines are stored, on both the success and the error path,
     * so callers can read getCdnLines inside it. On error the stored list becomes empty. Only the
     * latest request's Disposable is kept.
     */
    public void requestLines(int iLessonId, final Runnable callback) {
        GetYGLiveInfoReq req = new GetYGLiveInfoReq();
        req.tId = LoginHelper.buildUserId();
        req.iLessonId = iLessonId;
        req.lAUid = anchorUid;
        req.lRoomId = roomId;
        requestDisposable = ApiFactory.create(YaoGuoService.class)
                .getYGLiveInfo(req)
                .compose(RxUtil.observable_io2main())
                .subscribe(new Consumer<GetYGLiveInfoRsp>() {
                    @Override
                    public void accept(GetYGLiveInfoRsp rsp) throws Exception {
                        setLines(rsp.mLineInfo);
                        callback.run();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        setLines(Collections.<Integer, ArrayList<CdnLineInfo>>emptyMap());
                        callback.run();
                    }
                });
    }

    /**
     * Disposes the pending request only for states 1 and 2; any other state leaves it running. A
     * disposed request calls neither consumer, so the callback never runs.
     */
    public void cancelOnState(int state) {
        if ((state == 2 || state == 1) && requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    /**
     * Only the first value the map's iterator yields is used, so with several keys the chosen list
     * depends on the map's iteration order. An empty map, or a null first list, stores an empty
     * list.
     */
    public void setLines(Map<Integer, ArrayList<CdnLineInfo>> linesMap) {
        ArrayList<CdnLineInfo> cdnLineInfos = null;
        if (!linesMap.isEmpty()) {
            cdnLineInfos = linesMap.values().iterator().next();
        }
        applyLines(cdnLineInfos == null ? new ArrayList<CdnLineInfo>() : cdnLineInfos);
    }

    private void applyLines(ArrayList<CdnLineInfo> lines) {
        sortAndStore(lines);
    }

    /**
     * Returns the internal list itself, so later sorts and clears are visible to whoever holds it.
     */
    public ArrayList<CdnLineInfo> getCdnLines() {
        return cdnLines;
    }

    private final ArrayList<CdnLineInfo> cdnLines = new ArrayList<>();
    private long anchorUid;
    private long roomId;
    private Disposable requestDisposable;

    /**
     * Sorts the given list in place, so the caller's list is reordered too, then replaces the
     * contents of cdnLines while keeping the same list object. Example: bit rates 500, 0, 1200 end
     * up as 0, 1200, 500.
     */
    private void sortAndStore(ArrayList<CdnLineInfo> source) {
        // lines without a bit rate come first, the rest by descending bit rate
        Collections.sort(source, new Comparator<CdnLineInfo>() {
            @Override
            public int compare(CdnLineInfo info1, CdnLineInfo info2) {
                return compareByBitRate(info1, info2);
            }

            public int compareByBitRate(CdnLineInfo info1, CdnLineInfo info2) {
                // Subtraction gives descending order: comparing 1200 with 500 yields 500 - 1200 =
                // -700, so 1200 sorts first.
                return (info1.getIBitRate() == 0) ? -1 : (info2.getIBitRate() == 0) ? 1 : info2.getIBitRate() - info1.getIBitRate();
            }
        });

        cdnLines.clear();
        cdnLines.addAll(source);
    }
}
