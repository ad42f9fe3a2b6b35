/*
 * Asks the YaoGuo service once, at construction, whether a lesson should switch to the view with
 * the join pusher, and keeps the answer in the enabled flag. The success callback sets enabled to
 * true when the reply's type is 1 and false for any other type, but only when the reply's lessonId
 * matches. Callers read the flag with getEnabled and may override it with setEnabled. Calling
 * release clears the flag and cancels a request still in flight.
 */
package tv.master.live.pusher;

import com.logging.core.Logger;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import tv.master.api.ApiFactory;
import tv.master.api.RxUtil;
import tv.master.api.service.YaoGuoService;
import tv.master.biz.LoginHelper;
import tv.master.jce.YaoGuo.GetJoinPusherSwitchReq;
import tv.master.jce.YaoGuo.GetJoinPusherSwitchRsp;

public class PusherSwitchPresenter implements PusherSwitchListener {
    /**
     * Holds the in-flight query so release can cancel it; stays null when lessonId is not
     * positive.
     */
    private Disposable subscription;
    /**
     * Starts false. A reply arriving after setEnabled still overwrites the value set by hand.
     */
    private boolean enabled;

    public PusherSwitchPresenter(final int lessonId) {
        //查询是否需要切换到带推流的画面
        queryJoinSwitch(lessonId);
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Clears the flag before disposing; disposing also stops a pending reply from setting it
     * again, so getEnabled returns false afterwards.
     */
    public void release() {
        enabled = false;
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * A lessonId of zero or below sends no request, leaving subscription null and enabled false.
     */
    private void queryJoinSwitch(int lessonId) {
        if (lessonId > 0) {
            subscription = ApiFactory.create(YaoGuoService.class)
                                     .getJoinPusherSwitch(new GetJoinPusherSwitchReq(LoginHelper.buildUserId(), lessonId))
                                     .compose(RxUtil.<GetJoinPusherSwitchRsp>observable_io2main())
                                     .subscribe(
                                             new Consumer<GetJoinPusherSwitchRsp>() {
                                                 @Override
                                                 public void accept(GetJoinPusherSwitchRsp rsp) throws Exception {
                                                     // Replies for another lesson are ignored, e.g. a
                                                     // reply carrying 7 when 8 was asked for leaves
                                                     // enabled as it was.
                                                     if (rsp.lessonId == lessonId) {
                                                         if (rsp.type == 1) {
                                                             enabled = true;
                                                         }
                                                         else {
                                                             enabled = false;
                                                         }
                                                     }
                                                 }
                                             },
                                             new Consumer<Throwable>() {
                                                 @Override
                                                 public void accept(Throwable e) throws Exception {
                                                     // Errors are only logged; enabled keeps its previous
                                                     // value.
                                                     Logger.error(e);
                                                 }
                                             }
                                     );
        }
    }

}
