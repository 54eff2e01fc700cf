// Stand-in for Firebase Cloud Messaging (not served): RemoteMessage, a push message with a data
// map and an optional notification (body). Made from Intent extras using these keys (what
// FirebaseMessagingService's stand-in reads from a started Intent):
//   "from"                String  sender
//   "notification_body"   String  notification body (a notification exists when present)
//   any other String extra         one entry of the data map
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    static final String KEY_FROM = "from";
    public static final String KEY_NOTIFICATION_BODY = "notification_body";

    public static final class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** A message from the keys described at the top of this file. */
    RemoteMessage(Bundle bundle) {
        Map<String, String> map = new LinkedHashMap<>();
        String body = null;
        String sender = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                String s = (String) value;
                switch (key) {
                    case KEY_FROM: sender = s; break;
                    case KEY_NOTIFICATION_BODY: body = s; break;
                    // Reserved keys such as google.* or collapse_key stay in the data map here,
                    // unlike the library, which leaves them out.
                    default: map.put(key, s); break;
                }
            }
        }
        this.from = sender;
        this.data = Collections.unmodifiableMap(map);
        this.notification = body != null ? new Notification(body) : null;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }
}
