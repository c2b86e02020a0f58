/*
 * Keeps a static reference to the running application and tracks the current activity through
 * lifecycle callbacks. getNowTopContext falls back to the application when no activity is tracked.
 */
package com.nordebex.ui.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Application base of the ui library: keeps the running instance and the activity now on top.
 */
public class BaseApplication extends Application {

    private static BaseApplication ins;
    private Activity topActivity;

    public static BaseApplication getIns() {
        return ins;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // ins is only set here, so getIns returns null until the application's onCreate has run.
        ins = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // An activity becomes top both when it is created and when it resumes.
                topActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the tracked activity clears the field. Pressing back from B to A resumes A
                // before B is destroyed, so A stays top.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }
        });
    }

    /**
     * The activity on top, or the application itself when none is.
     */
    public Context getNowTopContext() {
        // An activity is returned when one is tracked, so callers may receive either kind of
        // Context.
        return topActivity != null ? topActivity : this;
    }
}
