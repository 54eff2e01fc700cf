/*
 * Runtime-kept injection qualifier: a marked binding satisfies only likewise-marked injection
 * points.
 */
package com.welvolin.goru.common.annotation;

import java.lang.annotation.Retention;

import javax.inject.Qualifier;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Qualifier
@Retention(RUNTIME)
public @interface ForCityTour {
}
