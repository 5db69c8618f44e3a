/*
 * Keeps one shared helper that controls a floating assistive-touch control in two ways: it updates
 * rows of an app-list content provider keyed by package name, and it shows or hides the mini mode,
 * either through a bound remote interface or through shell broadcasts. init must run first,
 * because it stores the context, parses the provider URI and starts the bind. The remote-interface
 * calls work only after onServiceConnected has stored the interface. The broadcast variants go
 * through SuperServer's shell instead, so they do not need the binding.
 */
package com.rensanex.www.systemservera;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import com.base.logger.LogUtil;
import com.rensanex.general.super_server.SuperServer;

public class AssistiveTouchHelper {

    private final String TAG = AssistiveTouchHelper.class.getSimpleName();
    private Context mContext;
    /**
     * volatile so that a thread reading this field in getInstance never sees a reference to a
     * half-built instance.
     */
    private volatile static AssistiveTouchHelper assistiveTouchHelper;
    private static final String URI_STRING = "content://com.rensanex.www.systemservera.util.AppListProvider";
    private Uri mUri;
    private static final String PACKAGENAME = "packageName";
    private static final String NAME = "appName";
    private static final String PICTURE = "picture";
    private static final String TYPE = "type";
    private static final String SYSTEMFLAG = "systemFlag";
    private AssistiveTouchInterface assistiveTouchInterface = null;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each creating an instance.
     */
    public static AssistiveTouchHelper getInstance() {
        if (assistiveTouchHelper == null) {
            synchronized (AssistiveTouchHelper.class) {
                if (assistiveTouchHelper == null) {
                    assistiveTouchHelper = new AssistiveTouchHelper();
                }
            }
        }
        return assistiveTouchHelper;
    }

    /**
     * Each call binds again with the same connection object and replaces the stored context.
     */
    public void init(Context context) {
        this.mContext = context;
        mUri = Uri.parse(URI_STRING);
        bindAssistiveTouchService();
    }

    /**
     * Maps the flag to the type column (true gives 1, false gives 0) and updates every provider
     * row whose packageName equals the argument. For example, setAppShowState("x", true) sets
     * type=1 on the rows for "x". Any exception, including the NullPointerException from calling
     * before init, is only printed.
     */
    public void setAppShowState(String packageName, boolean appState) {
        ContentValues cv = new ContentValues();
        if (appState) {
            cv.put(TYPE, 1);
        } else {
            cv.put(TYPE, 0);
        }

        try {
            final ContentResolver contentResolver = mContext.getContentResolver();
            contentResolver.update(mUri, cv, PACKAGENAME + "=?", new String[]{packageName});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same update pattern as setAppShowState, but it writes systemFlag as 1 or 0 for the matching
     * package's rows.
     */
    public void setAppUninstallFlag(String packageName, boolean tag) {
        ContentValues cv = new ContentValues();
        if (tag) {
            cv.put(SYSTEMFLAG, 1);
        } else {
            cv.put(SYSTEMFLAG, 0);
        }

        try {
            final ContentResolver contentResolver = mContext.getContentResolver();
            contentResolver.update(mUri, cv, PACKAGENAME + "=?", new String[]{packageName});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only logs an error before the service connects or after it disconnects. A RemoteException
     * from the call is printed, not rethrown.
     */
    public void showAssistiveTouch() {
        if (null != assistiveTouchInterface) {
            LogUtil.d(TAG, "showAssistiveTouch...");
            try {
                assistiveTouchInterface.showMiniMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.e(TAG, "assistiveTouchInterface is null");
        }
    }

    public void hideAssistiveTouch() {
        if (null != assistiveTouchInterface) {
            try {
                LogUtil.d(TAG, "hideAssistiveTouch...");
                assistiveTouchInterface.hideMiniMode();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            LogUtil.e(TAG, "assistiveTouchInterface is null");
        }
    }

    /**
     * Sends the broadcast through a shell command, so this works even while the bound interface is
     * null.
     */
    public void showAssistiveTouchByBroadcast() {
        LogUtil.d(TAG, "showAssistiveTouchByBroadcast...");
        SuperServer.getInstance().shell("am broadcast -a custom.intent.systemserver.showassistivetouch");
    }

    public void hideAssistiveTouchByBroadcast() {
        LogUtil.d(TAG, "hideAssistiveTouchByBroadcast...");
        SuperServer.getInstance().shell("am broadcast -a custom.intent.systemserver.hideassistivetouch");
    }

    /**
     * The only place the remote interface field is set or cleared; the show and hide methods read
     * it without synchronization.
     */
    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LogUtil.d(TAG, "AssistiveTouchService:connect success...");
            assistiveTouchInterface = AssistiveTouchInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.e(TAG, "AssistiveTouchService:disconnect...");
            assistiveTouchInterface = null;
        }
    };

    /**
     * Uses an explicit component so the bind targets that service class. BIND_AUTO_CREATE starts
     * the service if it is not already running.
     */
    private void bindAssistiveTouchService() {
        LogUtil.d(TAG, "bindAssistiveTouchService...");
        Intent it = new Intent();
        it.setComponent(new ComponentName("com.rensanex.www.systemservera", "com.rensanex.www.systemservera.view.AssistiveTouch"));
        mContext.bindService(it, conn, Context.BIND_AUTO_CREATE);
    }
}
