/*
 * Helpers for the platform's message formats: conversion between text, bytes and uppercase hex,
 * fixed-width hex for numbers, splitting of bracketed argument lists, and signing of parameter
 * maps.
 */
package com.rensanex.devicecenter.util;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 协议报文用的十六进制与参数工具
 */
public class StringUtil {

    public static String str2HexStr(String str) {
        if (str == null) {
            return "";
        }
        return byte2HexStr(str.getBytes(StandardCharsets.UTF_8));
    }

    public static String hexStr2Str(String hexStr) {
        return new String(hexStr2byte(hexStr), StandardCharsets.UTF_8);
    }

    public static byte[] hexStr2byte(String hexStr) {
        if (hexStr == null) {
            return new byte[0];
        }
        // An odd-length string loses its last character, so "ABC" gives one byte; a pair that is
        // not hex throws NumberFormatException.
        int len = hexStr.length() / 2;
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String byte2HexStr(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF keeps negative bytes positive, so -1 becomes "FF" and not a
            // sign-extended value.
            builder.append(String.format(Locale.US, "%02X", b & 0xFF));
        }
        return builder.toString();
    }

    /**
     * 整数转为定长（len个字符）十六进制串，高位补0
     */
    public static String int2HexStr(int value, int len) {
        // Negative values keep their low digits: -1 with len 4 gives "FFFFFFFF", cut to "FFFF".
        return zeroPadding(Integer.toHexString(value).toUpperCase(Locale.US), len);
    }

    public static String long2HexStr(long value, int len) {
        return zeroPadding(Long.toHexString(value).toUpperCase(Locale.US), len);
    }

    /**
     * 左侧补0到len个字符；更长时保留末尾len个字符
     */
    public static String zeroPadding(String str, int len) {
        // Worked cases: "12345" with len 4 becomes "2345", and "1A" with len 4 becomes "001A".
        if (str.length() >= len) {
            return str.substring(str.length() - len);
        }
        StringBuilder builder = new StringBuilder();
        for (int i = str.length(); i < len; i++) {
            builder.append('0');
        }
        return builder.append(str).toString();
    }

    /**
     * 解析服务参数数组，如 ["1","abc",3]，去掉元素两端的引号
     */
    public static String[] fromString(String value) {
        // A null value throws here; OtaUpdateService checks for empty text before calling.
        String content = value.trim();
        if (content.startsWith("[") && content.endsWith("]")) {
            content = content.substring(1, content.length() - 1);
        }
        List<String> args = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        boolean inQuote = false;
        int depth = 0;
        // Commas split arguments only outside quotes and at bracket depth 0, so ["1","a,b",[2,3]]
        // yields 1, a,b and [2,3]; quote marks stay in the text until unquote strips the outer
        // pair.
        for (char c : content.toCharArray()) {
            if (c == '"') {
                inQuote = !inQuote;
            } else if (!inQuote && (c == '[' || c == '{')) {
                depth++;
            } else if (!inQuote && (c == ']' || c == '}')) {
                depth--;
            }
            if (c == ',' && !inQuote && depth == 0) {
                args.add(unquote(current.toString().trim()));
                current.setLength(0);
            } else {
                current.append(c);
            }
        }
        // The last argument is always added, so "[]" yields one empty string, not zero elements.
        args.add(unquote(current.toString().trim()));
        return args.toArray(new String[0]);
    }

    private static String unquote(String s) {
        if (s.length() >= 2 && s.startsWith("\"") && s.endsWith("\"")) {
            return s.substring(1, s.length() - 1);
        }
        return s;
    }

    /**
     * 按给定的（已排序）键拼接 key=value&... 取MD5作为 sign，连同原参数一起返回
     */
    @SuppressWarnings("unchecked")
    public static <T> HashMap<String, T> toEncryption(String[] keys, Map<String, ?> data) {
        StringBuilder builder = new StringBuilder();
        for (String key : keys) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            // A key missing from data is appended as key=null, since StringBuilder prints null
            // that way.
            builder.append(key).append('=').append(data.get(key));
        }
        // The result copies data and adds sign, replacing any sign key already in the map.
        HashMap<String, Object> result = new HashMap<>(data);
        result.put("sign", EncryptUtil.getMD5Encrypt32(builder.toString()));
        return (HashMap<String, T>) result;
    }
}
