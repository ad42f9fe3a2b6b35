/*
 * Gives access to the shared multi-training session model.
 */
package tv.master.live.multi_training.multi_join.session;

public interface SessionProvider {

    MultTrainingManager getModel();
}
