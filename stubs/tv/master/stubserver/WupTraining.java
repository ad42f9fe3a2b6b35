// Stand-in for the app's WUP API server, part: training, evaluation, search and discovery. Handlers
// registered on WupApi, working on its state and StubData.
package tv.master.stubserver;

/** The WUP calls of one area of the app, served from the stand-in's state. */
final class WupTraining {
    private WupTraining() {
    }

    static void register(WupApi api) {
    }
}
