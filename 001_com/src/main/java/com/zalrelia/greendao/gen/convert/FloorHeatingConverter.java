/*
 * Turns a List<FloorHeatingBean> property into JSON text for its column and parses it back with
 * Gson when an entity is read. A NULL column reads back as null, and a null or empty list is saved
 * as an empty string rather than NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.FloorHeatingBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FloorHeatingConverter implements PropertyConverter<List<FloorHeatingBean>, String> {


    @Override
    public List<FloorHeatingBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken subclass keeps the FloorHeatingBean element type available
            // at runtime, so Gson builds typed elements.
            TypeToken<List<FloorHeatingBean>> listType = new TypeToken<List<FloorHeatingBean>>(){};
            Gson gson = new Gson();
            List<FloorHeatingBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<FloorHeatingBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
