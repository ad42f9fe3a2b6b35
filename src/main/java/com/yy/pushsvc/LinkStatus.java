package com.yy.pushsvc;

/**
 * The state of the service's link to the push server: whether the network lets it run, the
 * access point that the server gave, and how often logging in has failed in a row.
 */
public class LinkStatus {
    private static final LinkStatus instance = new LinkStatus();

    private boolean linkFlag = false;
    private String serverAddress = null;
    private int linkFailedTimes = 0;

    public static LinkStatus getInstance() {
        return instance;
    }

    public synchronized void setLinkFlag(boolean flag) {
        linkFlag = flag;
    }

    public synchronized boolean getLinkFlag() {
        return linkFlag;
    }

    public synchronized void setServerAddress(String address) {
        serverAddress = address;
    }

    public synchronized String getServerAddress() {
        return serverAddress;
    }

    public synchronized void increaseLinkFailedTimes() {
        linkFailedTimes++;
    }

    public synchronized int getLinkFailedTimes() {
        return linkFailedTimes;
    }

    public synchronized void resetLinkFailedTimes() {
        linkFailedTimes = 0;
    }
}
