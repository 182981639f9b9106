package d.c.b.a.a;

/** Stand-in for the Mobile Ads SDK's AdListener: m closed, o(code) failed to load, y loaded. */
public abstract class c_2 {

    public void m() {
    }

    public void o(int errorCode) {
    }

    public void y() {
    }
}
