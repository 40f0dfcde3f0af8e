/*
 * Small function object whose result depends on kind: kinds 0 and 2 read the given row of the list
 * in data and return null, kind 1 calls each listener in order with the argument and returns Unit,
 * kind 3 compares the argument with data, and any other kind returns data unchanged.
 */
package app.lambdas

class ValueLambda(private val kind: Int, private val data: Any?) : (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                // The row must lie within the list; an out-of-range row throws
                // IndexOutOfBoundsException before null is returned.
                val row = (p0 as Number).toInt()
                (data as List<*>)[row]
                return null
            }
            1 -> {
                val listeners = data as List<(Any?) -> Any?>
                for (i in 0 until listeners.size) {
                    listeners[i].invoke(p0)
                }
                return Unit
            }
            2 -> {
                val row = (p0 as Number).toInt()
                (data as List<*>)[row]
                return null
            }
            3 -> {
                return p0 == data
            }
            4 -> {
                return data
            }
            5 -> {
                return data
            }
            else -> {
                return data
            }
        }
    }

}
