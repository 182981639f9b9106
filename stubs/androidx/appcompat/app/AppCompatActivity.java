/*
 * Forwards to the framework Activity; unlike AppCompat, getSupportActionBar here never gives null.
 */
package androidx.appcompat.app;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

/** Stand-in for AppCompat's AppCompatActivity, handed on to the framework's Activity. */
public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }

    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }

    /** Nothing to navigate up with here. */
    public boolean onSupportNavigateUp() {
        return false;
    }
}
