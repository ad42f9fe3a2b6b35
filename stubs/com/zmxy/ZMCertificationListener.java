// Stand-in for the Zhima (Sesame Credit) certification SDK's listener (com.zmxy; not served by a registry).
package com.zmxy;

public interface ZMCertificationListener {

    void onFinish(boolean isCanceled, boolean isPassed, int errorCode);
}
