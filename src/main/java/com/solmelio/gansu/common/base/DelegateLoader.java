/*
 * Walks every class name in the app's own code file and keeps those under the given package. It
 * loads and initializes each of them and returns a new instance of every concrete class that is
 * assignable to the type. Failures are logged and skipped, so the list may be partial or empty,
 * but it is never null.
 */
package com.solmelio.gansu.common.base;

import android.content.Context;

import com.solmelio.gansu.common.util.LogUtils;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import dalvik.system.DexFile;

/**
 * Finds the classes of a package in the app's dex that implement a type, and makes one instance of
 * each through its no-argument constructor.
 */
public class DelegateLoader {

    public static <T> List<T> load(Context context, Class<T> type, String packageName) {
        List<T> result = new ArrayList<>();
        try {
            DexFile dexFile = new DexFile(context.getPackageCodePath());
            try {
                Enumeration<String> entries = dexFile.entries();
                while (entries.hasMoreElements()) {
                    String name = entries.nextElement();
                    // The trailing dot keeps a sibling such as com.a.bx out when com.a.b is asked
                    // for, while subpackages such as com.a.b.c still match.
                    if (!name.startsWith(packageName + ".")) {
                        continue;
                    }
                    try {
                        // Initialize is true, so the static initializer of every class under the
                        // package runs, even for classes that are then not kept.
                        Class<?> clazz = Class.forName(name, true, context.getClassLoader());
                        if (type.isAssignableFrom(clazz) && !clazz.isInterface() && !Modifier.isAbstract(clazz.getModifiers())) {
                            // The instance comes from the no-argument constructor. A class without
                            // an accessible one throws here and is only logged.
                            result.add(type.cast(clazz.newInstance()));
                        }
                    } catch (Exception e) {
                        LogUtils.e("DelegateLoader", "load " + name + ": " + e.getMessage());
                    }
                }
            } finally {
                dexFile.close();
            }
        } catch (Exception e) {
            LogUtils.e("DelegateLoader", "load " + packageName + ": " + e.getMessage());
        }
        return result;
    }
}
