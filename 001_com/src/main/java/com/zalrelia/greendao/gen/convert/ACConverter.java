/*
 * Stores a List<ACBean> property in one text column as JSON via Gson and rebuilds the list when
 * reading. A NULL column reads back as null, while a null or empty list is written as an empty
 * string rather than SQL NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.ACBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ACConverter implements PropertyConverter<List<ACBean>, String> {
    @Override
    public List<ACBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The anonymous TypeToken subclass keeps the ACBean element type past erasure, so Gson
            // builds ACBean objects rather than generic maps.
            TypeToken<List<ACBean>> listType = new TypeToken<List<ACBean>>(){};
            Gson gson = new Gson();
            List<ACBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<ACBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
