/*
 * Keeps the lesson currently shown on a live page and, when the lesson id changes, releases the
 * old lesson and cancels its pending request before switching. setLesson decides between an
 * in-place update and a switch by comparing iLessonId. fetchLivePageInfo issues one of two
 * YaoGuoService calls, chosen by iSeriesID, and stores the subscription in disposable so that the
 * next switch can dispose it.
 */
package tv.master.live;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetLivePageInfoReq;
import tv.master.jce.YaoGuo.GetLivePageInfoRsp;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesReq;
import tv.master.jce.YaoGuo.GetSubLessonsBySeriesRsp;
import tv.master.jce.YaoGuo.LessonInfo;

public class LivePageLoader {

    /**
     * Null until the first setLesson call; after that it always holds the latest lesson passed in.
     */
    private LessonInfo lessonInfo;
    private Disposable disposable;
    /**
     * Created with a default of true, so any subscriber receives true at once.
     */
    private BehaviorSubject<Boolean> readySubject = BehaviorSubject.createDefault(true);

    public void setLesson(LessonInfo newLesson) {
        // newLesson must be non-null, because both branches read its iLessonId. When the ids
        // match, the pending request keeps running and only the object is swapped.
        if (this.lessonInfo != null && this.lessonInfo.iLessonId == newLesson.iLessonId) {
            // same lesson, so updating content
            this.lessonInfo = newLesson;
        } else {
            // different lesson, so reinitializing content
            if (this.lessonInfo != null) {
                // The old id is released before the new one is announced, and only when a lesson
                // was already held.
                onLessonReleased(this.lessonInfo.iLessonId);
                if (disposable != null) {
                    disposable.dispose();
                }
            }
            this.lessonInfo = newLesson;
            onLessonIdChanged(this.lessonInfo.iLessonId);
        }
    }

    private void onLessonIdChanged(int lessonId) {
    }

    private void onLessonReleased(int lessonId) {

    }

    private void fetchLivePageInfo() {
        // A series id of 0 selects the single-lesson page request; any other value loads every
        // sub-lesson of that series instead.
        if (lessonInfo.iSeriesID == 0) {
            disposable = ApiFactory
                    .create(YaoGuoService.class)
                    .getLivePageInfo(new GetLivePageInfoReq(LoginHelper.buildUserId(), lessonInfo.iLessonId))
                    .compose(RxUtil.<GetLivePageInfoRsp>observable_io2main())
                    .subscribe(new Consumer<GetLivePageInfoRsp>() {
                        @Override
                        public void accept(GetLivePageInfoRsp getLivePageInfoRsp) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });

        } else {
            disposable = ApiFactory
                    .create(YaoGuoService.class)
                    .getSubLessonsBySeries(new GetSubLessonsBySeriesReq(LoginHelper.buildUserId(), lessonInfo.iSeriesID))
                    .compose(RxUtil.<GetSubLessonsBySeriesRsp>observable_io2main())
                    .subscribe(new Consumer<GetSubLessonsBySeriesRsp>() {
                        @Override
                        public void accept(GetSubLessonsBySeriesRsp getSubLessonsBySeriesRsp) throws Exception {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    });

        }


    }


}
