/*
 * Reads an asset file as UTF-8 text and parses it as JSON with a new Gson instance. Both convert
 * overloads follow the same steps and differ only in how the target type reaches Gson; neither
 * keeps state between calls.
 */
package com.elnorel.data.util;

import android.content.Context;
import android.content.res.AssetManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.reflect.Type;

import org.apache.commons.io.IOUtils;

public class AssetsUtil {
    public static <K> K convert(final Context context, String fileName) {
        // The target type comes from an anonymous TypeToken written over the type parameter K
        // itself, not from any argument.
        Type typeOfT = new TypeToken<K>() {
        }.getType();
        final Gson gson = new GsonBuilder().create();
        K res = null;
        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(fileName);
            Writer writer = new StringWriter();
            try {
                IOUtils.copy(is, writer, "UTF-8");
            } finally {
                // Closing in finally releases the stream even if the copy fails, before the
                // IOException reaches the catch below.
                is.close();
            }
            String json = writer.toString();
            res = gson.fromJson(json, typeOfT);
        } catch (IOException e) {
            // A missing or unreadable asset is printed and yields null.
            e.printStackTrace();
        }

        return res;
    }

    public static <K> K convert(Class<K> clazz, final Context context, String fileName) {
        final Gson gson = new GsonBuilder().create();
        K res = null;
        try {
            AssetManager am = context.getAssets();
            InputStream is = am.open(fileName);
            Writer writer = new StringWriter();
            try {
                IOUtils.copy(is, writer, "UTF-8");
            } finally {
                is.close();
            }
            String json = writer.toString();
            // Here the class argument gives Gson the target type directly.
            res = gson.fromJson(json, clazz);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return res;
    }
}
