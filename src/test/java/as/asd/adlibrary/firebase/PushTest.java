/*
 * Runs the messaging service in Robolectric with a crafted intent and checks which service it
 * starts. A message with a data extra starts MyJobService tagged "my-job-tag", and that job then
 * stops itself. A message that has only a notification extra starts nothing.
 */
package as.asd.adlibrary.firebase;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Builds and creates the messaging service, delivers one start command, then takes the next
     * started-service intent from the application's shadow; null means nothing was started.
     */
    private static Intent push(Intent i) {
        Robolectric.buildService(MyFirebaseMessagingService.class, i).create().startCommand(0, 1);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    }

    @Test
    public void dataMessageSchedulesJobThatRunsAndStops() {
        Intent job = push(new Intent().putExtra("from", "sender").putExtra("key", "value"));
        assertEquals(MyJobService.class.getName(), job.getComponent().getClassName());
        assertEquals("my-job-tag", job.getStringExtra("tag"));
        // The job service is run with the very intent that was started, so it sees the same tag
        // extra.
        ServiceController<MyJobService> c = Robolectric.buildService(MyJobService.class, job).create().startCommand(0, 1);
        assertTrue(shadowOf(c.get()).isStoppedBySelf());
    }

    @Test
    public void messageWithoutDataSchedulesNothing() {
        assertNull(push(new Intent().putExtra("from", "sender").putExtra("notification", "hi")));
    }
}
