/*
 * Routes an integer status code to one of several no-argument callbacks and skips any callback
 * passed as null. dispatch picks exactly one action by code. invokeFirst and invokeSecond run
 * their single action only for codes 1 and 5. dispatchWithoutHundred forwards to dispatch with no
 * action for code 100.
 */
package tv.master.course.callback;

public class ActionDispatcher {

    public interface FirstAction {
        void invoke();
    }

    public interface SecondAction {
        void invoke();
    }

    public interface FourthAction {
        void invoke();
    }

    public interface FifthAction {
        void invoke();
    }

    public interface SixthAction {
        void invoke();
    }

    public interface DefaultAction {
        void invoke();
    }

    public interface HundredAction {
        void invoke();
    }

    /**
     * Runs the action only for status 1 or 5; for example, status 2 or 100 does nothing, and a
     * null action is ignored.
     */
    public static void invokeFirst(int dataEditStatus, FirstAction defaultAction) {
        if (1 == dataEditStatus
                || 5 == dataEditStatus) {
            if (defaultAction != null) {
                defaultAction.invoke();
            }
        }
    }

    /**
     * Same condition as invokeFirst, codes 1 and 5, with the action typed as SecondAction, so
     * status 2 does not trigger it.
     */
    public static void invokeSecond(int dataEditStatus, SecondAction defaultAction) {
        if (1 == dataEditStatus
                || 5 == dataEditStatus) {
            if (defaultAction != null) {
                defaultAction.invoke();
            }
        }
    }

    public static void invokeDefault(DefaultAction defaultAction) {
        if (defaultAction != null) {
            defaultAction.invoke();
        }
    }

    // Runs the action mapped to the given code; any other code runs the default action.
    public static void dispatch(int dataEditStatus, FirstAction firstAction,
                                SecondAction secondAction, DefaultAction defaultAction,
                                FourthAction fourthAction, FifthAction fifthAction,
                                SixthAction sixthAction, HundredAction hundredAction) {
        // Each code is tested once, so the order of branches does not change the result. A matched
        // code whose action is null runs nothing and does not fall through to the default; for
        // example, status 2 with a null secondAction does nothing, while status 3 runs
        // defaultAction.
        if (1 == dataEditStatus) {
            if (firstAction != null) {
                firstAction.invoke();
            }
        } else if (2 == dataEditStatus) {
            if (secondAction != null) {
                secondAction.invoke();
            }
        } else if (6 == dataEditStatus) {
            if (sixthAction != null) {
                sixthAction.invoke();
            }
        } else if (4 == dataEditStatus) {
            if (fourthAction != null) {
                fourthAction.invoke();
            }
        } else if (5 == dataEditStatus) {
            if (fifthAction != null) {
                fifthAction.invoke();
            }
        } else if (100 == dataEditStatus) {
            if (hundredAction != null) {
                hundredAction.invoke();
            }
        } else {
            if (defaultAction != null) {
                defaultAction.invoke();
            }
        }
    }

    public static void dispatchWithoutHundred(int dataEditStatus, FirstAction firstAction,
                                              SecondAction secondAction, DefaultAction defaultAction,
                                              FourthAction fourthAction, FifthAction fifthAction,
                                              SixthAction sixthAction) {
        // Passing null here means status 100 still takes its own branch in dispatch and runs
        // nothing, rather than reaching defaultAction.
        dispatch(dataEditStatus, firstAction, secondAction, defaultAction, fourthAction, fifthAction,
                sixthAction, null);
    }
}
