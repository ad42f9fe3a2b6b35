// Stand-in for the YY protocol SDK's manager (outside code, not served by any registry). There
// is no protocol server here: the login channel keeps the requests it is sent and its watchers
// in memory (see requests()), and no event ever arrives.
package com.yyproto.outlet;

import android.content.Context;

import com.yyproto.base.IWatcher;
import com.yyproto.base.ProtoReq;

import java.util.ArrayList;
import java.util.List;

public class IProtoMgr {
    private static final IProtoMgr INSTANCE = new IProtoMgr();

    private final List<ProtoReq> requests = new ArrayList<>();
    private final List<IWatcher> watchers = new ArrayList<>();
    private SDKParam.AppInfo appInfo;

    private final ILogin login = new ILogin() {
        @Override
        public void watch(IWatcher watcher) {
            synchronized (IProtoMgr.this) {
                if (!watchers.contains(watcher)) {
                    watchers.add(watcher);
                }
            }
        }

        @Override
        public void revoke(IWatcher watcher) {
            synchronized (IProtoMgr.this) {
                watchers.remove(watcher);
            }
        }

        @Override
        public int sendRequest(ProtoReq req) {
            synchronized (IProtoMgr.this) {
                requests.add(req);
            }
            return 0;
        }
    };

    public static IProtoMgr instance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, SDKParam.AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public synchronized void deInit() {
        appInfo = null;
    }

    public ILogin getLogin() {
        return login;
    }

    /** The requests sent so far, oldest first. */
    public synchronized List<ProtoReq> requests() {
        return new ArrayList<>(requests);
    }
}
