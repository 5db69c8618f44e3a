/*
 * Serialises a List<MusicBean> property to a JSON string column with Gson and parses it back when
 * reading. A NULL column yields null; a null or empty list is written as an empty string instead
 * of NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.MusicBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MusicConverter implements PropertyConverter<List<MusicBean>, String> {

    @Override
    public List<MusicBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // An anonymous TypeToken subclass records the MusicBean element type so Gson builds
            // typed objects rather than maps.
            TypeToken<List<MusicBean>> listType = new TypeToken<List<MusicBean>>(){};
            Gson gson = new Gson();
            List<MusicBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<MusicBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
