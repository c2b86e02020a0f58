package com.brisaria.jst.mch;

import com.brisaria.jst.backend.Backend;

import io.reactivex.rxjava3.core.Observable;

import android.os.Looper;

import java.nio.file.Paths;
import java.util.concurrent.atomic.AtomicReference;

import static org.robolectric.Shadows.shadowOf;

/** The backend replacement for the tests: started once, its data loaded afresh for each test. */
public final class TestBackend {

    private static Backend backend;

    private TestBackend() {
    }

    /** The running replacement, with the app's settings pointed at it and its data reset. */
    public static synchronized Backend start() throws Exception {
        if (backend == null) {
            backend = new Backend(0, Paths.get("stubs/backend-data.json"), System.out);
        } else {
            backend.reset();
        }
        // Each Robolectric sandbox (another graphics mode makes another) has its own replacement:
        // the settings are this one's again.
        System.getProperties().putAll(backend.settings());
        return backend;
    }

    /**
     * Starts the replacement unless the app is already pointed at a backend (the start command
     * starts its own): the app's Retrofit keeps the address it first reads.
     */
    public static synchronized void ensureRunning() throws Exception {
        if (System.getProperty("jst.api") == null) {
            start();
        }
    }

    /** Runs the main looper until the observable answers; returns its value or its error. */
    public static Object await(Observable<?> observable) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        long end = System.currentTimeMillis() + 10000;
        while (result.get() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result.get();
    }
}
