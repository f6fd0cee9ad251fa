package com.galtenor.lbsdk.reflect;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the declared method that a RefMethod or RefStaticMethod handle stands for, or, with the
 * empty name on a RefConstructor, the constructor taking these params.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MethodSignature {
    String name();

    Class<?>[] params();
}
