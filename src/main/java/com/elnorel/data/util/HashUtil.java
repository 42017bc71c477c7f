/*
 * Appends a shared timestamp to a URL as a query parameter, renewing it only after more than ten
 * seconds, so URLs built within that window carry the same value.
 */
package com.elnorel.data.util;

import android.util.Log;

public class HashUtil {
    public static long TIME = System.currentTimeMillis();

    public static String addHash(String url) {
        if((System.currentTimeMillis() - TIME) > 10000) {
            TIME = System.currentTimeMillis();
        }
        String hashed = url + "?timestamp=" + TIME;
        Log.i("timestamp",hashed);
        return hashed;
    }
}
