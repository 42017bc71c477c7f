/*
 * Runtime retention lets Retrofit find this annotation by reflection, and RestMethod makes it
 * issue a DELETE with a body.
 */
package com.elnorel.data.net;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import retrofit.http.RestMethod;

/**
 * DELETE request that carries a body.
 */
@Retention(RetentionPolicy.RUNTIME) @Target(ElementType.METHOD)
@RestMethod(value = "DELETE", hasBody = true)
@Documented
public @interface QuizzlerDELETE {
    String value();
}
