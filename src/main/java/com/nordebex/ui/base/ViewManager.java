package com.nordebex.ui.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity stack. Every base activity adds itself while it lives; a multi-page flow also
 * registers its pages with addAct, so that they can be closed together when the flow ends.
 */
public class ViewManager {

    private static final ViewManager INSTANCE = new ViewManager();
    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> flow = new ArrayList<>();

    public static ViewManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void finishActivity(Activity activity) {
        activities.remove(activity);
        flow.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void addAct(Activity activity) {
        flow.add(activity);
    }

    /**
     * Closes every page the flow registered.
     */
    public void findActivitys() {
        for (Activity activity : new ArrayList<>(flow)) {
            activity.finish();
        }
        flow.clear();
    }

    /**
     * Closes the last count pages the flow registered.
     */
    public void finishActivity(int count) {
        for (int i = 0; i < count && !flow.isEmpty(); i++) {
            flow.remove(flow.size() - 1).finish();
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
        flow.clear();
    }

    public void exitApp(Context context) {
        finishAllActivity();
    }
}
