/*
 * Gives each subclass its own background thread with a Looper; messages sent through getHandler()
 * are handled one at a time on that thread by the subclass's messageDeal.
 */
package com.rensanex.kc1957.business;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

/**
 * description 数据处理业务类的基类，放到线程（Handler）里运行。
 */

public abstract class GVSBaseBusiness {
    private Handler mHandler;
    public GVSBaseBusiness(){
        //创建一个独立线程
        HandlerThread handlerThread=new HandlerThread("GVSBaseBusiness");
        //独立线程开始运行
        handlerThread.start();
        //独立线程运行创建Handler，以便支持Message机制
        mHandler=new Handler(handlerThread.getLooper()){
            @Override
            public void handleMessage(Message msg) {
                messageDeal(msg);
            }
        };
    }
    //获取Handler
    public Handler getHandler(){
        return mHandler;
    }
    //抽象的方法，留给子类去实现
    protected abstract void messageDeal(Message msg);
}
