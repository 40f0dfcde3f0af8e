package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.button.MaterialButton

/**
 * The views of a menu item view (app.ui.item.ItemView): its title text [sfTextStyle], built into
 * the parent [root]; the [saveButton] and [progress] of an item whose image is saved are added when first asked for.
 */
class ItemViewBinding private constructor(val root: ViewGroup, val sfTextStyle: TextView) {
    val saveButton: MaterialButton by lazy { MaterialButton(root.context).also { it.visibility = View.GONE; root.addView(it) } }
    val progress: ProgressBar by lazy { ProgressBar(root.context).also { it.visibility = View.GONE; root.addView(it) } }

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
