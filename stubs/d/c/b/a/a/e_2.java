package d.c.b.a.a;

/** Stand-in for the Mobile Ads SDK's AdRequest and its builder a; a request carries nothing here. */
public class e_2 {

    public e_2(a builder) {
    }

    public static class a {
    }
}
