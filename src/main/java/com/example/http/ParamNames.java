/*
 * Marks fields with a string value; runtime retention lets reflection read that value while the
 * app runs.
 */
package com.example.http;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
// 网络请求参数
public @interface ParamNames {
    String value();

}
