/*
 * Process-wide singleton keeping two lists of TokenExpirationBean: a pending list of messages to
 * resend and a capped history of normal messages. findNormalMsg copies matching history entries to
 * the front of the pending list. checkTokenExpirationMsg then resends every pending entry through
 * MqttServer.reqMsg and empties both lists. Every list access holds the same lock object, so calls
 * from different threads never interleave.
 */
package com.rensanex.devicecenter.business;

import android.util.Log;

import com.rensanex.devicecenter.bean.TokenExpirationBean;
import com.rensanex.devicecenter.mqtt.MqttServer;

import java.util.ArrayList;
import java.util.List;

public class TokenExpirationBusiness {
    private        List<TokenExpirationBean> expirationBeanList = new ArrayList<>();
    private        List<TokenExpirationBean> normalBeanList     = new ArrayList<>();
    private static final String              TAG                = "TokenExpiration mqtt ";
    /**
     * Volatile so the double-checked locking in getInstance only ever publishes a fully
     * constructed instance.
     */
    private static volatile TokenExpirationBusiness tokenExpirationBusiness;
    private final           Object                  lock = new Object();

    public static TokenExpirationBusiness getInstance() {
        if (tokenExpirationBusiness == null) {
            synchronized (TokenExpirationBusiness.class) {
                if (tokenExpirationBusiness == null) {
                    tokenExpirationBusiness = new TokenExpirationBusiness();
                }
            }
        }
        return tokenExpirationBusiness;
    }

    public void addMsg(TokenExpirationBean tokenExpirationBean) {
        synchronized (lock) {
            Log.d(TAG, "addMsg: " + tokenExpirationBean.toString());
            expirationBeanList.add(tokenExpirationBean);
        }
    }

    public void addNormalMsg(TokenExpirationBean tokenExpirationBean) {
        synchronized (lock) {
            Log.d(TAG, "addNormalMsg: " + tokenExpirationBean.toString());
            // The oldest entry is dropped only when size exceeds 100 before the add. At 101
            // entries, one removal gives 100 and the add gives 101, so the history never grows
            // past 101.
            if (normalBeanList.size() > 100) {
                normalBeanList.remove(0);
            }
            normalBeanList.add(tokenExpirationBean);
        }
    }

    public TokenExpirationBean findNormalMsg(long sessionId) {
        synchronized (lock) {
            TokenExpirationBean tokenExpirationBean = null;
            for (TokenExpirationBean bean : normalBeanList) {
                if (bean.getSessionId() == sessionId) {
                    Log.d(TAG, "findNormalMsg: " + bean);
                    // Every match is inserted at index 0, so duplicate session ids are each queued
                    // again. The last match ends up first and is the one returned; with no match
                    // nothing is queued and null is returned.
                    expirationBeanList.add(0,bean);
                    tokenExpirationBean = bean;
                }
            }
            return tokenExpirationBean;
        }
    }

    /**
     * Removes the first element equal to the argument by equals; if none matches, the list is
     * unchanged.
     */
    public void removeMsg(TokenExpirationBean tokenExpirationBean) {
        synchronized (lock) {
            Log.d(TAG, "removeMsg: " + tokenExpirationBean.toString());
            expirationBeanList.remove(tokenExpirationBean);
        }
    }

    /**
     * Chosen over the bean overload when given an int, and removes by position; an index outside
     * the list throws IndexOutOfBoundsException.
     */
    public void removeMsg(int index) {
        synchronized (lock) {
            Log.d(TAG, "removeMsg: " + index);
            expirationBeanList.remove(index);
        }
    }

    public void clearMsg() {
        synchronized (lock) {
            Log.d(TAG, "clearMsg: ");
            expirationBeanList.clear();
        }
    }

    public void checkTokenExpirationMsg() {
        synchronized (lock) {
            // With nothing pending, nothing is sent and the normal history is kept.
            if (expirationBeanList.size() > 0) {
                Log.d(TAG, "checkTokenExpirationMsg: size " + expirationBeanList.size());
                for (int i = 0; i < expirationBeanList.size(); i++) {
                    TokenExpirationBean tokenExpirationBean = expirationBeanList.get(i);
                    // A callback entry is resent with its session id so the reply can be matched;
                    // other entries go without it.
                    if (tokenExpirationBean.isCallBack()) {
                        MqttServer.getInstance()
                                .reqMsg(tokenExpirationBean.getPayload(),
                                        tokenExpirationBean.getType(),
                                        tokenExpirationBean.getSessionId());
                    } else {
                        MqttServer.getInstance()
                                .reqMsg(tokenExpirationBean.getPayload(),
                                        tokenExpirationBean.getType());
                    }
                }
                // The lists are cleared only after every send has been made under the lock. If a
                // reqMsg call throws, the exception propagates and both lists keep their entries.
                expirationBeanList.clear();
                normalBeanList.clear();
            }
        }
    }
}
