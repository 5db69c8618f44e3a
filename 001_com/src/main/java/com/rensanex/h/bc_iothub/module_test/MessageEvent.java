/*
 * Carries one MessageData as a mutable event object; the setter can replace the carried value
 * after construction, including with null.
 */
package com.rensanex.h.bc_iothub.module_test;

public class MessageEvent{
    private MessageData message;

    public MessageEvent(MessageData message) {
        this.message = message;
    }

    public MessageData getMessage() {
        return message;
    }

    public void setMessage(MessageData message) {
        this.message = message;
    }
}
