// Used by RemoteCallbackHolder: the remote service a request is submitted to.
package app.events;

import android.os.RemoteException;

import tasks.RemoteCallback;

public interface RemoteService {
    /**
     * Throws RemoteException when the call to the remote process fails.
     */
    void submit(RemoteRequest request, String token, RemoteResultListener listener, RemoteCallback callback) throws RemoteException;
}
