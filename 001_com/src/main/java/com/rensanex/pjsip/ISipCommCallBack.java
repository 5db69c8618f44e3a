/*
 * Single-method listener that receives a SIP method's result as a SipCommResultBean.
 */
package com.rensanex.pjsip;

public interface ISipCommCallBack {
    void onResult(String sipMethod, SipCommResultBean resultBean);
}
