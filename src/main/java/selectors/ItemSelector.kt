package selectors

import app.shipping.ShippingMethod
import shipping2.ShippingMethodItem

/**
 * The mappers that the checkout use cases apply to each item of a list, chosen by [kind]:
 * 10 makes a shipping method the list's row (its title, price and delivery estimate, under its
 * code); any other kind hands the item on unchanged.
 */
class ItemSelector(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = when (kind) {
        10 -> (item as ShippingMethod).let { method ->
            ShippingMethodItem(method.title.orEmpty(), method.price.orEmpty(), method.estimatedTime.orEmpty()).also { it.id = method.code }
        }
        else -> item
    }
}
