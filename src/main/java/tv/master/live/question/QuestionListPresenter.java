/*
 * Fetches the question list for a lesson over the network, with the request on an IO thread and
 * the result delivered on the main thread. The subscription is bound to the view's fragment
 * DESTROY event, so results that arrive later are dropped. A non-zero result code or a thrown
 * error goes to showError. A missing or empty list goes to showNoQuestions, and anything else to
 * showQuestions. initialize and destroy hold no work.
 */
package tv.master.live.question;

import com.logging.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;
import tv.master.api.ApiFactory;
import tv.master.api.Result;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.QuestionListReq;
import tv.master.jce.YaoGuo.QuestionListRsp;

public class QuestionListPresenter extends QuestionContract2.Presenter {
    @Override
    public void initialize() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void loadQuestions(int lessonId) {

        QuestionListReq req = new QuestionListReq();
        req.setLessonId(lessonId);
        // The request carries the logged-in user's id from LoginHelper along with the lesson id.
        req.setTId(LoginHelper.buildUserId());

        ApiFactory.create(YaoGuoService.class).questionList(req).compose(RxUtil.<Result<QuestionListRsp>>observable_io2main())
                .compose(view.<Result<QuestionListRsp>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Result<QuestionListRsp>>() {
                    @Override
                    public void accept(Result<QuestionListRsp> result) throws Exception {
                        if (result.getCode() != 0) {
                            // The numeric code is passed as text. For example, code 5 reaches
                            // showError as "5".
                            view.showError(result.getCode() + "");
                        } else {
                            // Null data, a null list and an empty list all count as "no questions"
                            // and go to showNoQuestions, not showQuestions.
                            if (null == result.getData() || result.getData().data == null || result.getData().data.size() == 0) {
                                view.showNoQuestions();
                            } else {
                                view.showQuestions(result.getData().data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Logger.error(throwable);
                        // getMessage can be null, so the view has to accept a null reason.
                        view.showError(throwable.getMessage());
                    }
                });

    }
}
