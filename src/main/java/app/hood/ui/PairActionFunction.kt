/*
 * Adapts a two-argument delegate for use where a Function2 over Any? is expected. invoke casts
 * both arguments, forwards them unchanged and returns Unit.
 */
package app.hood.ui

class PairActionFunction(
    val delegate: Function2<Any?, Any?, Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * kind only fixes the expected argument types: kind 0 takes a ListItem and a Boolean, and
     * every other kind takes an Int and a String. A mismatch throws ClassCastException before the
     * delegate runs.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val chipItem = first as ListItem
                val value = second as Boolean
                delegate.invoke(chipItem, value)
                return Unit
            }
            1 -> {
                val index = first as Int
                val newValue = second as String
                delegate.invoke(index, newValue)
                return Unit
            }
            2 -> {
                val index = first as Int
                val newValue = second as String
                delegate.invoke(index, newValue)
                return Unit
            }
            3 -> {
                val index = first as Int
                val newValue = second as String
                delegate.invoke(index, newValue)
                return Unit
            }
            else -> {
                val index = first as Int
                val newValue = second as String
                delegate.invoke(index, newValue)
                return Unit
            }
        }
    }
}
