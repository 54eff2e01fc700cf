package com.welvolin.goru.data;

import dagger.internal.BindingsGroup;
import dagger.internal.ProvidesBinding;

import javax.inject.Named;

/**
 * The module adapters key their {@code @Named} bindings as Java 8 prints the annotation
 * ({@code @javax.inject.Named(value=x)}), while Dagger's reflective injection keys a field by the running JVM's text
 * (Java 9+ prints {@code @javax.inject.Named("x")}). {@link #alias} registers a binding under the running JVM's key
 * too, so classes injected by reflection find it.
 */
public final class NamedKeys {
  /**
   * This annotation's toString gives the running JVM's spelling, with NAME standing where the real
   * name goes.
   */
  @Named("NAME") private static Object sample;

  public static void alias(BindingsGroup map, String key, ProvidesBinding<?> binding) {
    String java8 = "@javax.inject.Named(value=";
    // For example, "@javax.inject.Named(value=api)/a.B" becomes "@javax.inject.Named(\"api\")/a.B"
    // on Java 9+.
    int end = key.indexOf(")/");
    // Keys that aren't Named, or that lack ")/", are left alone.
    if (!key.startsWith(java8) || end < 0) return;
    String jvm;
    try {
      jvm = NamedKeys.class.getDeclaredField("sample").getAnnotation(Named.class).toString()
          .replace("NAME", key.substring(java8.length(), end)) + key.substring(end + 1);
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
    // On Java 8 both spellings match, so no second binding is added.
    if (!jvm.equals(key)) {
      map.contributeProvidesBinding(jvm, binding);
    }
  }

  private NamedKeys() {
  }
}
