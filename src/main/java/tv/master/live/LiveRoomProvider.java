/*
 * Lets fragments read and watch a live room's state without depending on the host activity type.
 * It exposes identifiers, the current lesson and presenter, helper managers, and Rx streams for
 * play state, training state, lesson, questions, gifts and notices.
 */
package tv.master.live;

import android.support.annotation.NonNull;

import com.duowan.ark.property.Property2;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import tv.master.jce.YaoGuo.GetPresenterInfoRsp;
import tv.master.jce.YaoGuo.LessonInfo;
import tv.master.jce.YaoGuo.LessonQuestion;
import tv.master.jce.YaoGuo.MessageNotice;
import tv.master.jce.YaoGuo.PresenterBaseInfo;
import tv.master.jce.YaoGuo.SendGiftBroadcastPacket;
import tv.master.live.pusher.PusherSwitchPresenter;

public interface LiveRoomProvider {

    /**
     * Declares no members or meta-annotations, so on getPlayState it only tags the returned int.
     */
    @interface StateDef {

    }

    int getRoomType();
    long getPresenterId();
    long getChannelId();

    @StateDef
    int getPlayState();

    LessonInfo getLessonInfo();
    PresenterBaseInfo getPresenterInfo();

    LiveCdnLineManager getCdnLineProvider();
    SubscribeManager getRoomInfoStore();
    PusherSwitchPresenter getLessonRepository();
    QuestionStateManager getBarrageController();

    Subject<Integer> getPlayStateSubject();
    Subject<Integer> getTrainingStateSubject();
    Subject<Property2<GetPresenterInfoRsp>> getPresenterInfoSubject();
    Subject<Property2<LessonInfo>> getLessonInfoSubject();
    Subject<LessonQuestion> getQuestionSubject();
    /**
     * LivePlayerFragment combines this with cast and network state to decide whether to play or
     * pause.
     */
    Observable<Boolean> observeLessonActive();
    Observable<SendGiftBroadcastPacket> observeGiftBroadcasts();


    LessonInfo getCurrentLesson();
    /**
     * Checked before purchase status; when it is true the player skips PurchaseUtils and the
     * lesson lookup.
     */
    boolean isVideoEnabled();

    void setCurrentUrl(String url);
    void handleMessageNotice(@NonNull MessageNotice notice);

    BehaviorSubject<Property2<LessonInfo>> getLessonSubject();
    Observable<MessageNotice> observeMessageNotices(boolean retry);
}
