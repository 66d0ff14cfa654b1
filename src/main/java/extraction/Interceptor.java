// Missing piece of datatransport/store TaggedFunction: the type its factory hands out (no member is called).
package extraction;

public interface Interceptor {
}
