// Stand-in for the app's WUP API server, part: sign-in side calls of the WUP API, users, the
// personal area (mine), wallet and pay. Handlers registered on WupApi, working on its state and
// StubData.
package tv.master.stubserver;

/** The WUP calls of one area of the app, served from the stand-in's state. */
final class WupAccount {
    private WupAccount() {
    }

    static void register(WupApi api) {
    }
}
