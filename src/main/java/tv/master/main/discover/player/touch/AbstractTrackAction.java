/*
 * Maps action codes 1 and 2 to onVisibleChanged and ignores every other code; subclasses define
 * what a visibility change and a reset do.
 */
package tv.master.main.discover.player.touch;

public abstract class AbstractTrackAction implements ActionDispatcher {

  @Override public void dispatchAction(int actionType) {
    switch (actionType) {
      case 1:
        onVisibleChanged();
        break;
      case 2:
        onVisibleChanged();
        break;
      default:
        break;
    }
  }

  protected abstract void onVisibleChanged();

  protected abstract void onReset();
}
