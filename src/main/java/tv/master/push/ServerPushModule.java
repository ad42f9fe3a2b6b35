/*
 * Turns raw server push packets into typed messages and rebroadcasts them. onStart subscribes to
 * EventBus and fills a table from message URI to JceStruct subclass. Each DOWN_PACKET is looked up
 * by its URI and decoded into a fresh instance of the mapped class, which is then posted with
 * ArkUtils.send. Packets with unknown URIs are dropped. Other code can add or remove mappings
 * through the register methods.
 */
package tv.master.push;

import android.util.Log;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.util.L;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import tv.master.jce.AttendeeCountNotice;
import tv.master.jce.BeginLiveNotice;
import tv.master.jce.BeginLiveNoticeForSubscriber;
import tv.master.jce.YaoGuo.DOWN_PACKET;
import tv.master.jce.EndLiveNotice;
import tv.master.jce.EnterLiveRoomNotice;
import tv.master.jce.MessageNotice;
import tv.master.jce.NewSubscriberNotice;
import tv.master.jce.SubscribedCountNotice;
import tv.master.jce.UpdateLineInfoNotice;

/**
 * 服务器推送管理类
 */
public class ServerPushModule extends ArkModule {
    private final static String TAG = "ServerPushModule";
    /**
     * Holds one class per URI; the first registration wins.
     */
    private final HashMap<Long, Class> mMessageClassMap = new HashMap<>();

    @Override
    public void onStart() {
        super.onStart();

        EventBus.getDefault().register(this);
        // The table is not cleared in onStop, so a later onStart finds these URIs already present;
        // it logs duplicate errors and keeps the existing entries.
        registerMessageClass(8000L, BeginLiveNotice.class);
        registerMessageClass(8001L, EndLiveNotice.class);
        registerMessageClass(8002L, UpdateLineInfoNotice.class);
        registerMessageClass(8003L, MessageNotice.class);

        registerMessageClass(8100L, AttendeeCountNotice.class);
        registerMessageClass(8005L, SubscribedCountNotice.class);
        registerMessageClass(8006L, NewSubscriberNotice.class);
        registerMessageClass(8004L, BeginLiveNoticeForSubscriber.class);

        registerMessageClass(8101L, EnterLiveRoomNotice.class);
    }

    @Override
    public void onStop() {
        super.onStop();

        EventBus.getDefault().unregister(this);
    }

    /**
     * 注册一条消息的处理类
     *
     * @param uri   消息类唯一ID
     * @param cls   消息类的Class类型
     */
    public void registerMessageClass(long uri, Class cls) {
        // A duplicate URI is logged and ignored, so an existing mapping cannot be replaced without
        // unregistering it first.
        if (mMessageClassMap.containsKey(uri)) {
            Log.e(TAG, "registerMessageClass error: duplicate uri handler for uri " + uri);
        } else {
            mMessageClassMap.put(uri, cls);
        }
    }

    /**
     * 反注册一条消息的处理类
     *
     * @param uri   消息类唯一ID
     * @param cls   消息类的Class类型
     */
    public void unregisterMessageClass(long uri, Class cls) {
        if (!mMessageClassMap.containsKey(uri)) {
            Log.e(TAG, "unregisterMessageClass error: no class registered for uri " + uri);
        } else {
            Class classInMap = mMessageClassMap.get(uri);

            // Removal happens only when the caller passes the class that is actually mapped, so a
            // stale caller cannot drop someone else's mapping.
            if (!classInMap.equals(cls)) {
                Log.e(TAG, "unregisterMessageClass error: the class registered is different from the param class for uri " + uri);
            }else {
                mMessageClassMap.remove(uri);
            }
        }
    }

    /**
     * 消息接收广播代理, 按uri解析DOWN_PACKET中的消息并转发
     *
     * @param packet    消息接收广播
     */
    @Subscribe
    public void onServerPushMessage(DOWN_PACKET packet) {
        final long uri = packet.getIUri();
        L.info(TAG, String.format("onServerPushMessage uri:%d", uri));

        if (!mMessageClassMap.containsKey(uri)) {
            Log.w(TAG, "onServerPushMessage: no class registered for uri " + uri);
            return;
        }

        Class msgClass = mMessageClassMap.get(uri);
        // This check guards the cast and readFrom call below; a mapping to any other class is
        // logged and skipped.
        if (!JceStruct.class.isAssignableFrom(msgClass)) {
            Log.i(TAG, "onServerPushMessage: class handler is not derived from JceStruct");
            return;
        }
        try {
            // The message class needs an accessible no-argument constructor. If newInstance fails,
            // the stack trace is printed and the packet is dropped.
            JceStruct instance = (JceStruct) msgClass.newInstance();
            // The packet's sMsg payload holds the encoded body, which the new instance decodes
            // from a JCE input stream.
            JceInputStream inputStream = new JceInputStream(packet.getSMsg());
            instance.readFrom(inputStream);

            ArkUtils.send(instance);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
