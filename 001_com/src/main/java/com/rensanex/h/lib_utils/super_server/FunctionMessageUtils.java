/*
 * Builds an object from a JSON array of positional arguments. Each field marked with
 * FunctionParameter receives the array element at its order index, converted by fastjson to the
 * field's type.
 */
package com.rensanex.h.lib_utils.super_server;

import com.alibaba.fastjson.JSONArray;

import java.lang.reflect.Field;

/**
 * 函数消息工具类
 */
public class FunctionMessageUtils {

    public static <T> T convert(JSONArray jsonArray, Class<T> clazz){

        T t;
        try {
            t = clazz.newInstance();
            // A null or empty array gives a fresh instance with constructor defaults, and
            // unannotated fields are never touched.
            if (jsonArray != null &&!jsonArray.isEmpty()) {

                Field[] declaredFields = clazz.getDeclaredFields();
                for (Field declaredField : declaredFields) {

                    declaredField.setAccessible(true);
                    FunctionParameter annotation = declaredField.getAnnotation(FunctionParameter.class);
                    if (annotation != null) {

                        int order = annotation.order();
                        // With a two-element array, order 1 reads the second element and order 2
                        // throws.
                        if(order >= jsonArray.size()) {

                            throw new IndexOutOfBoundsException("function parameter index out of bounds,order: " + order);
                        }
                        declaredField.set(t, jsonArray.getObject(order, declaredField.getType()));
                    }
                }
            }
        } catch (IllegalAccessException | InstantiationException e) {

            // Reflection failures, such as a class with no accessible no-arg constructor, surface
            // unchecked.
            throw new RuntimeException("convert failure,exception message " + e.getMessage());
        }
        return t;
    }
}
