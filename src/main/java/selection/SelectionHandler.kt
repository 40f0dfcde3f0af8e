package selection

import shipping.ShippingMethodSelector

/**
 * Selection callbacks merged by [kind]: kind 1 hands the picked shipping method to its
 * [ShippingMethodSelector]. Any other kind does nothing.
 */
class SelectionHandler(val kind: Int, private val target: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> (target as ShippingMethodSelector).selectMethod(value as String)
            else -> Unit
        }
    }
}
