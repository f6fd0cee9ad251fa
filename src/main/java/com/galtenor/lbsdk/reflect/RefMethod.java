package com.galtenor.lbsdk.reflect;

import java.lang.reflect.Method;

public class RefMethod<T> {
    private final Method method;

    RefMethod(Method method) {
        this.method = method;
    }

    /**
     * A bare null for args calls a method that takes none.
     */
    @SuppressWarnings("unchecked")
    public T call(Object receiver, Object... args) {
        try {
            return (T) method.invoke(receiver, args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
