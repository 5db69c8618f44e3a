/*
 * Keeps a List<LightBean> property in one text column as JSON, produced and parsed with Gson. A
 * NULL column reads back as a null list, while a null or empty list is stored as an empty string
 * rather than SQL NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.LightBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class LightConverter implements PropertyConverter<List<LightBean>, String> {

    @Override
    public List<LightBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The type token keeps the LightBean element type past erasure so Gson fills the list
            // with LightBean objects.
            TypeToken<List<LightBean>> listType = new TypeToken<List<LightBean>>(){};
            Gson gson = new Gson();
            List<LightBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<LightBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
