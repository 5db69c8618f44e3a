/*
 * Holds a list of scene icons. The constructor and setter store the caller's list reference
 * itself, so later changes to that list show through here.
 */
package com.rensanex.kc1957.bean;

import java.util.List;

public class SceneIconListBean {

    private List<SceneIconBean> beanList;

    public SceneIconListBean(List<SceneIconBean> beanList) {
        this.beanList = beanList;
    }

    public List<SceneIconBean> getBeanList() {
        return beanList;
    }

    public void setBeanList(List<SceneIconBean> beanList) {
        this.beanList = beanList;
    }
}
