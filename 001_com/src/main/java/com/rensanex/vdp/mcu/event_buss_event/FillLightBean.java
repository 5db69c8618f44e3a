package com.rensanex.vdp.mcu.event_buss_event;

/**
 * 补光灯
 */

public class FillLightBean extends BaseMcuModuleBean {

}
