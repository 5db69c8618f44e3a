/*
 * Lets greenDAO keep a List<CurtainsBean2> property in one text column, turning it into JSON on
 * write and parsing it with Gson on read. A null or empty list is written as an empty string, not
 * NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.CurtainsBean2;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class Curtains2Converter implements PropertyConverter<List<CurtainsBean2>, String> {
    @Override
    public List<CurtainsBean2> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // An anonymous TypeToken subclass is needed because the generic element type is
            // erased; it tells Gson to create CurtainsBean2 elements.
            TypeToken<List<CurtainsBean2>> listType = new TypeToken<List<CurtainsBean2>>(){};
            Gson gson = new Gson();
            List<CurtainsBean2> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<CurtainsBean2> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
