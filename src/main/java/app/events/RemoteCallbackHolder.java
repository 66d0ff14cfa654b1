/*
 * Holds three untyped slots whose meaning depends on the constructor: a slot, environment and
 * scheduler, or a remote service and a string token.
 */
package app.events;

import android.os.RemoteException;

import tasks.RemoteCallback;

public final class RemoteCallbackHolder {
    public final Object first;
    public final Object second;
    /**
     * third is the only mutable slot; invokeRemote clears it before each submission.
     */
    public Object third;

    public RemoteCallbackHolder(SlotInfo slot, Environment environment, Scheduler scheduler) {
        this.first = slot;
        this.second = environment;
        this.third = scheduler;
    }

    public RemoteCallbackHolder(RemoteService holder, String token) {
        this.first = holder;
        this.second = token;
    }

    /**
     * Needs the two-argument constructor, since first is cast to RemoteService and second to
     * String; synchronized, so clearing third and submitting happen as one step per holder.
     */
    public final synchronized void invokeRemote(RemoteRequest request, int adType) throws RemoteException {
        this.third = null;
        RemoteResultListener remoteCallback = new RemoteResultListener(adType);
        ((RemoteService)this.first).submit(request, (String)this.second, remoteCallback, new RemoteCallback(this, 4));
    }
}
