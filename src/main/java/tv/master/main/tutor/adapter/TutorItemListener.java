/*
 * Callback contract with five untyped actions, each receiving an item and its list position.
 */
package tv.master.main.tutor.adapter;

public interface TutorItemListener {

  void onActionOne(Object item, final int position);

  void onActionTwo(Object item, final int position);

  void onActionThree(Object item, final int position);

  void onActionFour(Object item, final int position);

  void onActionFive(Object item, final int position);
}
