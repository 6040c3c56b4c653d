/*
 * Unlike CameraX, nothing here closes the surface or completes terminationFuture.
 */
package androidx.camera.core.impl;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for CameraX's DeferrableSurface, which no registry here serves: the surface counts, its
 * lock, use count, closed flag and termination future, and the count log.
 */
public class DeferrableSurface {
    public static final AtomicInteger TOTAL_COUNT = new AtomicInteger();
    public static final AtomicInteger USED_COUNT = new AtomicInteger();
    public final Object lock = new Object();
    public int useCount;
    public boolean closed;
    public final CompletableFuture<Void> terminationFuture = new CompletableFuture<>();

    public void printGlobalDebugCounts(int used, int total, String message) {
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + used + "](" + this + "}");
    }
}
