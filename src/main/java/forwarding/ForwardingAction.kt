package forwarding

/** Hands the value it is called with on to [target]; [kind] is its lambda number (16 selector, 29 picker). */
class ForwardingAction(private val kind: Int, private val target: (Any?) -> Unit) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        target(value)
    }
}
