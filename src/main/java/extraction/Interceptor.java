// The type InterceptorFactory hands out (no member is called); used by TaggedFunction (datatransport/store).
package extraction;

/**
 * Has no members, so implementing it adds no methods.
 */
public interface Interceptor {
}
