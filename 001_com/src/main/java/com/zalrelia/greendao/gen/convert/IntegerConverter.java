/*
 * Stores a List<Integer> property as a JSON array string via Gson and parses it back when the
 * entity loads. A NULL column reads back as null, and a null or empty list is written as an empty
 * string, not NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntegerConverter implements PropertyConverter<List<Integer>,String> {
    @Override
    public List<Integer> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // Without this type token Gson would parse the numbers as Double; the token makes it
            // build Integer elements.
            TypeToken<List<Integer>> listType = new TypeToken<List<Integer>>() {};
            Gson gson = new Gson();
            List<Integer> list = gson.fromJson(databaseValue, listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
