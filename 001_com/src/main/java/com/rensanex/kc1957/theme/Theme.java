/*
 * Enumerates the four built-in skins, each pairing a skin file name in the assets theme folder
 * with the position saved as the current theme.
 */
package com.rensanex.kc1957.theme;

import android.text.TextUtils;

public  enum  Theme {
    THEME1("lib_a_theme.skin",0),
    THEME2("lib_c_theme.skin",1),
    THEME3("lib_b_theme.skin",2),
    THEME4("lib_d_theme.skin",3);


    private String name;
    private String path="theme/";
    private int index=0;


    Theme(String name, int index) {
        this.name = name;
        this.index = index;
    }

    public String getName() {
        return name;
    }
    public int getIndex() {
        return index;
    }

    /**
     * Prefixes "theme/", so THEME2 yields "theme/lib_c_theme.skin"; the same relative path serves
     * as the asset path and as the suffix of the cache file.
     */
    public String getPath() {
        if(TextUtils.isEmpty(name)){
            return null;
        }
        return path+name;
    }
}
