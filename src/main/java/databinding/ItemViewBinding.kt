package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

/**
 * The views of a menu item view (app.ui.item.ItemView): its title text [sfTextStyle], built into
 * the parent [root].
 */
class ItemViewBinding private constructor(val root: ViewGroup, val sfTextStyle: TextView) {
    companion object {
        /** Builds the item's views into [parent] and gives back their binding. */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ItemViewBinding {
            val title = TextView(inflater.context)
            title.isClickable = true
            parent.addView(title)
            return ItemViewBinding(parent, title)
        }
    }
}
