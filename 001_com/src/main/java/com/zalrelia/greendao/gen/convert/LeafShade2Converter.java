/*
 * Lets greenDAO persist a List<LeafShadeBean2> property as JSON text, writing it and parsing it
 * back with Gson. Writing turns a null or empty list into an empty string rather than NULL;
 * reading turns only a NULL column into null.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.LeafShadeBean2;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LeafShade2Converter implements PropertyConverter<List<LeafShadeBean2>, String> {
    @Override
    public List<LeafShadeBean2> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken subclass preserves the LeafShadeBean2 element type so Gson
            // creates those objects instead of maps.
            TypeToken<List<LeafShadeBean2>> listType = new TypeToken<List<LeafShadeBean2>>(){};
            Gson gson = new Gson();
            List<LeafShadeBean2> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<LeafShadeBean2> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
