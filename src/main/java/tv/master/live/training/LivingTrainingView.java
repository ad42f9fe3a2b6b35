/*
 * Callbacks the presenter uses to stop playback and show a round.
 */
package tv.master.live.training;

public interface LivingTrainingView {

    void stopPlayback();

    void finishOnKickOut(LivingTrainingInfo trainingInfo);

}
