/*
 * Gives each subclass its own background thread. The constructor starts a HandlerThread and binds
 * a Handler to its looper. Messages sent through getHandler() reach messageDeal one at a time on
 * that thread.
 */
package com.rensanex.knxdatasdk;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public abstract class GVSBaseBusiness {
    private Handler mHandler;
    private HandlerThread mMessageDealThread = new HandlerThread("GVSBaseBusiness");

    public GVSBaseBusiness() {
        mMessageDealThread.start();
        mHandler = new Handler(mMessageDealThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messageDeal(msg);
            }
        };
    }

    public Handler getHandler() {
        return mHandler;
    }

    protected abstract void messageDeal(Message msg);
}
