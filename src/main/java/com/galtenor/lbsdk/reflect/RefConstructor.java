/*
 * Wraps a constructor that RefClass.load made accessible and builds instances through it,
 * rethrowing any reflective failure as an unchecked RuntimeException.
 */
package com.galtenor.lbsdk.reflect;

import java.lang.reflect.Constructor;

public class RefConstructor<T> {
    private final Constructor<?> constructor;

    RefConstructor(Constructor<?> constructor) {
        this.constructor = constructor;
    }

    @SuppressWarnings("unchecked")
    public T newInstance(Object... args) {
        try {
            return (T) constructor.newInstance(args);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
