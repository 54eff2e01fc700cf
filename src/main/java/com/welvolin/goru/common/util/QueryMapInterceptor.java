/*
 * Single-method callback that is handed a map of query parameters keyed by name, which it can read
 * or change in place.
 */
package com.welvolin.goru.common.util;

import java.util.Map;

public interface QueryMapInterceptor {
    void intercept(Map<String, Object> map);
}
