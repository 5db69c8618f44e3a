/*
 * Stores a list of LogData.VersionInfo as one JSON string column and parses it back with Gson. A
 * null column value gives a null list, and a null or empty list is written as an empty string.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.devicecenter.bean.LogData;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * This stores a list of LogData.VersionInfo in a single JSON text column.
 */
public class VersionInfoConverter implements PropertyConverter<List<LogData.VersionInfo>, String> {
    @Override
    public List<LogData.VersionInfo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // LogData.VersionInfo elements instead of untyped maps.
            TypeToken<List<LogData.VersionInfo>> listType = new TypeToken<List<LogData.VersionInfo>>() {
            };
            Gson gson = new Gson();
            List<LogData.VersionInfo> list = gson.fromJson(databaseValue, listType.getType());
            return list;
        }
    }

    @Override
    public String convertToDatabaseValue(List<LogData.VersionInfo> entityProperty) {
        // A null list and an empty list both become "", so the stored value cannot tell them
        // apart.
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
