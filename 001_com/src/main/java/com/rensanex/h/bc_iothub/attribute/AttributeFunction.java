/*
 * Gives each attribute reported to the platform a fixed numeric id, which getId returns and which
 * is sent along with its value.
 */
package com.rensanex.h.bc_iothub.attribute;

public class AttributeFunction {
    public enum Function {
        HA_ZONE(1),
        OUT_DOOR_LIST(2),
        UNLOCK(3),
        IN_DOOR_NUMBER(4),
        DEVICE_LIST(5);

        private final int id;

        Function(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
