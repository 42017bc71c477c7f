/*
 * Copies the fields of a user-profile JSONObject into the FacebookCredential passed in, mutating
 * and returning that same instance. Nested objects are read with getJSONObject inside one try
 * block. Plain fields go through getString and getInteger, which swallow their own JSONExceptions
 * and fall back to "" or null.
 */
package com.elnorel.presentation.util;

import android.util.Log;

import com.elnorel.domain.entity.FacebookCredential;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookUtil {
    /**
     * Map json object response to facebookfield domain
     */
    public static FacebookCredential map(JSONObject jsonObject, FacebookCredential facebookField) {
        Log.i("map", jsonObject.toString());
        // A JSONException from getJSONObject for age_range, picture or data ends the whole try, so
        // later fields stay unset. For example, a response without age_range sets none of the
        // fields.
        try {
            JSONObject ageJSONObject = jsonObject.getJSONObject("age_range");
            if (ageJSONObject != null) {
                // A missing or non-integer min or max becomes null rather than aborting the
                // mapping.
                Integer AgeMin = getInteger(ageJSONObject, "min");
                facebookField.setAgeMin(AgeMin);
                Integer AgeMax = getInteger(ageJSONObject, "max");
                facebookField.setAgeMax(AgeMax);
            }

            JSONObject pictureJSONObject = jsonObject.getJSONObject("picture");
            JSONObject dataJSONObject = pictureJSONObject.getJSONObject("data");
            // Missing string keys yield "", so none of the string fields can stop the mapping
            // partway.
            String pictureUrl = getString(dataJSONObject, "url");
            facebookField.setAvatarUrl(pictureUrl);

            String gender = getString(jsonObject, "gender");
            facebookField.setGender(gender);

            String locale = getString(jsonObject, "locale");
            facebookField.setLocale(locale);

            String email = getString(jsonObject, "email");
            facebookField.setFacebookEmail(email);

            String facebookId = getString(jsonObject, "id");
            facebookField.setFacebookId(facebookId);

            String link = getString(jsonObject, "link");
            facebookField.setFacebookTimeLineLink(link);

            String name = getString(jsonObject, "name");
            facebookField.setNickname(name);

            String firstName = getString(jsonObject, "first_name");
            facebookField.setFirstName(firstName);

            String lastName = getString(jsonObject, "last_name");
            facebookField.setLastName(lastName);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return facebookField;
    }

    /**
     * Get json string from json object, or an empty string if it is missing
     */
    public static String getString(JSONObject jsonObject, String key) {
        // The empty string is the result whenever getString throws, e.g. when the key is absent.
        String value = "";
        try {
            value = jsonObject.getString(key);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return value;
    }


    /**
     * Get json integer from json object, or null if it is missing
     */
    public static Integer getInteger(JSONObject jsonObject, String key) {
        // Boxed Integer, so a failed lookup can return null instead of a misleading 0.
        Integer value = null;
        try {
            value = jsonObject.getInt(key);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return value;
    }

}
