/*
 * Bundles the function id, the raw message text and the IotContext of one platform message, so
 * they travel together as a single object. Until the setters run, functionId is 0 and message and
 * context are null.
 */
package com.rensanex.h.bc_iothub.module_test;

import com.rensanex.devicecenter.IotContext;

/**
 * 平台下发的一条消息，经EventBus转给界面
 */
public class MessageData {
    private int functionId;
    private String message;
    private IotContext context;

    public int getFunctionId() {
        return functionId;
    }

    public void setFunctionId(int functionId) {
        this.functionId = functionId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public IotContext getContext() {
        return context;
    }

    public void setContext(IotContext context) {
        this.context = context;
    }

    @Override
    public String toString() {
        // For logs; the context is printed through its own toString.
        return "MessageData{" + "functionId=" + functionId + ", " + "message=" + message + ", " + "context=" + context + '}';
    }
}
