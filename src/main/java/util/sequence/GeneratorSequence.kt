/*
 * A lazy sequence whose first element comes from seed and each later element from getNextValue
 * applied to the previous one. The first null ends the sequence. Every iterator() call starts
 * again from seed. Example: seed gives 1 and the next function gives it + 1 below 3, else null,
 * which yields 1, 2, 3. After 3, getNextValue returns null, nextState becomes 0, and hasNext
 * returns false.
 */
package util.sequence

import java.util.NoSuchElementException

class GeneratorSequence<T : Any>(
    private val seed: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {

    override fun iterator(): Iterator<T> {
        return object :
            Iterator<T> {

            private var nextItem: T? = null
            // -2: nothing computed yet, -1: next item pending, 0: finished, 1: next item ready
            private var nextState: Int = -2

            override fun hasNext(): Boolean {
                if (nextState < 0)
                    calcNext()
                return nextState == 1
            }

            override fun next(): T {
                if (nextState < 0)
                    calcNext()

                if (nextState == 0)
                    throw NoSuchElementException()

                val result = nextItem as T
                nextState = -1
                return result
            }

            private fun calcNext() {
                val item = if (nextState == -2)
                    seed()
                else
                    getNextValue(nextItem!!)

                nextItem = item
                nextState = if (item == null) 0 else 1
            }
        }
    }
}
