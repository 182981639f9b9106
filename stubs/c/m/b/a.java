package c.m.b;

import android.app.FragmentTransaction;

import androidx.fragment.app.Fragment;

/** Stand-in for androidx's BackStackRecord (a fragment transaction), handed on to the framework's. */
public class a {
    private final FragmentTransaction transaction;

    public a(r manager) {
        transaction = manager.a.beginTransaction();
    }

    /** doAddOp: op 1 adds the fragment to the container. */
    public void d(int containerId, Fragment fragment, String tag, int op) {
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        }
    }

    /** commit */
    public int c() {
        return transaction.commit();
    }
}
