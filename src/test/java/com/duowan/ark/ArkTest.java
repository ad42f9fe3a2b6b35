/*
 * Robolectric tests of the ark framework's messaging and modules. Receiver and LateReceiver
 * collect whatever their annotated methods receive into a list, and each test asserts on that list
 * in arrival order. The tests cover plain event delivery until unregistering, property binders
 * that fire only on real changes or on registration after a set, a PreferenceProperty read back by
 * a new instance, starting and stopping a module through ArkLauncher, and the horizontal scaling
 * of a MainContainer's projection.
 */
package com.duowan.ark;

import android.app.Application;

import com.duowan.ark.asignal.notify.PropertySet;
import com.duowan.ark.def.Event;
import com.duowan.ark.gl.container.MainContainer;
import com.duowan.ark.module.ArkModule;
import com.duowan.ark.pref.PreferenceProperty;
import com.duowan.ark.property.Property2;
import com.duowan.ark.property.change.ValueChange;
import com.duowan.ark.signal.IASlot;
import com.duowan.ark.signal.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArkTest {

    public static class Ping {
    }

    public static class Receiver {
        /**
         * Each delivery is recorded in order, as Ping objects, Booleans, or strings of the form
         * old>new and set new.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void onPing(Ping ping) {
            got.add(ping);
        }

        @com.duowan.ark.event.Subscribe(event = Event.NetworkStatusChanged)
        public void onNetwork(Boolean available) {
            got.add(available);
        }

        /**
         * Bound to the property tagged ark.test.name, which
         * propertyChangeReachesBinderOnlyWhenValueChanges creates.
         */
        @IASlot(executorID = 1, mark = "ark.test.name")
        public void onName(ValueChange<String> change) {
            got.add(change.oldValue + ">" + change.newValue);
        }

        @Subscribe(tags = "ark.test.name")
        public void onNameSet(PropertySet<String> set) {
            got.add("set " + set.newValue);
        }
    }

    public static class LateReceiver {
        final List<Object> got = new ArrayList<>();

        /**
         * Listens on its own tag, so its test can set that property before any binder for it is
         * registered.
         */
        @IASlot(executorID = 1, mark = "ark.test.late")
        public void onLate(ValueChange<String> change) {
            got.add(change.oldValue + ">" + change.newValue);
        }

        @Subscribe(tags = "ark.test.late")
        public void onLateSet(PropertySet<String> set) {
            got.add("set " + set.newValue);
        }
    }

    public static class CountModule extends ArkModule {
        int pings;
        boolean started;

        @Override
        public void onStart() {
            started = true;
        }

        @Subscribe
        public void onPing(Ping ping) {
            pings++;
        }
    }

    @Before
    public void setUp() {
        // Each test starts from a locator initialised with the Robolectric application.
        ArkModuleLocator.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void eventReachesSubscriberUntilUnregistered() {
        Receiver receiver = new Receiver();
        ArkUtils.register(receiver);
        Ping ping = new Ping();
        ArkUtils.send(ping);
        Event.NetworkStatusChanged.send(true);
        // Both the Ping sent by class and the enum event reach the same receiver, in send order.
        assertEquals(2, receiver.got.size());
        assertSame(ping, receiver.got.get(0));
        assertEquals(true, receiver.got.get(1));

        ArkUtils.unregister(receiver);
        ArkUtils.send(new Ping());
        Event.NetworkStatusChanged.send(false);
        // After unregistering, neither kind of event is delivered, so the list stays at two.
        assertEquals(2, receiver.got.size());
    }

    @Test
    public void propertyChangeReachesBinderOnlyWhenValueChanges() {
        Property2<String> name = new Property2<>("a", "ark.test.name");
        Receiver receiver = new Receiver();
        ArkUtils.register(receiver);
        try {
            // The first set from a to b returns true, and the second set to the same value must
            // add nothing, so the list holds exactly one change and one set notice.
            assertTrue(name.set("b"));
            name.set("b");
            assertEquals("b", name.get());
            assertEquals(Arrays.<Object>asList("a>b", "set b"), receiver.got);
        } finally {
            ArkUtils.unregister(receiver);
        }
    }

    @Test
    public void aBinderRegisteredAfterAPropertyWasSetReceivesItsCurrentValue() {
        // as NetworkStateMonitor registers after NetworkModule set the network type
        new Property2<>("a", "ark.test.late").set("b");
        LateReceiver receiver = new LateReceiver();
        ArkUtils.register(receiver);
        try {
            // Registering after the set still delivers the a>b change and the set notice, once
            // each.
            assertEquals(Arrays.<Object>asList("a>b", "set b"), receiver.got);
        } finally {
            ArkUtils.unregister(receiver);
        }
    }

    @Test
    public void preferenceValueIsReadBackByANewProperty() {
        new PreferenceProperty<List<String>>(null, "ark.test.pref") {
        }.set(Arrays.asList("a", "b"));
        // Both anonymous subclasses use the key ark.test.pref, so this second instance reads back
        // the list the first one stored.
        PreferenceProperty<List<String>> reread = new PreferenceProperty<List<String>>(null, "ark.test.pref") {
        };
        assertEquals(Arrays.asList("a", "b"), reread.get());
    }

    @Test
    public void startedModuleIsFoundAndReceivesEvents() {
        ArkLauncher.startModule(CountModule.class);
        CountModule module = ArkModuleLocator.getModule(CountModule.class);
        assertTrue(module.started);
        // getModule and get must return the same started instance.
        assertSame(module, ArkModuleLocator.get(CountModule.class));

        ArkUtils.send(new Ping());
        assertEquals(1, module.pings);

        ArkLauncher.stopModule(CountModule.class);
        ArkUtils.send(new Ping());
        // After stopModule the module no longer receives Pings, so the count stays at one.
        assertEquals(1, module.pings);
    }

    @Test
    public void aContainersViewportConvertsWidthsByTheSurfacesAspectRatio() {
        class Container extends MainContainer {
            Container() {
                super(0);
            }

            float toScreen(float x) {
                // Exposes the protected projection so the test can convert a value.
                return projection.convertXToScreen(x);
            }
        }
        Container container = new Container();
        container.updateViewport(1080, 1920);
        // For a 1080 by 1920 surface, one unit of x maps to 1080 / 1920 = 0.5625.
        assertEquals(0.5625f, container.toScreen(1f), 1e-6f);
    }
}
