/*
 * Defines a fixed set of string action codes, grouped by blank lines, where every value is exactly
 * the same text as its constant's name.
 */
package com.rensanex.bs_log_tracker.model

/**
 * Each member is a const val, so its string is inlined into callers at compile time, and changing
 * a value means recompiling every module that uses it.
 */
object TrackActions {
    const val MAKE_CALL = "MAKE_CALL"
    const val SOS = "SOS"
    const val ANSWER = "ANSWER"
    const val DEFENCE = "DEFENCE"
    const val MONITORING = "MONITORING"
    /**
     * The four UNLOCK constants differ only in their trailing digit, from 1 to 4.
     */
    const val UNLOCK1 = "UNLOCK1"
    const val UNLOCK2 = "UNLOCK2"
    const val UNLOCK3 = "UNLOCK3"
    const val UNLOCK4 = "UNLOCK4"

    const val INPUT_PROJECT_PASSWORD = "INPUT_PROJECT_PASSWORD"
    const val INPUT_USER_PASSWORD = "INPUT_USER_PASSWORD"
    const val INPUT_INTIMIDATION_PASSWORD = "INPUT_INTIMIDATION_PASSWORD"
    const val SET_PROJECT_PASSWORD = "SET_PROJECT_PASSWORD"
    const val MODIFY_USER_PASSWORD = "MODIFY_USER_PASSWORD"
    const val SET_USER_PASSWORD = "SET_USER_PASSWORD"
    const val SET_INTIMIDATION_PASSWORD = "SET_INTIMIDATION_PASSWORD"
    const val MODIFY_INTIMIDATION_PASSWORD = "MODIFY_INTIMIDATION_PASSWORD"
    /**
     * Each of the four SAME_AS constants pairs a password kind being modified with a second kind
     * named after SAME_AS.
     */
    const val MODIFY_USER_PASSWORD_SAME_AS_PROJECT = "MODIFY_USER_PASSWORD_SAME_AS_PROJECT"
    const val MODIFY_USER_PASSWORD_SAME_AS_INTIMIDATION = "MODIFY_USER_PASSWORD_SAME_AS_INTIMIDATION"
    const val MODIFY_INTIMIDATION_PASSWORD_SAME_AS_PROJECT = "MODIFY_INTIMIDATION_PASSWORD_SAME_AS_PROJECT"
    const val MODIFY_INTIMIDATION_PASSWORD_SAME_AS_USER = "MODIFY_INTIMIDATION_PASSWORD_SAME_AS_USER"

    const val TAKE_PHOTO = "TAKE_PHOTO"
    const val RECORD_VIDEO = "RECORD_VIDEO"
    const val ADD_LOCAL_VOICE_MAIL = "ADD_LOCAL_VOICE_MAIL"

    const val TALKING = "TALKING"
    const val AUTO_RECORD = "AUTO_RECORD"
    const val AUTO_SNAPSHOT = "AUTO_SNAPSHOT"

    const val AUTHORIZE_PROJECT_SETTING = "AUTHORIZE_PROJECT_SETTING"
    const val IP_CAMERA_ENABLE = "IP_CAMERA_ENABLE"
    const val RELAY_ENABLE = "RELAY_ENABLE"
    const val ADD_IP_CAM = "ADD_IP_CAM"

    /**
     * All six constants in this group end in _ENABLE, as do IP_CAMERA_ENABLE and RELAY_ENABLE
     * above.
     */
    const val AVE_SECURITY_ENABLE = "AVE_SECURITY_ENABLE"
    const val KNX_PRO_ENABLE = "KNX_PRO_ENABLE"
    const val DOMINA_PRO_ENABLE = "DOMINA_PRO_ENABLE"
    const val DOMINA_SMART_ENABLE = "DOMINA_SMART_ENABLE"
    const val INTERCOM_ENABLE = "INTERCOM_ENABLE"
    const val V44_CONFIG_ENABLE = "V44_CONFIG_ENABLE"

    const val DENY_AUTHORIZATION = "DENY_AUTHORIZATION"
}
