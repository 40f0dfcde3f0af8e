/*
 * Adapts an item click callback to a click-target listener: every variant, known or not, forwards
 * the same item and ignores the target.
 */
package app.coroutine7

import app.clicks.ClickTarget
import app.items.Item

class ForwardingAction(
    private val onItemClick: (Item) -> Unit,
    private val item: Item,
    private val variant: Int
) : (ClickTarget) -> Unit {
    override fun invoke(target: ClickTarget) {
        when (variant) {
            0 -> onItemClick(item)
            1 -> onItemClick(item)
            else -> onItemClick(item)
        }
    }
}
