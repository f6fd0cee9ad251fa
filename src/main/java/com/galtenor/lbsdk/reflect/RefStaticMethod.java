/*
 * Calls a static method through a RefMethod with a null receiver, which Method.invoke ignores for
 * static methods.
 */
package com.galtenor.lbsdk.reflect;

import java.lang.reflect.Method;

public class RefStaticMethod<T> {
    private final RefMethod<T> method;

    RefStaticMethod(Method method) {
        this.method = new RefMethod<T>(method);
    }

    public T call(Object... args) {
        return method.call(null, args);
    }
}
