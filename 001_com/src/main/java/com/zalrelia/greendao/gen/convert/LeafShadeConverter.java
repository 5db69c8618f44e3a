/*
 * Converts a List<LeafShadeBean> property to JSON text for its column and rebuilds the list on
 * load, using Gson both ways. Only a NULL column reads back as null; a null or empty list is
 * written as an empty string, not NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.LeafShadeBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LeafShadeConverter implements PropertyConverter<List<LeafShadeBean>, String> {
    @Override
    public List<LeafShadeBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // Generic types are erased at runtime, so this TypeToken subclass tells Gson to build
            // LeafShadeBean elements.
            TypeToken<List<LeafShadeBean>> listType = new TypeToken<List<LeafShadeBean>>(){};
            Gson gson = new Gson();
            List<LeafShadeBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<LeafShadeBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
