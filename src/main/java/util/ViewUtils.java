// Used by WeakGlobalLayoutListener: the view helpers held by core.Services.
package util;

/**
 * Has no members. Only its instances are held and passed around.
 */
public final class ViewUtils {
}
