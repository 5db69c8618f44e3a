package com.rensanex.kc1957.system;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.rensanex.kc1957.SystemServerStandIn;
import com.rensanex.vdp.mcu.MCULib;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** What InitService sets up first that these tests use (MCU link with no MCU, system server stand-in), without its native libraries. */
class Panel {
    static Application up() {
        Application app = RuntimeEnvironment.getApplication();
        SystemServerStandIn.register(app);
        // keyed by the intents the app binds with (Robolectric's component-name map gave both the last binder)
        for (String name : new String[]{"proxy.A23ServiceProxy", "view.AssistiveTouch"}) {
            ComponentName c = new ComponentName("com.rensanex.www.systemservera", "com.rensanex.www.systemservera." + name);
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(c), c,
                    name.startsWith("proxy") ? SystemServerStandIn.server.onBind(null) : SystemServerStandIn.touch.onBind(null));
        }
        MCULib.getInstance().init(app, (type, data, off, count) -> { });
        return app;
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }
}
