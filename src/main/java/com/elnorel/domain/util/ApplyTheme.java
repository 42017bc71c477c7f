/*
 * Runtime-retained annotation for fields that carries one of three theme types, DEFAULT when the
 * element is left unset.
 */
package com.elnorel.domain.util;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplyTheme {

    public enum Type {
        PARENT,
        DEFAULT,
        BORDERED
    }

    public Type type() default Type.DEFAULT;

}
