// Stand-in for the job dispatcher (not served): schedules a job by starting its service at once.
package com.firebase.jobdispatcher;

import android.content.Intent;

public class e {
    private final g driver;

    public e(g driver) {
        this.driver = driver;
    }

    public Job.Builder a() {
        return new Job.Builder();
    }

    public int a(Job job) {
        driver.context.startService(new Intent(driver.context, job.service).putExtra("tag", job.tag));
        return 0; // scheduled
    }
}
