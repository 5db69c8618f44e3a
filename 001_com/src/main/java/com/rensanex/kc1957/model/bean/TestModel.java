/*
 * Holds an id, a name and an age, all given once to the constructor. There are no setters, so a
 * TestModel keeps its values after it is made, and age is kept as a string.
 */
package com.rensanex.kc1957.model.bean;

/**
 * The data of the test screen.
 */
public class TestModel {

    private int id;
    private String name;
    private String age;

    public TestModel(int id, String name, String age) {
        this.id = id;
        this.name = name;
        this.age = age;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAge() {
        return age;
    }
}
