/*
 * Packs repeated values for one query key into a single map entry.
 */
package com.welvolin.goru.common.util;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QueryMapUtil {

    /**
     * The values are joined so the text can follow "key=": key "tag" with values a and b gives
     * "a&tag=b". One value is stored as is, and an empty list gives an empty map.
     */
    public static Map<String, Object> getPathMap(String key, List<String> queryValues) {
        Map<String, Object> queryMap = new HashMap<>();

        for (String queryValue : queryValues) {
            String value;
            if (queryMap.containsKey(key)) {
                value = (String) queryMap.get(key);
                value += ("&" + key + "=" + queryValue);
            }else {
                value = queryValue;
            }

            queryMap.put(key, value);
        }

        return queryMap;
    }
}
