/*
 * Gives reflective access to the hidden android.app.ActivityThread of the current process and to a
 * few of its nested classes. Each annotated static Ref field names a hidden method, field or
 * constructor of the class loaded just above it, and callers pass the instance from
 * getActivityThread as the receiver. getActivityThread caches that instance once found. The
 * application thread and process name accessors both go through it, so the first call in a process
 * decides which path finds the instance.
 */
package com.galtenor.lbsdk.threadreflect;

import android.content.Context;
import android.content.ServiceConnection;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.galtenor.lbsdk.reflect.FieldName;
import com.galtenor.lbsdk.reflect.MethodSignature;
import com.galtenor.lbsdk.reflect.RefClass;
import com.galtenor.lbsdk.reflect.RefConstructor;
import com.galtenor.lbsdk.reflect.RefField;
import com.galtenor.lbsdk.reflect.RefMethod;
import com.galtenor.lbsdk.reflect.RefStaticMethod;

import java.util.List;

public class ActivityThreadReflect {
    /**
     * Loaded by its fully qualified name, so every member reference below depends on this class
     * existing in the running framework.
     */
    public static Class activityThreadClass = RefClass.load(ActivityThreadReflect.class, "android.app.ActivityThread");
    @FieldName(name = "mH")
    public static RefField<Handler> mainHandler;
    @MethodSignature(name = "currentActivityThread", params = {})
    private static RefStaticMethod<Object> currentActivityThread;
    /**
     * Cached result shared by getActivityThread and the runnable posted in createActivityThread;
     * once it is non-null it is returned without further reflection.
     */
    private static Object activityThread = null;
    @MethodSignature(name = "getApplicationThread", params = {})
    public static RefMethod<Object> applicationThread;
    @MethodSignature(name = "getProcessName", params = {})
    public static RefMethod<String> processName;
    @FieldName(name = "mBoundApplication")
    public static RefField<Object> boundApplication;

    /**
     * Looks the instance up twice: first with the static currentActivityThread call, then by
     * retrying from the main looper if that returned null. Holding the class lock keeps concurrent
     * first callers from both running the lookup. A null result is not cached, so the next call
     * tries again.
     */
    public static Object getActivityThread() {
        synchronized (ActivityThreadReflect.class) {
            if (activityThread == null) {
                activityThread = currentActivityThread.call(null);
                if (activityThread == null) {
                    activityThread = createActivityThread();
                }
            }
            return activityThread;
        }
    }

    public static Object getApplicationThread() {
        Object activityThread = getActivityThread();
        return applicationThread.call(activityThread, null);
    }

    public static String getProcessName() {
        Object activityThread = getActivityThread();
        return processName.call(activityThread, null);
    }

    // Queries the activity thread on the main looper; off the main thread, waits up to 300 ms for the result.
    private static Object createActivityThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        final Object lock = new Object();
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    activityThread = currentActivityThread.call(null);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    synchronized (lock) {
                        lock.notify();
                    }
                }
            }
        });
        // On the main thread the posted runnable cannot run until this method returns, so there is
        // no wait and the result is whatever activityThread already holds, possibly null; the
        // runnable may fill the cache later.
        if (activityThread == null && Looper.getMainLooper() != Looper.myLooper()) {
            synchronized (lock) {
                try {
                    lock.wait(300);
                } catch (InterruptedException e) {
                }
            }
        }
        return activityThread;
    }

    public static class AppBindDataRef {
        public static Class appBindDataClass = RefClass.load(AppBindDataRef.class, "android.app.ActivityThread$AppBindData");
        @FieldName(name = "providers")
        public static RefField<List> providers;
    }

    public static class CreateServiceDataRef {
        public static Class createServiceDataClass = RefClass.load(CreateServiceDataRef.class, "android.app.ActivityThread$CreateServiceData");
        @FieldName(name = "info")
        public static RefField<ServiceInfo> info;
        @FieldName(name = "token")
        public static RefField<IBinder> token;
    }

    public static class PackageInfoRef {
        public static class ServiceDispatcherRef {
            public static Class serviceDispatcherClass = RefClass.load(ServiceDispatcherRef.class, "android.app.ActivityThread$PackageInfo$ServiceDispatcher");
            @MethodSignature(name = "", params = {ServiceConnection.class, Context.class, Handler.class, int.class})
            public static RefConstructor<Object> serviceDispatcher;

            @MethodSignature(name = "getIServiceConnection", params = {})
            public static RefMethod<Object> iServiceConnection;
        }
    }
}
