package androidx.fragment.app;

import android.app.FragmentTransaction;

/** Stand-in for androidx's BackStackRecord (a fragment transaction), handed on to the framework's. */
public class BackStackRecord {
    private final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        transaction = manager.frameworkManager.beginTransaction();
    }

    /** Op 1 adds the fragment to the container. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        // Ops other than 1 are ignored here; androidx records whatever op it is given.
        if (op == 1) {
            transaction.add(containerId, fragment, tag);
        }
    }

    public int commit() {
        return transaction.commit();
    }
}
