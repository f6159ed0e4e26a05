package service;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.j3_2;

public final class ServiceProxy extends j3_2 {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
