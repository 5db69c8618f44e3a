package com.rensanex.kc1957.theme;

/**
 * One entry of the theme list: the name shown in the chooser and the theme it applies.
 */
public class ThemeItemConfig {
    private final String name;
    private final Theme type;

    public ThemeItemConfig(String name, Theme type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public Theme getType() {
        return type;
    }
}
