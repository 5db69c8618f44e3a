/*
 * Gives each platform event its fixed numeric function id, which getId returns. The ids are
 * sparse, so the enum's ordinal cannot stand in for them.
 */
package com.rensanex.h.bc_iothub.event;

public class EventFunction {
    public enum Function {
        SYNC_BIND_INFO(5),
        CALL_NOTICE_EVENT(12),
        GET_SIP_ACCOUNT(14),
        SYNC_TALK_RECORD(17),
        UNBIND(19),
        SYNC_UNLOCK_RECORD(20),
        RESTORE(22),
        GET_OUT_DOOR_NAMES(26),
        MONITORING_STOP(27);

        private final int id;

        Function(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
