package c.m.b;

import android.app.FragmentManager;

/** Stand-in for androidx's FragmentManager, handed on to the framework's. */
public class r {
    public final FragmentManager a;

    public r(FragmentManager manager) {
        a = manager;
    }
}
