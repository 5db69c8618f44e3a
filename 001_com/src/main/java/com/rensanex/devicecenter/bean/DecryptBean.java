/*
 * Read-only pair of secret and token with getters only. toString prints both exactly as held.
 */
package com.rensanex.devicecenter.bean;

/**
 * 边缘端同步请求：RSA加密的AES密钥与token
 */
public class DecryptBean {
    private String secret;
    private String token;

    public String getSecret() {
        return secret;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "DecryptBean{" + "secret=" + secret + ", " + "token=" + token + '}';
    }
}
