/*
 * Pairs an integer event code with an optional payload, readable only through getters; the
 * one-argument constructor leaves the payload null.
 */
package com.rensanex.kc1957.event;

public class MessageEvent {

   private int eventCode = -1;

   private Object data;

   public MessageEvent(int eventCode, Object object)
   {
      this.eventCode = eventCode;
      this.data = object;
   }

   public MessageEvent(int eventCode)
   {
      this(eventCode, null);
   }


   public int getEventCode() { return this.eventCode; }

   public Object getData() { return this.data; }

}
