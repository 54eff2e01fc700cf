// Stand-in for Firebase Cloud Messaging (not served): RemoteMessage, a push message with a data
// map and an optional notification (title/body). Made with the Builder, or from a Bundle / Intent
// extras using these keys (what FirebaseMessagingService's stand-in reads from a started Intent):
//   "from"                String  sender
//   "message_id"          String  message id
//   "notification_title"  String  notification title  } a notification exists when
//   "notification_body"   String  notification body   } either of these is present
//   any other String extra         one entry of the data map
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    public static final String KEY_FROM = "from";
    public static final String KEY_MESSAGE_ID = "message_id";
    public static final String KEY_NOTIFICATION_TITLE = "notification_title";
    public static final String KEY_NOTIFICATION_BODY = "notification_body";

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    private final String from;
    private final String to;
    private final String messageId;
    private final Map<String, String> data;
    private final Notification notification;

    private RemoteMessage(String from, String to, String messageId, Map<String, String> data,
                          Notification notification) {
        this.from = from;
        this.to = to;
        this.messageId = messageId;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
        this.notification = notification;
    }

    /** A message from the keys described at the top of this file. */
    public RemoteMessage(Bundle bundle) {
        Map<String, String> map = new LinkedHashMap<>();
        String title = null;
        String body = null;
        String sender = null;
        String id = null;
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (!(value instanceof String)) {
                    continue;
                }
                String s = (String) value;
                switch (key) {
                    case KEY_FROM: sender = s; break;
                    case KEY_MESSAGE_ID: id = s; break;
                    case KEY_NOTIFICATION_TITLE: title = s; break;
                    case KEY_NOTIFICATION_BODY: body = s; break;
                    default: map.put(key, s); break;
                }
            }
        }
        this.from = sender;
        this.to = null;
        this.messageId = id;
        this.data = Collections.unmodifiableMap(map);
        this.notification = title != null || body != null ? new Notification(title, body) : null;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public Map<String, String> getData() {
        return data;
    }

    /** The notification part, or null for a data-only message. */
    public Notification getNotification() {
        return notification;
    }

    /** The message as a Bundle with the keys described at the top of this file. */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : data.entrySet()) {
            bundle.putString(e.getKey(), e.getValue());
        }
        if (from != null) {
            bundle.putString(KEY_FROM, from);
        }
        if (messageId != null) {
            bundle.putString(KEY_MESSAGE_ID, messageId);
        }
        if (notification != null) {
            if (notification.getTitle() != null) {
                bundle.putString(KEY_NOTIFICATION_TITLE, notification.getTitle());
            }
            if (notification.getBody() != null) {
                bundle.putString(KEY_NOTIFICATION_BODY, notification.getBody());
            }
        }
        return bundle;
    }

    public static final class Builder {
        private final String to;
        private String from;
        private String messageId;
        private final Map<String, String> data = new LinkedHashMap<>();
        private Notification notification;

        public Builder(String to) {
            this.to = to;
        }

        public Builder setFrom(String from) {
            this.from = from;
            return this;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> newData) {
            data.clear();
            data.putAll(newData);
            return this;
        }

        public Builder clearData() {
            data.clear();
            return this;
        }

        public Builder setNotification(String title, String body) {
            notification = new Notification(title, body);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(from, to, messageId, data, notification);
        }
    }
}
