/*
 * Login result holding one token with a getter only. toString prints the token as held.
 */
package com.rensanex.devicecenter.bean;

/**
 * 桶服务器登录结果
 */
public class LoginBean {
    private String token;

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "LoginBean{" + "token=" + token + '}';
    }
}
