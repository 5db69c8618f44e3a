/*
 * Keeps one shared selection of ids in a static list that is created together with the singleton
 * on the first getInstance call, so callers reach the list through getInstance.
 */
package com.rensanex.kc1957.business.diy_scene;

import java.util.ArrayList;
import java.util.List;

public class DeviceDetailsManager {
    private static DeviceDetailsManager instance;
    private static List<String> selectedIdList;


    public static DeviceDetailsManager getInstance() {
        if (instance == null) {
            instance = new DeviceDetailsManager();
            selectedIdList = new ArrayList<>();
        }
        return instance;
    }

    /**
     * Ids already present are skipped, so repeated adds keep a single copy.
     */
    public void addId(String id) {
        if (!selectedIdList.contains(id)) {
            selectedIdList.add(id);
        }
    }

    /**
     * Replaces the whole selection; a null list leaves it unchanged, and duplicates inside the
     * list are kept as given.
     */
    public void addIds(List<String> list) {
        if (list != null) {
            selectedIdList.clear();
            selectedIdList.addAll(list);
        }
    }

    /**
     * Removes the first matching entry only.
     */
    public void removeId(String id) {
        if (selectedIdList.contains(id)) {
            selectedIdList.remove(id);
        }
    }

    public void removeAll() {
        selectedIdList.clear();
    }

    public boolean contains(String id) {
        return selectedIdList.contains(id);
    }

    public int getSize() {
        return selectedIdList.size();
    }
}
