package tv.master.live.module;

/**
 * Marks a screen on which no lesson recommendation pops up: the same mark as
 * {@link LessonRecommendManager.RecommendExcluded}, under the name that the training player uses.
 */
public interface RecommendExcluded extends LessonRecommendManager.RecommendExcluded {
}
