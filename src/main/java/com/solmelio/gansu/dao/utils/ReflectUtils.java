package com.solmelio.gansu.dao.utils;

import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ReflectUtils {

    /**
     * The (Context, view) constructor of the presenter class that a screen names as the first type
     * argument of its generic base class, or null if there is none.
     */
    public static Constructor reflectConstructor(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) continue;
            Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (!(arg instanceof Class)) continue;
            for (Constructor<?> constructor : ((Class<?>) arg).getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                if (params.length == 2 && params[0].isAssignableFrom(Context.class)
                        && params[1].isAssignableFrom(cls)) {
                    return constructor;
                }
            }
        }
        return null;
    }
}
