// Stand-in for a Firebase push message (not served): a() sender, b() data, c() notification or null.
package com.google.firebase.messaging;

import java.util.Map;

/**
 * The notification keeps only a body, unlike the library's, which also carries a title and other
 * fields.
 */
public class RemoteMessage {
    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    public RemoteMessage(String from, Map<String, String> data, String body) {
        this.from = from;
        this.data = data;
        notification = body == null ? null : new Notification(body);
    }

    public String a() {
        return from;
    }

    public Map<String, String> b() {
        return data;
    }

    public Notification c() {
        return notification;
    }

    public static class Notification {
        private final String body;

        Notification(String body) {
            this.body = body;
        }

        public String a() {
            return body;
        }
    }
}
