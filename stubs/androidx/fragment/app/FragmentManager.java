package androidx.fragment.app;

/** Stand-in for androidx's FragmentManager, handed on to the framework's. */
public class FragmentManager {
    public final android.app.FragmentManager frameworkManager;

    public FragmentManager(android.app.FragmentManager manager) {
        frameworkManager = manager;
    }
}
