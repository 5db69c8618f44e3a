package com.rensanex.kc1957.bean;

/**
 * An event that colours the ambient light, with its priority: the highest one shows.
 */
public class AmbientLightingBean {

    private String name;
    private int priority;

    public AmbientLightingBean(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }
}
