package c.i.j;

import android.view.MenuItem;

/** Stand-in for androidx's wrapper that hands the framework's expand and collapse to an f_2. */
public class e_2 implements MenuItem.OnActionExpandListener {
    private final f_2 listener;

    public e_2(f_2 listener) {
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        return listener.onMenuItemActionExpand(item);
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        return listener.onMenuItemActionCollapse(item);
    }
}
