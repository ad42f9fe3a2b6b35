/*
 * Holds a fixed two-way table between wire command numbers and JCE message classes. The static
 * initializer fills it once, and it is only read afterwards. Senders look up a request struct's
 * command with classToCommand, and the receive path checks isCommandExist and then picks the class
 * to build with commandToClass.
 */
package tv.master.websocket;

import java.util.HashMap;

import tv.master.jce.YaoGuo.DOWN_PACKET;
import tv.master.websocket.jce.THeartBeatReq;
import tv.master.websocket.jce.THeartBeatRsp;
import tv.master.websocket.jce.TLoginReq;
import tv.master.websocket.jce.TLoginRsp;
import tv.master.websocket.jce.TLogoutReq;
import tv.master.websocket.jce.TLogoutRsp;
import tv.master.websocket.jce.TSubReq;
import tv.master.websocket.jce.TSubRsp;
import tv.master.websocket.jce.TUnSubReq;
import tv.master.websocket.jce.TUnsubRsp;

public class ProtoMapper {
    private static final HashMap<Integer, Class> sCommandToClassMap;
    private static final HashMap<Class, Integer> sClassToCommandMap;

    static {
        sCommandToClassMap = new HashMap<>();
        sClassToCommandMap = new HashMap<>();

        // Requests take even numbers and their responses the next odd one, e.g. TSubReq 104 and
        // TSubRsp 105.
        register(100, TLoginReq.class);
        register(101, TLoginRsp.class);
        register(102, TLogoutReq.class);
        register(103, TLogoutRsp.class);
        register(108, THeartBeatReq.class);
        register(109, THeartBeatRsp.class);
        register(104, TSubReq.class);
        register(105, TSubRsp.class);
        register(106, TUnSubReq.class);
        register(107, TUnsubRsp.class);
        register(301, DOWN_PACKET.class);
    }

    /**
     * Both maps are written together so the two lookups stay mirror images. Registering one class
     * under two commands would leave the reverse map holding only the later command.
     */
    private static void register(int cmd, Class cls) {
        sCommandToClassMap.put(cmd, cls);
        sClassToCommandMap.put(cls, cmd);
    }

    public static boolean isCommandExist(int command) {
        return sCommandToClassMap.containsKey(command);
    }

    /**
     * For example, TLogoutReq.class gives 102. An unregistered class gives -1, which
     * sendTubeRequest treats as a reason to drop the request.
     */
    public static int classToCommand(Class cls) {
        Integer command = sClassToCommandMap.get(cls);
        return command == null ? -1 : command.intValue();
    }

    /**
     * Returns null for unknown numbers; dispatchMessage guards with isCommandExist and also checks
     * for null.
     */
    public static Class commandToClass(int command) {
        return sCommandToClassMap.get(command);
    }
}
