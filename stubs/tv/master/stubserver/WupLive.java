// Stand-in for the app's WUP API server, part: live room, gifts, questions, link mic,
// multi-training and broadcasting. Handlers registered on WupApi, working on its state and
// StubData.
package tv.master.stubserver;

/** The WUP calls of one area of the app, served from the stand-in's state. */
final class WupLive {
    private WupLive() {
    }

    static void register(WupApi api) {
    }
}
