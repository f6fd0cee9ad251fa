package com.galtenor.lbsdk.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class RefClass {
    /**
     * Loads className and fills each static Ref* field of holder with a handle on the declared
     * member that its annotation names. A class that isn't there gives null and leaves every
     * handle null; a member that isn't there leaves only its own handle null.
     */
    public static Class load(Class holder, String className) {
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
        for (Field field : holder.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            try {
                Object handle = handle(clazz, field);
                if (handle != null) {
                    field.setAccessible(true);
                    field.set(null, handle);
                }
            } catch (ReflectiveOperationException e) {
                // The member isn't there: its handle stays null.
            }
        }
        return clazz;
    }

    private static Object handle(Class<?> clazz, Field field) throws ReflectiveOperationException {
        Class<?> type = field.getType();
        if (type == RefField.class) {
            Field member = clazz.getDeclaredField(field.getAnnotation(FieldName.class).name());
            member.setAccessible(true);
            return new RefField<Object>(member);
        }
        MethodSignature signature = field.getAnnotation(MethodSignature.class);
        if (type == RefConstructor.class) {
            Constructor<?> member = clazz.getDeclaredConstructor(signature.params());
            member.setAccessible(true);
            return new RefConstructor<Object>(member);
        }
        if (type == RefMethod.class || type == RefStaticMethod.class) {
            Method member = clazz.getDeclaredMethod(signature.name(), signature.params());
            member.setAccessible(true);
            return type == RefMethod.class ? new RefMethod<Object>(member) : new RefStaticMethod<Object>(member);
        }
        return null;
    }
}
