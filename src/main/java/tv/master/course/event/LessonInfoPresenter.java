/*
 * Fetches the current user's lesson info list and hands it to a View2 bound to activity events.
 * loadLessonInfo sends one request keyed by UserHelper.getUserId(), passes the response to
 * showLessonInfoList and maps any failure to code -1. destroy drops the view reference.
 */
package tv.master.course.event;

import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.global.UserHelper;
import tv.master.jce.YaoGuo.GetLessonInfoListReq;
import tv.master.jce.YaoGuo.GetLessonInfoListRsp;

public class LessonInfoPresenter implements LessonInfoContract.Presenter {
    private LessonInfoContract.View2<ActivityEvent> view;

    public LessonInfoPresenter(LessonInfoContract.View2<ActivityEvent> view) {
        this.view = view;
    }


    @Override
    public void init() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {
        // loadLessonInfo dereferences this field, so it must only be called before destroy.
        view = null;
    }

    @Override
    public void loadLessonInfo() {
        GetLessonInfoListReq req = new GetLessonInfoListReq();
        req.setLPid(UserHelper.getUserId());
        // The request is bound to ActivityEvent.DESTROY through the view, and both callbacks read
        // the view field when they are delivered.
        ApiFactory.create(YaoGuoService.class).getLessonInfoListV2(req).compose(RxUtil.<GetLessonInfoListRsp>observable_io2main())
                .compose(this.view.<GetLessonInfoListRsp>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Consumer<GetLessonInfoListRsp>() {
            @Override
            public void accept(GetLessonInfoListRsp getLessonInfoListRsp) throws Exception {
                view.showLessonInfoList(getLessonInfoListRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                com.logging.core.Logger.error(throwable);
                view.showLoadError(-1);
            }
        });
    }
}
