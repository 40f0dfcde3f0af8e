package callbacks

import models.ListItemModel

/**
 * The callbacks that act on one list item, by [kind]. Kind 15 is the hint button of a
 * [ListItemModel]: it runs the item's own [ListItemModel.onHintClick].
 */
class ItemCallbacks(@JvmField val kind: Int, @JvmField val item: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            15 -> (item as ListItemModel).onHintClick()
        }
    }
}
