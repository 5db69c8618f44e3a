/*
 * Stores a list of LogData.Event as one JSON string column and reads it back with Gson. A null
 * column value becomes a null list, while a null or empty list is written as an empty string.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.devicecenter.bean.LogData;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * This stores a list of LogData.Event in a single JSON text column.
 */
public class LogEventConverter implements PropertyConverter<List<LogData.Event>, String> {
    @Override
    public List<LogData.Event> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LogData.Event objects rather than untyped maps.
            TypeToken<List<LogData.Event>> listType = new TypeToken<List<LogData.Event>>() {
            };
            Gson gson = new Gson();
            List<LogData.Event> list = gson.fromJson(databaseValue, listType.getType());
            return list;
        }
    }

    @Override
    public String convertToDatabaseValue(List<LogData.Event> entityProperty) {
        // Both null and empty lists become "", so they cannot be told apart once stored.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
