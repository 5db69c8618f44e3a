/*
 * Thin Gson wrappers that convert objects to and from JSON with a new Gson instance for each call,
 * plus a reader that loads a text asset as one string. The Type overload is the one for generic
 * targets such as lists.
 */
package com.rensanex.devicecenter.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

public class JsonUtil {

    private JsonUtil() {
    }

    public static String toJson(Object src) {
        return new Gson().toJson(src);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return new Gson().fromJson(json, typeOfT);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }

    public static String getAsstesJson(Context context, String jsonName) {
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = context.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(jsonName), "utf-8"))) {
            String line;
            while ((line = bf.readLine()) != null) {
                // Each line is trimmed and the lines are joined with no separator, so line breaks
                // disappear; on a read error the text read so far is returned, which may be empty.
                stringBuilder.append(line.trim());
            }
        } catch (
                IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

}
