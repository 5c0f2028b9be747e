// Stand-in for Firebase's push service (not served): a start intent's extras become a RemoteMessage
// ("from" the sender, "notification" the body, other string extras the data).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import java.util.HashMap;
import java.util.Map;

public abstract class FirebaseMessagingService extends Service {
    public abstract void a(RemoteMessage message);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        Map<String, String> data = new HashMap<>();
        String from = null, body = null;
        if (extras != null) {
            from = extras.getString("from");
            body = extras.getString("notification");
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (!key.equals("from") && !key.equals("notification") && value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
        // Runs on the main thread here; Firebase delivers messages on a background thread.
        a(new RemoteMessage(from, data, body));
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
