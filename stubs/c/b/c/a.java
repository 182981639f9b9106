package c.b.c;

import android.app.ActionBar;

/** Stand-in for AppCompat's ActionBar, handed on to the framework's ActionBar. */
public class a {
    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayHomeAsUpEnabled */
    public void m(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    /** setDisplayShowHomeEnabled */
    public void n(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }

    /** setTitle */
    public void r(CharSequence title) {
        bar.setTitle(title);
    }
}
