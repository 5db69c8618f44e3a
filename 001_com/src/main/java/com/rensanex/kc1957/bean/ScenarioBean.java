/*
 * A scene entry with public, directly mutable fields. The constructor takes a name and a slot
 * position and fills the rest with defaults: command "01", the icon0 drawable, and open set to
 * true.
 */
package com.rensanex.kc1957.bean;

import com.rensanex.kc1957.R;

/*
 * 场景对象的实体类
 * */
public class ScenarioBean {
    /**
     * Every new scene starts open, since the constructor does not touch this field.
     */
    public boolean isOpen=true;
    public String cmd;  //真实命令
    public String name; //自定义名
    public int iconId;
    public int position; //在第几个位置

    /**
     * The command and icon are fixed defaults here; callers change them by assigning the public
     * fields.
     */
    public ScenarioBean(String name,int position) {
        this.name = name;
        this.cmd = "01";
        this.iconId = R.drawable.icon0;
        this.position = position;
    }

    @Override
    public String toString() {
        return "ScenarioBean{" +
                "isOpen=" + isOpen +
                ", cmd='" + cmd + '\'' +
                ", name='" + name + '\'' +
                ", iconId=" + iconId +
                ", position=" + position +
                '}';
    }
}
