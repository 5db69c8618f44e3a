/*
 * Broadcast receiver that logs an init-success message at wtf level on every broadcast; it ignores
 * the intent's contents and does no other work.
 */
package com.rensanex.www.systemservera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.base.logger.LogUtil;

public class RemoteServiceReveiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.wtf("RemoteServiceReveiver", "初始化成功");
    }
}
