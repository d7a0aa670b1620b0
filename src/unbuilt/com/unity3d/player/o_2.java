/*
 * Manages a single video view on top of a UnityPlayer, with lock e guarding the shared state. The
 * long a overload posts creation of the view to the UI thread, then blocks on semaphore d until
 * the view's state callback reports. Afterwards it pauses the player and then either attaches the
 * view or tears it down with d() and resumes. The other methods take the lock to pause, start or
 * relayout the view. All UI work goes through runOnUiThread.
 */
package com.unity3d.player;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.Semaphore;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

final class o_2
{
    public static interface a_2
    {
        public void a();
    }

    /**
     * Replaced on each start call; d() invokes it after the view is destroyed.
     */
    private a_2 c;
    /**
     * Guards f, g, h and i for both the caller thread and the state callback.
     */
    private final Lock e = new ReentrantLock();
    private Context b = null;
    /**
     * Starts with zero permits, so acquire waits for a release from the UI-side code.
     */
    private final Semaphore d = new Semaphore(0);
    /**
     * Holds the last reported state. A value of 2 means nothing started, 3 while attached triggers
     * teardown, and 0 does not wake the waiter.
     */
    private int g = 2;
    /**
     * Stores the result of f.a() taken when pausing; b() restarts only when it was false.
     */
    private boolean h = false;
    /**
     * Becomes true once the view is added to the player, and d() clears it.
     */
    private boolean i = false;
    private UnityPlayer a = null;
    private n_2 f = null;

    /**
     * In state 0 this cancels preparation. Otherwise, while attached, it records f.a() and pauses
     * unless that was true.
     */
    public final void a() {
        this.e.lock();
        if(f != null) {
            if(g == 0)
                f.CancelOnPrepare();
            else if (i) {
                h = f.a();
                if (!h) f.pause();
            }
        }
        this.e.unlock();
    }

    /**
     * Callers post this to the UI thread. It does nothing when no view exists, and notifies the
     * callback only after destroying the view.
     */
    private void d() {
        if(f != null) {
            a.removeViewFromPlayer(f);
            i = false;
            f.destroyPlayer();
            f = null;
            if (c != null)
                c.a();
        }
    }

    public final boolean a(final Context context, final String url, final int videoBg, final int controlMode, final int scaleMode, final boolean appearFromBackground, final long videoOffset, final long videoLength, final a_2 callback) {
        boolean started = false;
        this.e.lock();
        this.c = callback;
        this.b = context;
        // Clears leftover permits so that the wait below only returns on this call's own release.
        this.d.drainPermits();
        // If no callback changes this, the call returns false.
        this.g = 2;
        runOnUiThread(new Runnable() {
            public final void run() {
                if(f != null) {
                    // With a view already present, it releases while g is 2, so the caller returns
                    // false.
                    f_2.Log(5, "Video already playing");
                    g = 2;
                    d.release();
                }
                else {
                    f = new n_2(b, url, videoBg, controlMode, scaleMode, appearFromBackground, videoOffset, videoLength, new n_2.a_2() {
                        @Override
                        public final void a(int newState) {
                            o_2.this.e.lock();
                            o_2.this.g = newState;
                            // State 3 with the view attached posts teardown and a player resume.
                            if(o_2.this.g == 3 && o_2.this.i) {
                                o_2.this.runOnUiThread(new Runnable() {
                                    public final void run() {
                                        o_2.this.d();
                                        o_2.this.a.resume();
                                    }
                                });
                            }
                            // For example, a first reported state of 1 sets g to 1 and wakes the
                            // caller, which then returns true.
                            if(o_2.this.g != 0) o_2.this.d.release();
                            o_2.this.e.unlock();
                        }
                    });
                    if(f != null) a.addView(f);
                }
            }
        });

        try {
            // Releasing e lets the state callback lock it on another thread. Holding it while
            // blocked would keep d from ever being released.
            e.unlock();
            d.acquire();
            e.lock();
            if(g != 2)
                started = true;
        } catch(InterruptedException ex) {
            // acquire gave up with the lock released; take it back for the unlock below.
            e.lock();
        }

        // The player is paused in every case before the branch below runs.
        runOnUiThread(new Runnable() {
            public final void run() {
                a.pause();
            }
        });
        // A start with g equal to 3 still takes the teardown branch.
        runOnUiThread(started && g != 3 ?
                new Runnable() {
                    public final void run() {
                        if(f != null) {
                            a.addViewToPlayer(f, true);
                            i = true;
                            f.requestFocus();
                        }
                    }
                }
                :
                new Runnable() {
                    public final void run() {
                        d();
                        a.resume();
                    }
                }
        );

        this.e.unlock();

        return started;
    }

    public final void b()
    {
        e.lock();
        // Starts only an attached view whose recorded f.a() result was false.
        if(f != null && i && !h)
            f.start();
        e.unlock();
    }

    public final void c()
    {
        e.lock();
        if(f != null)
            f.updateVideoLayout();
        e.unlock();
    }

    o_2(UnityPlayer unityPlayer)
    {
        this.a = unityPlayer;
    }

    /**
     * When the context is not an Activity, the runnable is logged and dropped without running.
     */
    protected final void runOnUiThread(Runnable runnable)
    {
        if(this.b instanceof Activity)
            ((Activity) this.b).runOnUiThread(runnable);
        else
        {
            f_2.Log(5, "Not running from an Activity; Ignoring execution request...");
        }
    }
}
