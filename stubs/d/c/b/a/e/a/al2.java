package d.c.b.a.e.a;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's remote ad service; nothing implements it here. */
public interface al2 {
    /** isLoaded */
    boolean f0() throws RemoteException;
}
