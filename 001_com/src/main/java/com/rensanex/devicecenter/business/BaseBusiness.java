/*
 * Gives each subclass instance its own started HandlerThread. A message sent to getHandler() is
 * processed on that thread by the subclass's messageDeal, one message at a time and in the order
 * queued.
 */
package com.rensanex.devicecenter.business;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public abstract class BaseBusiness {
    /**
     * Named after BaseBusiness rather than the subclass, so the threads of every instance carry
     * the same name.
     */
    private HandlerThread mMessageDealThread = new HandlerThread(BaseBusiness.class.getSimpleName());
    private Handler       mHandler;

    public BaseBusiness() {
        // Must run before getLooper(), which returns null for a thread that has not started.
        mMessageDealThread.start();
        mHandler = new Handler(mMessageDealThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                BaseBusiness.this.messageDeal(msg);
            }
        };
    }

    public Handler getHandler() {
        return mHandler;
    }

    /**
     * Invoked on the background thread, never on the sender's thread.
     */
    protected abstract void messageDeal(Message msg);

}
