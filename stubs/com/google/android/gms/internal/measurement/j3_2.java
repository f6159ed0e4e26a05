/* Stand-in for Play services' base binder proxy. */
package com.google.android.gms.internal.measurement;

import android.os.IBinder;

public class j3_2 {
    public final IBinder c;
    public final String d;

    public j3_2(IBinder c, String d) {
        this.c = c;
        this.d = d;
    }
}
