package dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import ui.view.LayoutChangeListener

/**
 * A dropdown field: [dropdown] inside [contentView], whose list opens under [anchorView] and takes its
 * width from it (with the list's inset where [hasInset]) each time the anchor is laid out.
 */
class DropdownSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {
    val contentView: FrameLayout = FrameLayout(context)
    val dropdown: AutoCompleteTextView = AutoCompleteTextView(context)
    var hasInset: Boolean = false
    private val widthListener = LayoutChangeListener(2, this)

    var anchorView: View = dropdown
        set(value) {
            field.removeOnLayoutChangeListener(widthListener)
            field = value
            value.addOnLayoutChangeListener(widthListener)
        }

    init {
        contentView.addView(dropdown)
        addView(contentView)
        anchorView.addOnLayoutChangeListener(widthListener)
    }
}
