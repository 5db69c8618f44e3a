package com.rensanex.kc1957.business.Iot.ipc;

/**
 * Answer of an IPCBusiness push request: Success with the URL that viewers open, or Failure with
 * a code (IPCBusiness.ERROR_*).
 */
public abstract class IPCPushResult {

    private IPCPushResult() {
    }

    public static final class Success extends IPCPushResult {
        private final String pushUrl;

        public Success(String pushUrl) {
            this.pushUrl = pushUrl;
        }

        public String getPushUrl() {
            return pushUrl;
        }
    }

    public static final class Failure extends IPCPushResult {
        private final int errorCode;

        public Failure(int errorCode) {
            this.errorCode = errorCode;
        }

        public int getErrorCode() {
            return errorCode;
        }
    }
}
