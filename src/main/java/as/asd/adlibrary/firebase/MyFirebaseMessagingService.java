/*
 * Logs each RemoteMessage passed to a(...) and, when its b() collection is non-empty, has
 * scheduleJob build a job for MyJobService under the tag "my-job-tag" and hand it to a dispatcher
 * built around this service.
 */
package as.asd.adlibrary.firebase;

import android.util.Log;

import com.firebase.jobdispatcher.e;
import com.firebase.jobdispatcher.g;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = "MyFirebaseMsgService";

    public void a(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.a());

        // Check if message contains a data payload.
        if (remoteMessage.b().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.b());
            // Only a non-empty b() schedules a job; a message that carries just c() is logged and
            // schedules nothing.
            scheduleJob();
        }

        // Check if message contains a notification payload.
        if (remoteMessage.c() != null) {
            // c() is null-checked first, because calling a() on a null result would throw.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.c().a());
        }
    }

    private void scheduleJob() {
        // [START dispatch_job]
        e dispatcher = new e(new g(this));
        dispatcher.a(dispatcher.a()
                .a(MyJobService.class)
                .a("my-job-tag")
                .j());
        // [END dispatch_job]
    }
}
