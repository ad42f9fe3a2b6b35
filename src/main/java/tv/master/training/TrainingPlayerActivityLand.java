/*
 * Adds nothing to TrainingPlayerActivity; only the class name differs.
 */
package tv.master.training;

public class TrainingPlayerActivityLand extends TrainingPlayerActivity {
}
