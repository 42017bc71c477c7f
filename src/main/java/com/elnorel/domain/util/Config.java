/*
 * Runtime-retained method annotation whose value is the key that ConfigurationUtil matches against
 * each Configuration's key.
 */
package com.elnorel.domain.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Config {

    String value();
    Class type();

}
