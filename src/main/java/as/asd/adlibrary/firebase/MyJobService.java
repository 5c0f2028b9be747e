/*
 * Job service for the job scheduled by MyFirebaseMessagingService; both overrides return false,
 * and a(...) only logs.
 */
package as.asd.adlibrary.firebase;

import android.util.Log;

import com.firebase.jobdispatcher.r;
import com.firebase.jobdispatcher.s;

public class MyJobService extends s {
    @Override
    public boolean a(r job) {
        Log.d("MyJobService", "Performing long running task in scheduled job");
        // TODO(developer): add long running task here.
        return false;
    }

    @Override
    public boolean b(r job) {
        return false;
    }
}
