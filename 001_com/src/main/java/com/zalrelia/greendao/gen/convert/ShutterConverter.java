/*
 * Lets greenDAO keep a List<ShutterBean> property in a single text column, turning it into JSON on
 * write and back into a list on read, both with Gson. Only a NULL column gives null; a null or
 * empty list is saved as an empty string.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.ShutterBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ShutterConverter implements PropertyConverter<List<ShutterBean>, String> {
    @Override
    public List<ShutterBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken subclass preserves the ShutterBean element type at runtime
            // so Gson does not fall back to maps.
            TypeToken<List<ShutterBean>> listType = new TypeToken<List<ShutterBean>>(){};
            Gson gson = new Gson();
            List<ShutterBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<ShutterBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
