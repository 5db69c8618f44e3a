/*
 * Immutable report entry holding a function id, a type and a string value. It can only be created
 * through the nested Builder, because the constructor is private. toString prints all three fields
 * with the value in single quotes, e.g. ReqReportBean{functionId=3, type=1, value='on'}.
 */
package com.rensanex.devicecenter.bean;

public class ReqReportBean {
    private final int    functionId;
    private final int    type;
    private final String value;

    public int getFunctionId() {
        return functionId;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "ReqReportBean{" +
                "functionId=" + functionId +
                ", type=" + type +
                ", value='" + value + '\'' +
                '}';
    }

    /**
     * Private, so Builder.build() is the only way to create an instance; it copies into final
     * fields.
     */
    private ReqReportBean(Builder builder) {
        functionId = builder.functionId;
        type = builder.type;
        value = builder.value;
    }

    public static class Builder {
        private int    functionId;
        private int    type;
        private String value;

        public Builder() {
        }

        public Builder setFunctionId(int functionId) {
            this.functionId = functionId;
            return this;
        }

        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        /**
         * Each call yields a new bean, and an unset value stays null in it.
         */
        public ReqReportBean build() {
            return new ReqReportBean(this);
        }
    }
}
