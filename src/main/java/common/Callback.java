// Missing piece of datatransport/store/ValueConverter.java: the callback it implements, handed the object to release.
package common;

public interface Callback {
    void release(Object obj);
}
