package androidx.navigation;

import android.view.View;
import android.view.ViewParent;

/** Stand-in for the navigation library's lookup of a view's navigation controller. */
public class Navigation {

    /** The controller tagged on the view or its nearest tagged parent, else null. */
    public static Object findViewNavController(View view) {
        while (view != null) {
            // Any plain tag counts here, not only the library's keyed NavController tag.
            if (view.getTag() != null) {
                return view.getTag();
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }
}
