/*
 * Callback contract for receiving the upstream pass-through data that TransparentTransmission
 * delivers for frames with operation code 1.
 */
package com.rensanex.vdp.mcu.data_transmission;

import com.rensanex.vdp.mcu.event_buss_event.TransparentTransmissionBean;

public interface TransparentTransmissonObser {
    /**
     * 如果注册该 观察者 则 会收到上行的 透传数据
     */
    public void callBackTransparentTransimissonData(TransparentTransmissionBean transParentBean);

}
