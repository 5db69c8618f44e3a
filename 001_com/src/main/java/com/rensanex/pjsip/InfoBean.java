package com.rensanex.pjsip;

/**
 * The JSON body of a SIP INFO request between this panel and a door station: a command, its
 * type (0 request, 1 reply), a running id and the message fields.
 */
public class InfoBean {
    private String cmd;
    private int type;
    private int id;
    private MsgBean msg;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "InfoBean{cmd='" + cmd + "', type=" + type + ", id=" + id + ", msg=" + msg + "}";
    }

    public static class MsgBean {
        /** Unlock result: 1 done, 0 failed. */
        private Integer result;
        private String deviceId;
        private String outdoorNumber;
        /** The product id of this panel. */
        private String type;

        public void setResult(int result) {
            this.result = result;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setOutdoorNumber(String outdoorNumber) {
            this.outdoorNumber = outdoorNumber;
        }

        public void setType(String type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return "MsgBean{result=" + result + ", deviceId='" + deviceId + "', outdoorNumber='"
                    + outdoorNumber + "', type='" + type + "'}";
        }
    }
}
