package com.rensanex.devicecenter.bean;

/**
 * 子设备同步事件的消息体，按JSON原样发送
 */
public class SendSubsetBean {
}
