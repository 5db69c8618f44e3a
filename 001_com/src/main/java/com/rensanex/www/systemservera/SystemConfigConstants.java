/*
 * Holds language suffix constants, each made of an underscore and a two-letter uppercase language
 * code, such as "_ZH" or "_EN". Appending one to a base key yields a per-language variant of that
 * key.
 */
package com.rensanex.www.systemservera;

public class SystemConfigConstants {

    public final static String CHINSE = "_ZH";
    public final static String ENGLISH = "_EN";
    public final static String JAPANESE = "_JA";
    public final static String KOREAN = "_KO";
    public final static String FRANCH = "_FR";
    public final static String SPANISH = "_ES";
    public final static String RUSSIAN = "_RU";
    public final static String PORTUGUESE = "_PT";
    public final static String GERMAN = "_DE";
    public final static String TURKISH = "_TR";
    public final static String ARABIC = "_AR"; //阿拉伯语
    public final static String ITALIAN = "_IT"; //意大利语
    public final static String POLISH = "_PL"; //波兰语
    public final static String ROMANIAN = "_RO"; //罗马尼亚语
}
