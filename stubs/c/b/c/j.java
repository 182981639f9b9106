package c.b.c;

import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

/** Stand-in for AppCompat's AppCompatActivity, handed on to the framework's Activity. */
public class j extends Activity {

    /** setSupportActionBar */
    public void w(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** getSupportActionBar */
    public a r() {
        return new a(getActionBar());
    }

    /** getSupportFragmentManager */
    public c.m.b.r m() {
        return new c.m.b.r(getFragmentManager());
    }

    /** onSupportNavigateUp: nothing to navigate up with here. */
    public boolean v() {
        return false;
    }
}
