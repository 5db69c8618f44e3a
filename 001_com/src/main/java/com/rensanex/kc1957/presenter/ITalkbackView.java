/*
 * Declares the callbacks a talkback screen implements to show each call state, such as ringing,
 * calling out, talking, monitoring, transfer, forced insert, unlock and countdown; each receives
 * the TalkBackEvent for that state. showHandupPage, which also takes currentSysBoxIp, and
 * showHandUpPage differ only in letter case and are separate methods. showTalkPage's isActiveCall
 * separates talk the device started from talk it answered.
 */
package com.rensanex.kc1957.presenter;

import com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent;

public  interface  ITalkbackView {

    /**
     * 创建时的界面
     */
    void showHandupPage(String currentSysBoxIp, TalkBackEvent talkBackEvent);

    /**
     * 呼入页面
     */
    void showCallInPage(TalkBackEvent talkBackEvent);

    /**
     * 挂起,外拨页面， 此时不能开启对讲
     */
    void showCallOutPage(TalkBackEvent talkBackEvent);


    /**
     * 对讲页面，即通话过程
     * 注意对讲状态的时候 主动和被动
     */
    void showTalkPage(TalkBackEvent talkBackEvent,boolean isActiveCall);


    /**
     * 开锁页面
     */
    void showUnlockPage(TalkBackEvent talkBackEvent);


    /**
     * 对讲中的 呼叫接入
     * 呼叫转移界面
     */
    void showPassCallPage(TalkBackEvent talkBackEvent);


    /**
     * 对讲中的 呼叫强插页面
     */
    void showNewCallPage(TalkBackEvent talkBackEvent);


    /**
     * 呼叫转移页面
     */
    void showCallTransferPage(String s, TalkBackEvent talkBackEvent);

    /**
     * 强插后挂机页面
     */
    void showNewCallHandUpPage(TalkBackEvent talkBackEvent);

    /**
     * 监听界面。数据和显示
     */
    void showMonitorPage(TalkBackEvent talkBackEvent);

    /**
     * 手持话筒页面
     */
    void handMonitor(TalkBackEvent talkBackEvent);

    /**
     * 收音页面
     */
    void showRadioPage(TalkBackEvent talkBackEvent);

    /**
     * 响铃页面
     */
    void showRingPage(TalkBackEvent talkBackEvent);

    /**
     * 挂机页面
     */
    void showHandUpPage(TalkBackEvent talkBackEvent);

    /**
     * 通话倒计时
     */
    void showCountDown( TalkBackEvent talkBackEvent);
}
