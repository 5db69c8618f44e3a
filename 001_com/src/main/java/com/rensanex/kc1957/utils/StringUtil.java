package com.rensanex.kc1957.utils;

import java.util.UUID;

public class StringUtil {

    public static String getUUID32() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * The text between the first start mark and the end mark after it (or the text's end), as
     * "1001" from split(":", "@", "sip:1001@host").
     */
    public static String split(String start, String end, String text) {
        int from = text.indexOf(start);
        from = from < 0 ? 0 : from + start.length();
        int to = text.indexOf(end, from);
        return to < 0 ? text.substring(from) : text.substring(from, to);
    }
}
