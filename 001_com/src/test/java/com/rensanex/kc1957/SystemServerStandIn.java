package com.rensanex.kc1957;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.rensanex.www.systemservera.proxy.A23ServiceProxy;
import com.rensanex.www.systemservera.view.AssistiveTouch;

import static org.robolectric.Shadows.shadowOf;

/** Binds the app's system-server calls to the stand-in services in stubs/, as the panel's system app would. */
public class SystemServerStandIn {
    /**
     * Static so tests can reach the same instances whose binders the app is handed.
     */
    public static A23ServiceProxy server;
    public static AssistiveTouch touch;

    public static void register(Application app) {
        server = new A23ServiceProxy();
        touch = new AssistiveTouch();
        bind(app, A23ServiceProxy.class.getName(), server.onBind(null));
        bind(app, AssistiveTouch.class.getName(), touch.onBind(null));
    }

    private static void bind(Application app, String service, IBinder binder) {
        ComponentName name = new ComponentName("com.rensanex.www.systemservera", service);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent().setComponent(name), name, binder);
    }
}
