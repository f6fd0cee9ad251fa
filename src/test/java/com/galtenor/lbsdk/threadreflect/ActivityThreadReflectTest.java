/*
 * Checks under Robolectric that ActivityThreadReflect's handles reach the platform's own
 * ActivityThread, and that a class which fails to load leaves only its own holder's handles null.
 */
package com.galtenor.lbsdk.threadreflect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;

import com.galtenor.lbsdk.threadreflect.ActivityThreadReflect.CreateServiceDataRef;
import com.galtenor.lbsdk.threadreflect.ActivityThreadReflect.PackageInfoRef.ServiceDispatcherRef;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityThreadReflectTest {
    @Test
    public void answersTheRealActivityThread() {
        Object activityThread = ActivityThreadReflect.getActivityThread();
        assertSame(ActivityThread.currentActivityThread(), activityThread);
        assertSame(ActivityThread.currentActivityThread().getApplicationThread(), ActivityThreadReflect.getApplicationThread());
        assertEquals("com.solbelor.message", ActivityThreadReflect.getProcessName());

        // mainHandler is read as a field handle from the ActivityThread instance, and the
        // handler's looper must be the main looper.
        Handler mainHandler = ActivityThreadReflect.mainHandler.get(activityThread);
        assertSame(Looper.getMainLooper(), mainHandler.getLooper());
    }

    @Test
    public void aClassThatIsNotThereLeavesOnlyItsOwnHandlesNull() {
        // The service-dispatcher class is expected not to load, so load returns null and fills
        // none of that holder's handles, while CreateServiceDataRef, a separate holder, keeps its
        // handles set.
        assertNull(ServiceDispatcherRef.serviceDispatcherClass);
        assertNull(ServiceDispatcherRef.serviceDispatcher);
        assertNull(ServiceDispatcherRef.iServiceConnection);
        assertNotNull(CreateServiceDataRef.info);
        assertNotNull(CreateServiceDataRef.token);
    }
}
