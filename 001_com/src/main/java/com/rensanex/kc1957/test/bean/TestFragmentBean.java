package com.rensanex.kc1957.test.bean;

import androidx.fragment.app.Fragment;

/**
 * A page of the factory test screen and its title.
 */
public class TestFragmentBean {

    private Fragment fragment;
    private String name;

    public TestFragmentBean(Fragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getName() {
        return name;
    }
}
