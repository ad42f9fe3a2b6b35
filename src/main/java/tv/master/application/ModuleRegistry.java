/*
 * Starts the app's framework modules once per registry. getInstance lazily creates a single
 * registry. init starts eight module classes through ArkLauncher in a fixed order and then runs
 * initAll, guarded by a flag so that later calls do nothing.
 */
package tv.master.application;

import android.app.Application;
import android.content.Context;

import com.duowan.ark.ArkLauncher;

import tv.master.feedback.DamoReportModule;
import tv.master.global.ConfigModule;
import tv.master.global.SysMessagesModule;
import tv.master.global.module.TubeModule;
import tv.master.live.chat.ChatModule;
import tv.master.live.gift.GiftManager;
import tv.master.push.offlinepush.OfflinePushModule;
import tv.master.user.LoginModule;

public class ModuleRegistry {

    private static ModuleRegistry instance;

    private boolean initialized = false;

    public static ModuleRegistry getInstance() {
        if (instance == null) {
            synchronized (ModuleRegistry.class) {
                if (instance == null) {
                    instance = new ModuleRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * The modules start in the order of these calls.
     */
    private void registerModules(Context context) {

        ArkLauncher.startModule(LoginModule.class);
        ArkLauncher.startModule(OfflinePushModule.class);
        ArkLauncher.startModule(TubeModule.class);
        ArkLauncher.startModule(ChatModule.class);
        ArkLauncher.startModule(DamoReportModule.class);
        ArkLauncher.startModule(ConfigModule.class);
        ArkLauncher.startModule(SysMessagesModule.class);
        ArkLauncher.startModule(GiftManager.class);

    }

    private void initHooks(Context context) {

    }

    private void initAll(Context context) {
        initHooks(context);
    }

    /**
     * initialized is set only after registerModules and initAll return, so if one start throws, a
     * later call tries all the modules again.
     */
    public void init(Application context) {
        if (!initialized) {
            registerModules(context);
            initAll(context);
            initialized = true;
        }
    }
}
