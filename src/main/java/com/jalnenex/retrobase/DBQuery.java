package com.jalnenex.retrobase;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Method which actually performs query to DB.*/
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.SOURCE)
public @interface DBQuery {
    /**
     * Has no default, so every use of this annotation must supply a value.
     */
    String value();
}
