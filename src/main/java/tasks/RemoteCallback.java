// The callback of a remote call, with its owner and kind; built by app/events/RemoteCallbackHolder.java.
package tasks;

public final class RemoteCallback {
    public final Object owner;
    public final int kind;

    /**
     * Both fields are fixed at construction and never change afterwards.
     */
    public RemoteCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
