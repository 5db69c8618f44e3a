/*
 * Builds hashCode and toString results for small value classes from an array of their field
 * values.
 */
package com.rensanex.kc1957.business.Iot.ipc;

import java.util.Arrays;

public final class RecordHelper {
    public static int recordHashCode(Class cls, Object[] values) {
        return Arrays.hashCode(values) * 31 + cls.hashCode();
    }

    /**
     * Pairs each ';'-separated name with the value at the same index. Names "a;b" with values {1,
     * "x"} on class Foo give "Foo[a=1, b=x]", and an empty names string gives "Foo[]".
     */
    public static String recordToString(Object[] values, Class cls, String names) {
        String[] split = names.isEmpty() ? new String[0] : names.split(";");
        StringBuilder builder = new StringBuilder();
        builder.append(cls.getSimpleName());
        builder.append("[");
        for (int i = 0; i < split.length; i++) {
            builder.append(split[i]);
            builder.append("=");
            builder.append(values[i]);
            if (i != split.length - 1) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
