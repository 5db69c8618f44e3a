/*
 * Single-method contract for receiving an AVE state as an AveStateBean.
 */
package com.rensanex.kc1957.business.ave;

import com.rensanex.kc1957.bean.AveStateBean;

public interface IAveStateCallback {

    void aveStateCallback(AveStateBean aveStateBean);
}
