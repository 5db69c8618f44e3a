package com.rensanex.kc1957.presenter;

import com.rensanex.kc1957.business.gvs_talkback.TalkBackEvent;

/**
 * Calling screen contract: each method switches to one view and receives the TalkBackEvent that
 * triggered the switch.
 */
public interface ICallingView {

    /**
     * 显示对讲界面
     * @param bean talkBackEvent
     */
    void showRadioView(TalkBackEvent bean);


    /**
     * 显示监听界面
     * @param bean talkBackEvent
     */
    void showMonitorView(TalkBackEvent bean);


    /**
     * 呼入界面
     * @param bean talkBackEvent
     */
    void showCallInView(TalkBackEvent bean);


    /**
     * 呼出界面
     * @param bean TalkBackEvent
     */
    void showCallOutView(TalkBackEvent bean);

}
