/*
 * Holds the MQTT access entries the bucket server hands out, with a getter only. The class cannot
 * set the list itself, and the list is null until it is filled.
 */
package com.rensanex.devicecenter.bean;

import java.util.List;

/**
 * 桶服务器分配的Mqtt接入信息，用户名和密码为AES加密的十六进制串
 */
public class BucketBean {
    private List<ServiceMessagesBean> serviceMessages;

    public List<ServiceMessagesBean> getServiceMessages() {
        return serviceMessages;
    }

    /**
     * One access entry: host, port, SSL flag, service-form code and credentials. This bean returns
     * the credentials exactly as held and does not decode them.
     */
    public static class ServiceMessagesBean {
        private String hostName;
        private int port;
        private boolean ssl;
        private int serviceForm;
        private String username;
        private String password;

        public String getHostName() {
            return hostName;
        }

        public int getPort() {
            return port;
        }

        public boolean isSsl() {
            return ssl;
        }

        public int getServiceForm() {
            return serviceForm;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }
    }
}
