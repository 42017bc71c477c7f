package com.elnorel.presentation.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Parses a JSON object string into a String-to-String map using Gson with a TypeToken that carries
 * the generic type.
 */
public class JSONMapUtil{

    public static Map<String, String> toMap(String JSONString){
        Gson gson = new Gson();
        Type stringStringMap = new TypeToken<Map<String, String>>(){}.getType();
        return gson.fromJson(JSONString, stringStringMap);
    }
}
