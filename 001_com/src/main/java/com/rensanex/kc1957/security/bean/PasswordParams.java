package com.rensanex.kc1957.security.bean;

/**
 * A password to set or check: which one (pwdKey), the screen that asks (clazz) and an optional
 * description for the event tracker.
 */
public class PasswordParams {

    private String pwdKey;
    private String password;
    private Class<?> clazz;
    private boolean change;
    private String customDesc;

    public PasswordParams(String pwdKey, String password, Class<?> clazz) {
        this.pwdKey = pwdKey;
        this.password = password;
        this.clazz = clazz;
    }

    public String getPwdKey() {
        return pwdKey;
    }

    public String getPassword() {
        return password;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public String getCustomDesc() {
        return customDesc;
    }

    public void setCustomDesc(String customDesc) {
        this.customDesc = customDesc;
    }
}
