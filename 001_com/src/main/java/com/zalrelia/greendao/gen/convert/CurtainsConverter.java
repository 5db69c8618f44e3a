/*
 * Converts between a List<CurtainsBean> property and its JSON text column using Gson. A NULL
 * column is read back as a null list; a null or empty list is written as an empty string rather
 * than SQL NULL.
 */
package com.zalrelia.greendao.gen.convert;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rensanex.knxdatasdk.bean.CurtainsBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class CurtainsConverter implements PropertyConverter<List<CurtainsBean>, String> {

    @Override
    public List<CurtainsBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        } else {
            // The TypeToken subclass records List<CurtainsBean> at runtime so Gson fills the list
            // with CurtainsBean objects.
            TypeToken<List<CurtainsBean>> listType = new TypeToken<List<CurtainsBean>>(){};
            Gson gson = new Gson();
            List<CurtainsBean> list = gson.fromJson(databaseValue,listType.getType());
            return list;
        }
    }
    @Override
    public String convertToDatabaseValue(List<CurtainsBean> entityProperty) {
        if (entityProperty == null || entityProperty.size() == 0) {
            return "";
        } else {
            Gson gson = new Gson();
            return gson.toJson(entityProperty);
        }
    }
}
