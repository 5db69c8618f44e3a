/*
 * Stores and verifies the three security passwords kept in settings (engineering, user and
 * intimidation) and records each action as a security event through Tracker. Passwords are
 * encrypted with PwdEncryptUtils and compared with the stored encrypted value, so checks depend on
 * encrypt giving the same output for the same input. The three check methods differ only in
 * logging: checkPwdRight records success and failure, checkPwdOnlyRight records success only, and
 * checkPwdORightNoLog records nothing. Each key has a default event name, which the params can
 * override with a custom description.
 */
package com.rensanex.kc1957.security;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.rensanex.bs_log_tracker.Tracker;
import com.rensanex.bs_log_tracker.model.EventModule;
import com.rensanex.bs_log_tracker.model.TrackEventType;
import com.rensanex.bs_log_tracker.model.TrackModule;
import com.rensanex.bs_log_tracker.model.TrackUser;
import com.rensanex.general.setting.SettingBusiness;
import com.rensanex.kc1957.security.activity.FirstSetPasswordActivity;
import com.rensanex.kc1957.security.bean.PasswordParams;
import com.rensanex.kc1957.security.util.PwdEncryptUtils;

public class PasswordSettingChecker {


    /**
     * Private constructor: the class is used only through its static methods.
     */
    private PasswordSettingChecker() {
    }

    public static void savePwd(PasswordParams passwordParams) {
        String encryptPwd = PwdEncryptUtils.encrypt(passwordParams.getPassword());
        // An unknown key stores and tracks nothing, although the password has already been
        // encrypted.
        switch (passwordParams.getPwdKey()) {
            case "psw_engineering_security":
                //工程密码设置
                SettingBusiness.getInstance().setSettingItem("psw_engineering_security", encryptPwd);
                track(passwordParams.getClazz(),"SET_PROJECT_PASSWORD", TrackUser.USER);
                break;
            case "psw_user_security":
                //用户密码设置
                SettingBusiness.getInstance().setSettingItem("psw_user_security", encryptPwd);
                // A change is logged as done by the engineer and a first setting as done by the
                // user; the engineering password is always logged as set by the user.
                if(passwordParams.isChange()){
                    track(passwordParams.getClazz(),"MODIFY_USER_PASSWORD", TrackUser.ENGINEER);
                }else{
                    track(passwordParams.getClazz(),"SET_USER_PASSWORD", TrackUser.USER);
                }

                break;
            case "psw_intimidation_security":
                //胁迫密码设置
                SettingBusiness.getInstance().setSettingItem("psw_intimidation_security", encryptPwd);
                if(passwordParams.isChange()){
                    track(passwordParams.getClazz(),"MODIFY_INTIMIDATION_PASSWORD",TrackUser.ENGINEER);
                }else{
                    track(passwordParams.getClazz(),"SET_INTIMIDATION_PASSWORD", TrackUser.USER);
                }
                break;
            default:
                break;
        }

    }


    /**
     * 密码验证
     *
     * @param passwordParams 密码验证参数
     * @return boolean
     */
    public static boolean checkPwdRight(PasswordParams passwordParams) {
        String encryptPwd = PwdEncryptUtils.encrypt(passwordParams.getPassword());
        boolean result = checkPassword(passwordParams.getPwdKey(), encryptPwd);
        // The result is computed before tracking, so the recorded event carries the same outcome
        // that is returned.
        switch (passwordParams.getPwdKey()) {
            case "psw_engineering_security":
                handleEngineeringPasswordTrack(passwordParams, result);
                break;
            case "psw_user_security":
                handleUserPasswordTrack(passwordParams, result);
                break;
            case "psw_intimidation_security":
                handleIntimidationPasswordTrack(passwordParams, result);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 判断密码是否正确 只在密码正确时输出日志
     *
     * @param passwordParams 密码验证参数
     * @return true 表示密码正确
     */
    public static boolean checkPwdOnlyRight(PasswordParams passwordParams) {
        String encryptPwd = PwdEncryptUtils.encrypt(passwordParams.getPassword());
        boolean result = checkPassword(passwordParams.getPwdKey(), encryptPwd);
        // A wrong password returns here, before any event is recorded.
        if (!result) {
            return false;
        }
        switch (passwordParams.getPwdKey()) {
            case "psw_engineering_security":
                handleEngineeringPasswordTrack(passwordParams, true);
                break;
            case "psw_user_security":
                handleUserPasswordTrack(passwordParams, true);
                break;
            case "psw_intimidation_security":
                handleIntimidationPasswordTrack(passwordParams, true);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 密码验证
     *
     * @param passwordParams 验证密码参数
     * @return true：密码正确
     */
    public static boolean checkPwdORightNoLog(PasswordParams passwordParams) {
        String encryptPwd = PwdEncryptUtils.encrypt(passwordParams.getPassword());
        boolean result = checkPassword(passwordParams.getPwdKey(), encryptPwd);
        return result;
    }


    private static boolean checkPassword(String pwdKey, String encryptPwd) {
        // Compares the stored string with the freshly encrypted one exactly.
        return SettingBusiness.getInstance().readSettingItem(pwdKey).equals(encryptPwd);
    }


    private static void handleIntimidationPasswordTrack(PasswordParams passwordParams, boolean result) {
        // Changing a password is attributed to the engineer; any other entry is attributed to the
        // user.
        TrackUser pUser = passwordParams.isChange() ? TrackUser.ENGINEER : TrackUser.USER;
        // Failures carry PASSWORD_ERROR as the message, and successes carry an empty one.
        String content = result ? "" : "PASSWORD_ERROR";
        String customDesc = passwordParams.getCustomDesc();
        passwordTrack(passwordParams.getClazz(), TextUtils.isEmpty(customDesc) ? "INPUT_INTIMIDATION_PASSWORD" : customDesc, pUser, result, content);
    }

    private static void handleUserPasswordTrack(PasswordParams passwordParams, boolean result) {
        TrackUser pUser = passwordParams.isChange() ? TrackUser.ENGINEER : TrackUser.USER;
        String content = result ? "" : "PASSWORD_ERROR";
        String customDesc = passwordParams.getCustomDesc();
        passwordTrack(passwordParams.getClazz(), TextUtils.isEmpty(customDesc) ? "INPUT_USER_PASSWORD" : customDesc, pUser, result, content);
    }

    private static void handleEngineeringPasswordTrack(PasswordParams passwordParams, boolean result) {
        String content = result ? "" : "PASSWORD_ERROR";
        String customDesc = passwordParams.getCustomDesc();
        // Engineering entries are always attributed to the engineer.
        passwordTrack(passwordParams.getClazz(), TextUtils.isEmpty(customDesc) ? "INPUT_PROJECT_PASSWORD" : customDesc, TrackUser.ENGINEER, result, content);
    }


    /**
     * 用户密码是否设置过
     *
     * @param activity Activity 用于跳转
     */
    public static void checkUserPwdHasSet(Activity activity) {
        boolean hasSet = checkPwdHasSet("psw_user_security");
        // An empty stored user password opens FirstSetPasswordActivity, with SOURCE naming the key
        // to set; otherwise nothing happens.
        if (!hasSet){
            Intent intent = new Intent(activity, FirstSetPasswordActivity.class);
            intent.putExtra("SOURCE", "psw_user_security");
            activity.startActivity(intent);
        }
    }

    /**
     * 是否有设置密码
     *
     * @return boolean true 表示密码已经设置过
     */
    public static boolean checkPwdHasSet(String pwdKey) {
        String pwd = SettingBusiness.getInstance().readSettingItem(pwdKey);
        // Any non-empty stored value counts as set.
        return !pwd.isEmpty();
    }



    /**
     * Setting events are always recorded as successful, with an empty message and extra field; the
     * caller's class is recorded by its simple name.
     */
    private static void track(Class<?> clazz, String content, TrackUser pUser) {
        EventModule eventModule = new EventModule(TrackEventType.SECURITY, content,
                pUser, clazz.getSimpleName(), TrackModule.SETTINGS, true, "","");
        Tracker.getInstance().track(eventModule);
    }
    /**
     * Like track, but passes through the check outcome and the error message.
     */
    private static void passwordTrack(Class<?> clazz, String content, TrackUser pUser, boolean result, String message) {
        EventModule eventModule = new EventModule(TrackEventType.SECURITY, content, pUser, clazz.getSimpleName(), TrackModule.SETTINGS, result, message,"");
        Tracker.getInstance().track(eventModule);
    }

}
