/*
 * Loads a class by name and picks the first public constructor whose parameter count matches and
 * whose parameter types accept each non-null argument. It keeps the created object for get() to
 * return.
 */
package com.zalrerex.common.utils;

import java.lang.reflect.Constructor;

/**
 * Small reflection helper: {@code reflect(className).newInstance(args).get()} creates an object
 * through the public constructor that takes the arguments given.
 */
public class ReflectUtils {
    private final Class<?> type;
    private Object object;

    private ReflectUtils(Class<?> type) {
        this.type = type;
    }

    public static ReflectUtils reflect(String className) throws ClassNotFoundException {
        return new ReflectUtils(Class.forName(className));
    }

    public ReflectUtils newInstance(Object... args) throws ReflectiveOperationException {
        // getConstructors gives no fixed order, so when two overloads accept the arguments, which
        // one runs is not fixed.
        for (Constructor<?> constructor : type.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == args.length && accepts(params, args)) {
                object = constructor.newInstance(args);
                return this;
            }
        }
        throw new NoSuchMethodException(type.getName() + " has no constructor for these arguments");
    }

    private static boolean accepts(Class<?>[] params, Object[] args) {
        for (int i = 0; i < params.length; i++) {
            // A null argument matches any parameter. A primitive parameter never matches a boxed
            // argument here, since isInstance is false for primitive classes.
            if (args[i] != null && !params[i].isInstance(args[i])) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("unchecked")
    public <T> T get() {
        return (T) object;
    }
}
