/*
 * Serialises a List<Places> property to a JSON string column with Gson and parses it back on load.
 * Only a NULL column gives a null list; both a null and an empty list are written as an empty
 * string.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.kc1957.utils.weather.Places;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class AveCityConverter implements PropertyConverter<List<Places>, String> {
    @Override
    public List<Places> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The type token carries the Places element type so Gson can build Places objects
            // instead of maps.
            TypeToken<List<Places>> listType = new TypeToken<List<Places>>(){};
            Gson gson = new Gson();
            List<Places> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<Places> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
