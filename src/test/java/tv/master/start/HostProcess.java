package tv.master.start;

import android.os.Process;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;

/**
 * The host gives its one process pid 0, which no process has on a device: PushMgr.isPushServiceProcess
 * compares it with the push service's pid, 0 while that service does not run, and would take the
 * app's main process for the push process. Here the process has the host JVM's own pid, so that
 * /proc/PID/cmdline, which the app reads for its process name, exists too.
 */
@Implements(Process.class)
public class HostProcess extends ShadowProcess {
    public static final int PID = (int) ProcessHandle.current().pid();

    @Implementation
    protected static int myPid() {
        return PID;
    }
}
