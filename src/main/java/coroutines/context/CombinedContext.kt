package coroutines.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    @JvmField val left: CoroutineContext,
    @JvmField val element: CoroutineContext.Element
) : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R
    = operation(left.fold(initial, operation), element)

    /**
         * Returns the element with the given [key] from this context or `null`.
         */
        override operator fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        // Walks the left-leaning chain from the newest element back; the first match wins, so a
        // later element shadows an older one with the same key.
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // The innermost left is not a CombinedContext, so it is a single element or the
                // empty context and answers the lookup itself.
                return next[key]
            }
        }
    }

    /**
         * Returns a context containing elements from this context and elements from  other [context].
         * The elements from this context with the same key as in the  other one are dropped.
         */
        override operator fun plus(context: CoroutineContext): CoroutineContext =
    if (context === EmptyCoroutineContext) this else
        super.plus(context)

    /**
         * Returns a context containing elements from this context, but without an element with
         * the specified [key].
         */
        override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        // Keys are unique in a well-formed chain, so once the outer element matches, the remaining
        // left part is the whole result.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed keeps identity, so callers can test for no
            // change with ===.
            newLeft === left -> this
            // A chain of one element collapses to that element rather than wrapping the empty
            // context.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    private fun size(): Int {
        var cur = this
        // Starts at 2 because the innermost left that ends the loop is itself one element, plus
        // this node's element.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun contains(element: CoroutineContext.Element): Boolean = get(element.key) == element

    /**
     * Order is ignored: equal size plus every element of this found in other means the same set,
     * since keys are unique.
     */
    override fun equals(other: Any?): Boolean = this === other || other is CombinedContext
            && other.size() == size() && other.containsAll(this)

    /**
     * Addition keeps the hash close to order-independent, in line with equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, element ->
        if (acc.isEmpty()) element.toString() else "$acc, $element"
    } + "]"

    /**
         * Helper function for [equals].
         */
        private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                // Assumes the chain never ends in the empty context; a CombinedContext built on it
                // would fail this cast.
                return contains(next as CoroutineContext.Element)
            }
        }
    }
}
