/*
 * Maps numeric function ids to named Function constants, and back from an id through getTypeById.
 */
package com.rensanex.h.bc_iothub.service;

public class ServiceFunction {
    public enum Function {
        SET_BIND_INFO(5),
        SIP_ACCOUNT_ISSUE(14),
        TALK_RECORD_PIC_UP(17),
        UNBIND_RESULT(19),
        SYNC_UNLOCK_RECORD(20),
        RESTORE_RESULT(22),
        SYNC_OUT_DOOR_NAME(26)

        ;

        private final int id;

        Function(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        /**
         * Scans values() in declaration order and returns the constant with that id. For example,
         * 14 gives SIP_ACCOUNT_ISSUE, while an unlisted id such as 6 gives null, which callers
         * must handle.
         */
        public static Function getTypeById(int id) {
            for (Function type: values()) {
                if (type.getId() == id) return type;
            }
            return null;
        }
    }
}
