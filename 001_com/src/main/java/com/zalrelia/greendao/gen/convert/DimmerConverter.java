/*
 * Stores a List<DimmerBean> property as a Gson-produced JSON string and rebuilds the list from it
 * on load. Writing maps both a null and an empty list to an empty string; reading maps only a NULL
 * column to null.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.DimmerBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class DimmerConverter implements PropertyConverter<List<DimmerBean>, String> {
    @Override
    public List<DimmerBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The type token preserves the DimmerBean element type through erasure so Gson does
            // not fall back to maps.
            TypeToken<List<DimmerBean>> listType = new TypeToken<List<DimmerBean>>(){};
            Gson gson = new Gson();
            List<DimmerBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<DimmerBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
