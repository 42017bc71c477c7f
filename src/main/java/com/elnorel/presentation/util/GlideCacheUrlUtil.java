/*
 * Makes Glide's cache key the URL cut right after the first image extension it finds, or before
 * the query string when no extension is present. URLs that differ only in their query parameters
 * therefore share one cached image.
 */
package com.elnorel.presentation.util;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * Glide provides an override mechanism to control image key generation
 */
public class GlideCacheUrlUtil extends GlideUrl {

    public GlideCacheUrlUtil(String url) {
        super(url);
    }

    @Override
    public String getCacheKey() {
        String cacheString = toStringUrl();

        // Checks extensions in a fixed order and cuts at the first occurrence: "img/a.png?t=5"
        // gives "img/a.png". A URL with neither an extension nor "?" is used whole.
        if (cacheString.contains(".png")) {
            cacheString = cacheString.substring(0, cacheString.indexOf(".png")) + ".png";
        } else if (cacheString.contains(".PNG")) {
            cacheString = cacheString.substring(0, cacheString.indexOf(".PNG")) + ".PNG";
        } else if (cacheString.contains(".jpg")) {
            cacheString = cacheString.substring(0, cacheString.indexOf(".jpg")) + ".jpg";
        } else if (cacheString.contains(".JPG")) {
            cacheString = cacheString.substring(0, cacheString.indexOf(".JPG")) + ".JPG";
        } else if (cacheString.contains(".jpeg")) {
            cacheString = cacheString.substring(0, cacheString.indexOf(".jpeg")) + ".jpeg";
        } else if (cacheString.contains(".JPEG")) {
            cacheString = cacheString.substring(0, cacheString.indexOf(".JPEG")) + ".JPEG";
        } else if (cacheString.contains("?")) {
            cacheString = cacheString.substring(0, cacheString.indexOf("?"));
        }

        return cacheString;
    }
}
