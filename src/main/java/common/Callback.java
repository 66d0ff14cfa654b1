// Used by ValueConverter: the callback it implements, handed the object to release.
package common;

/**
 * Takes a plain Object, so each implementation casts it to the type it expects.
 */
public interface Callback {
    void release(Object obj);
}
