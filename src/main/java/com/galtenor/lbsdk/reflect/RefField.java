/*
 * Wraps a field that RefClass.load made accessible and reads its value from a receiver, rethrowing
 * any failure unchecked.
 */
package com.galtenor.lbsdk.reflect;

import java.lang.reflect.Field;

public class RefField<T> {
    private final Field field;

    RefField(Field field) {
        this.field = field;
    }

    @SuppressWarnings("unchecked")
    public T get(Object receiver) {
        try {
            return (T) field.get(receiver);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
