/*
 * Shared wait helper for tests whose work finishes on other threads and posts results back to the
 * main looper.
 */
package com.zalrerex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

public final class LooperWait {
    private LooperWait() {
    }

    /** Idles the main looper until the condition holds, 30 s at most. */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // Checks the condition first, so it returns at once if the condition already holds. Each
        // pass drains posted main-looper work and then sleeps 20 ms of real time, and 1500 passes
        // give the 30 s bound.
        for (int i = 0; i < 1500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the bound runs out, this fails the test with an assertion error.
        assertTrue(condition.getAsBoolean());
    }
}
