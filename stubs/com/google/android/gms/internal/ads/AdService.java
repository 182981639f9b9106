package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/** Stand-in for the Mobile Ads SDK's remote ad service; nothing implements it here. */
public interface AdService {
    boolean isLoaded() throws RemoteException;
}
