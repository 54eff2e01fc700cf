/*
 * Fetches the app's ObjectGraph through Context.getSystemService under a private service name, and
 * lets callers test whether a requested name is that name.
 */
package com.welvolin.goru.data;

import android.content.Context;

import dagger.ObjectGraph;

/** Provides easy access to {@link ObjectGraph}. */
public class Injector {
    private static final String INJECTOR_SERVICE = "com.welvolin.goru.injector";

    public static ObjectGraph obtain(Context context) {
        return (ObjectGraph) context.getSystemService(INJECTOR_SERVICE);
    }

    public static boolean matchesService(String name) {
        return INJECTOR_SERVICE.equals(name);
    }

    private Injector() {
        // Holds only static methods; the constructor throws even if it is reached by reflection.
        throw new AssertionError("No instances.");
    }
}
