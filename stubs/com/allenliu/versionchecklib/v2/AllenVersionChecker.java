/*
 * One shared instance tracks missions in a synchronized list; cancelAllMission clears that list
 * and ignores its context.
 */
package com.allenliu.versionchecklib.v2;

import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the version-check library's AllenVersionChecker (not served): starts update checks
 * and keeps the ones under way, which cancelAllMission ends.
 */
public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private final List<DownloadBuilder> missions = new ArrayList<>();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }

    public synchronized void cancelAllMission(Context context) {
        missions.clear();
    }

    public synchronized void start(DownloadBuilder mission) {
        missions.add(mission);
    }

    public synchronized void finish(DownloadBuilder mission) {
        missions.remove(mission);
    }

    public synchronized boolean isRunning(DownloadBuilder mission) {
        return missions.contains(mission);
    }
}
