/*
 * Hands a request to an Activity's UI thread and blocks for its outcome: the request method resets
 * semaphore d and status g, posts the work, waits for a permit, and counts any g other than 2 as
 * started. Lock e guards f, g, h and i, and a, b and c forward layout, pause and resume calls to f
 * when it is set.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.ReentrantLock;

final class I1 {
    H1 c;
    UnityPlayer a = null;
    Context b = null;
    final Semaphore d = new Semaphore(0);
    final ReentrantLock e = new ReentrantLock();
    A1 f = null;
    /**
     * Status read by the request method; it is reset to 2 before each request, and a value of 2
     * afterwards means the call returns false.
     */
    int g = 2;
    private boolean h = false;
    boolean i = false;

    public final void a() {
        e.lock();
        A1 videoView = this.f;
        if (videoView != null) {
            videoView.updateVideoLayout();
        }
        e.unlock();
    }

    public final boolean a(Context context, String path, int backgroundColor, int controlMode, int scalingMode,
            boolean isUrl, long offset, long length, H1 listener) {
        this.e.lock();
        this.c = listener;
        this.b = context;
        d.drainPermits();
        g = 2;
        runOnUiThread(new D1(this, path, backgroundColor, controlMode, scalingMode, isUrl, offset, length));
        boolean started = false;
        try {
            // wait for the UI thread to report the result
            this.e.unlock();
            if (context instanceof Activity) {
                d.acquire();
            }
            this.e.lock();
            if (g != 2) {
                started = true;
            }
        } catch (InterruptedException ignored) {
            this.e.lock();
        }
        runOnUiThread(new E1(this));
        runOnUiThread(started && g != 3 ? new F1(this) : new G1(this));
        this.e.unlock();
        return started;
    }

    public I1(UnityPlayer player) {
        this.a = player;
    }

    public final void b() {
        e.lock();
        A1 videoView = this.f;
        if (videoView != null) {
            if (g == 0) {
                videoView.cancelOnPrepare();
            } else if (i && !(h = videoView.a())) {
                this.f.pause();
            }
        }
        e.unlock();
    }

    public final void c() {
        e.lock();
        A1 videoView = this.f;
        if (videoView != null && i && !h) {
            videoView.start();
        }
        e.unlock();
    }

    public void runOnUiThread(Runnable runnable) {
        Context context = this.b;
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(runnable);
        } else {
            y.Log(5, "Not running from an Activity; Ignoring execution request...");
        }
    }
}
