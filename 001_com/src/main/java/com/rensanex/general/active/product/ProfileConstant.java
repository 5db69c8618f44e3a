package com.rensanex.general.active.product;

public class ProfileConstant {

    // OS01 产品ID
    public static final String A_OS01_PRODUCT_ID = "YOUR_A_OS01_PRODUCT_ID";

    // TS-SMART10 产品ID
    public static String TS_SMART10_PRODUCT_ID = "YOUR_TS_SMART10_PRODUCT_ID";

    // H-OS06 产品ID
    public static final String H_OS06_PRODUCT_ID = "YOUR_H_OS06_PRODUCT_ID";

    // H-OS06_KS 产品ID
    public static final String H_OS06_KS_PRODUCT_ID = "YOUR_H_OS06_KS_PRODUCT_ID";

    // OS01 使用 - 产品ID
    public static String PRODUCT_ID = A_OS01_PRODUCT_ID;

    // ST
    public static final int ST_FACE_PROFILE_ID = 8;

    // KS
    public static final int KS_FACE_ACTIVE_CODE_PROFILE_ID = 143; // 激活码单图或单双目
    public static final int KS_FACE_DOUBLE_PROFILE_ID = 142; // 双目

    // GVS KS
    public static final int GVS_KS_FACE_ACTIVE_CODE_PROFILE_ID = 153; // 激活码单图或单双目
    public static final int GVS_KS_FACE_DOUBLE_PROFILE_ID = 152; // 双目

    //config profile
    public static String CONFIG_FILE_PATH = "/mnt/sdcard/product/";
}
