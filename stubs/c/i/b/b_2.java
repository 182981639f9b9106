package c.i.b;

import android.view.View;
import android.view.ViewParent;

/** Stand-in for the navigation library's lookup of a view's navigation controller. */
public class b_2 {

    /** The controller tagged on the view or its nearest tagged parent, else null. */
    public static Object w(View view) {
        while (view != null) {
            if (view.getTag() != null) {
                return view.getTag();
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
