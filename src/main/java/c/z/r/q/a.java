package c.z.r.q;

import androidx.work.impl.workers.ConstraintTrackingWorker;

/**
 * Decides, under the worker's lock h_3, whether to call b() or pass the completer c to the
 * worker's future.
 */
public class a implements Runnable {

    public final ConstraintTrackingWorker d;
    public final d.c.c.a.a.a c;

    public a(ConstraintTrackingWorker worker, d.c.c.a.a.a completer) {
        this.d = worker;
        this.c = completer;
    }

    @Override
    public void run() {
        // the worker's flag is read under its lock before the future is handed over
        synchronized (d.h_3) {
            if (d.i_2) {
                d.b();
            } else {
                d.j.l(c);
            }
        }
    }
}
