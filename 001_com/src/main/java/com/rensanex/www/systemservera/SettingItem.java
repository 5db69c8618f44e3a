package com.rensanex.www.systemservera;

/**
 * One setting: its key, its default value and its current value, kept as text. An item with the
 * not-reset flag keeps its value on a factory reset (the MAC address, versions).
 */
public class SettingItem {
    private final String settingKey;
    private final String defaultValue;
    private String settingValue;
    private final boolean notResetFlag;

    public SettingItem(String settingKey, String defaultValue) {
        this(settingKey, defaultValue, false);
    }

    public SettingItem(String settingKey, String defaultValue, boolean notResetFlag) {
        this.settingKey = settingKey;
        this.defaultValue = defaultValue;
        this.settingValue = defaultValue;
        this.notResetFlag = notResetFlag;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    public boolean getNotResetFlag() {
        return notResetFlag;
    }

    @Override
    public String toString() {
        return "SettingItem{" + settingKey + "=" + settingValue + " (default " + defaultValue
                + (notResetFlag ? ", kept on reset" : "") + ")}";
    }
}
