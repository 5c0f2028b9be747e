// Stand-in for the job dispatcher's job service (not served): a start runs the job.
package com.firebase.jobdispatcher;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class s extends Service {
    public abstract boolean a(r job);

    public abstract boolean b(r job);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!a(new r(intent.getStringExtra("tag")))) stopSelf(startId); // false: no work left
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
