/*
 * Converts a List<TimerSceneBean> property to and from JSON text in its column using Gson. A NULL
 * column reads back as a null list, while a null or empty list is written as an empty string
 * rather than SQL NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.kc1957.bean.TimerSceneBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class TimerSceneConverter implements PropertyConverter<List<TimerSceneBean>, String> {
    @Override
    public List<TimerSceneBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // Because generics are erased, this TypeToken subclass tells Gson to build
            // TimerSceneBean elements rather than maps.
            TypeToken<List<TimerSceneBean>> listType = new TypeToken<List<TimerSceneBean>>() {
            };
            Gson gson = new Gson();
            List<TimerSceneBean> list = gson.fromJson(databaseValue, listType.getType());
            return list;
        }
    }

    @Override
    public String convertToDatabaseValue(List<TimerSceneBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
