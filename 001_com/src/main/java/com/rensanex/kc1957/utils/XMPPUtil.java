package com.rensanex.kc1957.utils;

public class XMPPUtil {
    /**
     * Returns null for null input. Returns the same instance when nothing needed escaping. For
     * example, "a<b" becomes "a&lt;b".
     */
    public static String escapeXML(String source) {
        if (source == null) {
            return null;
        }
        char[] xmlChars = source.toCharArray();
        int xmlTail = xmlChars.length;
        int xmlLastCharPos = xmlTail - 1;
        int last = 0;
        int xmlHead = 0;

        // Reserves 30% extra room for entities; 10 chars reserve 13.
        StringBuilder out = new StringBuilder((int) (xmlTail * 1.3));
        while (xmlHead <= xmlLastCharPos) {
            char c = xmlChars[xmlHead];
            // All five escaped characters are at or below '>', so higher chars skip the checks.
            if (c > '>') {
                xmlHead++;
            } else if (c == '<') {
                // Copies the run of unescaped characters since last before the entity is appended.
                if (xmlHead > last) {
                    out.append(xmlChars, last, xmlHead - last);
                }
                last = xmlHead + 1;
                out.append("&lt;");
                xmlHead++;
            } else if (c == '>') {
                if (xmlHead > last) {
                    out.append(xmlChars, last, xmlHead - last);
                }
                last = xmlHead + 1;
                out.append("&gt;");
                xmlHead++;
            } else if (c == '&') {
                // keep numeric character references like "&#123;" as they are
                if (xmlTail > xmlHead + 5 && xmlChars[xmlHead + 1] == '#'
                        && Character.isDigit(xmlChars[xmlHead + 2]) && Character.isDigit(xmlChars[xmlHead + 3])
                        && Character.isDigit(xmlChars[xmlHead + 4]) && xmlChars[xmlHead + 5] == ';') {
                } else {
                    // Only an unescaped '&' moves last past itself. A kept reference leaves last
                    // behind so the '&' is copied later with its run.
                    if (xmlHead > last) {
                        out.append(xmlChars, last, xmlHead - last);
                    }
                    last = xmlHead + 1;
                    out.append("&amp;");
                }
                xmlHead++;
            } else if (c == '"') {
                if (xmlHead > last) {
                    out.append(xmlChars, last, xmlHead - last);
                }
                last = xmlHead + 1;
                out.append("&quot;");
                xmlHead++;
            } else if (c == '\'') {
                if (xmlHead > last) {
                    out.append(xmlChars, last, xmlHead - last);
                }
                last = xmlHead + 1;
                out.append("&apos;");
                xmlHead++;
            } else {
                xmlHead++;
            }
        }
        // last is nonzero exactly when at least one character was replaced.
        if (last != 0) {
            if (xmlHead > last) {
                out.append(xmlChars, last, xmlHead - last);
            }
            return out.toString();
        } else {
            return source;
        }
    }

    /**
     * Unlike escapeXML, null input is not accepted.
     */
    public static String unescapeXML(String source) {
        return source.replace("&quot;", "\"")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&apos;", "'")
                .replace("&amp;", "&");
    }
}
