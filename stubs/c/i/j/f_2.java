package c.i.j;

import android.view.MenuItem;

/** Stand-in for androidx's MenuItemCompat.OnActionExpandListener. */
public interface f_2 {
    boolean onMenuItemActionExpand(MenuItem item);

    boolean onMenuItemActionCollapse(MenuItem item);
}
