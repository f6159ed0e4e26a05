/*
 * Pairs a remote IBinder with the interface descriptor that its transactions are checked against.
 */
package service;

import android.os.IBinder;

public final class ServiceProxy {
    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }
}
