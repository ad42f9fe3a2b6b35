/*
 * Implemented by the activity so its fragments can fetch the shared TrainingPlayer.
 */
package tv.master.training;

public interface TrainingPlayerHost {

    TrainingPlayer getTrainingPlayer();

}
