/*
 * Wraps one lazily created Gson instance for JSON conversion. fromJson logs a parse error and
 * returns null instead of throwing. toList reads a JSON array first as JsonObjects and then
 * converts each one into the given class, because the element type is only known at runtime.
 */
package com.zalsalix.cclog.util;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GsonUtils {
    private static Gson gson;

    private static Gson getInstance(){
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public static String toJson(Object src) {
        return getInstance().toJson(src);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        T t = null;
        try {
            t = getInstance().fromJson(json, cls);
        } catch (Exception e) {
            // 解析json错误
            Log.e("jsonError", e.toString());
        }
        return t;
    }

    public static <T> List<T> toList(String json, Class<T> cls) {
        // The anonymous TypeToken subclass keeps ArrayList<JsonObject> at runtime, which a token
        // for List<T> could not, since T is erased.
        Type type = new TypeToken<ArrayList<JsonObject>>() {
        }.getType();
        List<JsonObject> list = getInstance().fromJson(json, type);

        // A null result from Gson, as for a JSON null, gives null rather than an empty list;
        // unlike fromJson, parse errors here are not caught.
        if (list == null) {
            return null;
        }

        List<T> arrayList = new ArrayList<>();

        for (JsonObject jsonObject : list) {
            arrayList.add(getInstance().fromJson(jsonObject, cls));
        }

        return arrayList;
    }
}
