/*
 * Declares both sides of asking a question backed by gifts. The presenter decides whether a send
 * goes straight through, needs a dialog or runs short of balance. It answers through the view
 * callbacks, and the fragment lifecycle binder lets it tie requests to the view.
 */
package tv.master.live.question;

import android.content.Context;

import tv.master.basemvp.FragmentLifecycleBinder;
import tv.master.jce.YaoGuo.GiftItem;

public interface QuestionContract {
    interface QuestionView extends FragmentLifecycleBinder {

        void onQuestionSubmitted();

        void showGiftDialog(int lessonId, String question, GiftItem giftItem, int count);

        void showInsufficientBalance(String question, int giftCount);

        void showGiftSent(int lessonId, String question, GiftItem giftItem, int count);

        void showMessage(String message);

    }

    /**
     * Bound to a QuestionView through BasePresenter. The two Context-taking setters store the
     * payment choices that sendGiftChecked reads later.
     */
    abstract class Presenter extends tv.master.basemvp.BasePresenter<QuestionView> {
        public abstract void sendGiftChecked(Context mContext, int lessonId, String question, int giftCount);

        public abstract void sendGift(int lessonId, String question, GiftItem giftItem, int giftCount);

        public abstract void enableBalancePayment(Context context);

        public abstract void disableFreeGift(Context context);
    }
}
