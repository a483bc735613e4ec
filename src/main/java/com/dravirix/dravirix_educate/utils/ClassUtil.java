package com.dravirix.dravirix_educate.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads the view model class that a screen names as the first type argument of its base class.
 */
public class ClassUtil {

    @SuppressWarnings("unchecked")
    public static <VM> Class<VM> getViewModel(Object screen) {
        Class<?> cls = screen.getClass();
        // Walks up to the first parameterized base class, so a subclass of a screen still finds
        // its view model.
        while (cls != null && !(cls.getGenericSuperclass() instanceof ParameterizedType)) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            return null;
        }
        Type arg = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
        // Null when the first argument is not a plain class, such as a type variable.
        return arg instanceof Class ? (Class<VM>) arg : null;
    }
}
