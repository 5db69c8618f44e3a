/*
 * Converts a List<HVACBean> property to a JSON string for storage and back to a list on load, both
 * via Gson. A NULL column gives a null list; a null or empty list is written as an empty string.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.HVACBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class HVACConverter implements PropertyConverter<List<HVACBean>, String> {
    @Override
    public List<HVACBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The type token carries the HVACBean element type past erasure so Gson builds
            // HVACBean objects, not maps.
            TypeToken<List<HVACBean>> listType = new TypeToken<List<HVACBean>>(){};
            Gson gson = new Gson();
            List<HVACBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<HVACBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
