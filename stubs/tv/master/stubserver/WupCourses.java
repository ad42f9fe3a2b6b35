// Stand-in for the app's WUP API server, part: lessons, series, anchor course management, schedule,
// downloads and VOD. Handlers registered on WupApi, working on its state and StubData.
package tv.master.stubserver;

/** The WUP calls of one area of the app, served from the stand-in's state. */
final class WupCourses {
    private WupCourses() {
    }

    static void register(WupApi api) {
    }
}
