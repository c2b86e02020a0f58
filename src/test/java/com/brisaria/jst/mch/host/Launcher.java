package com.brisaria.jst.mch.host;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app under Robolectric as Android would (the manifest's Application, then
 * the launcher activity) and reads steps from standard input, one a line. After each step it
 * prints the current activity and the visible texts of the topmost window. The machine has no
 * GPS: the device's LocationManager is given a fixed position (Beijing, Tiananmen), which the
 * host hands to each request for a fix.
 */
public class Launcher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(Device.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public static class Device {
        @Test
        public void run() throws Exception {
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(39.908722);
            here.setLongitude(116.397499);
            LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
            Host host = new Host();
            host.launch();
            System.out.print(host.report());
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                if (line.isBlank() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                try {
                    host.step(line);
                } catch (RuntimeException e) {
                    System.out.println("  step failed: " + e.getMessage());
                }
                System.out.print(host.report());
            }
        }
    }
}
