/*
 * Keeps a List<FreshAirBean> property in a single text column as JSON, using Gson in both
 * directions. Only a NULL column gives back null; a null or empty list is written as an empty
 * string, not SQL NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.FreshAirBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class FreshAirConverter implements PropertyConverter<List<FreshAirBean>, String> {
    @Override
    public List<FreshAirBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // Because generics are erased, the TypeToken subclass supplies the FreshAirBean
            // element type so Gson builds those objects.
            TypeToken<List<FreshAirBean>> listType = new TypeToken<List<FreshAirBean>>(){};
            Gson gson = new Gson();
            List<FreshAirBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<FreshAirBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
