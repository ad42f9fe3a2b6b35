/*
 * Base row for the schedule list: viewType selects the delegate that renders it, and
 * hideSplitLine, false unless set, hides the row's divider.
 */
package tv.master.schedule.constants;

public class ScheduleItem {

  public static final int TYPE_LESSON = 1;

  public int viewType;
  public boolean hideSplitLine;

  public ScheduleItem(int viewType) {
    this.viewType = viewType;
  }

  public ScheduleItem(int viewType, boolean hideSplitLine) {
    this.viewType = viewType;
    this.hideSplitLine = hideSplitLine;
  }
}
