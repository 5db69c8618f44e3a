/*
 * Stores a List<RGBBean> property as JSON text via Gson and rebuilds it on load. A NULL column
 * reads back as null; a null or an empty list is written as an empty string, not SQL NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.RGBBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class RGBConverter implements PropertyConverter<List<RGBBean>, String> {
    @Override
    public List<RGBBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The type token supplies the RGBBean element type that erasure would lose, so Gson
            // creates RGBBean objects.
            TypeToken<List<RGBBean>> listType = new TypeToken<List<RGBBean>>(){};
            Gson gson = new Gson();
            List<RGBBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<RGBBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
