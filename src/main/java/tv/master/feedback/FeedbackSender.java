/*
 * Submits feedback to a fixed endpoint and broadcasts the outcome on the event bus as a
 * SendResult.
 */
package tv.master.feedback;

import com.duowan.ark.EventBus;
import com.duowan.ark.util.Logger;

public class FeedbackSender extends FeedbackSubmitter {

    /**
     * Read once when the class loads; setting the tv.master.server property later does not change
     * it, and the path is always appended.
     */
    public static final String FEEDBACK_URL = System.getProperty("tv.master.server", "http://feedback.example") + "/userFeedback";

    public FeedbackSender() {
        super(FEEDBACK_URL);
    }

    @Override
    protected void onSubmitResult(boolean isSuccess, String ret) {
        Logger.log(this, "send feedback state: " + isSuccess);
        SendResult result = new SendResult(isSuccess);
        EventBus.post(result);
        Logger.log(this, "send feedback result: " + (ret == null ? "" : ret));
    }

    public static class SendResult {
        boolean success;

        public SendResult(boolean success) {
            this.success = success;
        }
    }

}
