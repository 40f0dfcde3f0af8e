package app.ui.item

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * View binding of the `item_list` row layout, as [ItemAdapter] builds it: the root row [d], its
 * leading view, the title [r] and the subtitle [x]. The callers name it `n_2`, the obfuscated
 * merged class it stood under; [variant] is that class's branch number (10 for this binding).
 */
class ItemListBinding(
    @JvmField val d: LinearLayout,
    @JvmField val leading: View,
    @JvmField val r: TextView,
    @JvmField val x: TextView,
    @JvmField val variant: Int,
) {
    /** The row's root view. */
    val root: View get() = d
}
