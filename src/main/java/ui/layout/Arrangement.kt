package ui.layout

import androidx.compose.ui.Alignment

/** The alignment a layout takes when none is given: the top start corner, as Compose's own Box places content. */
object Arrangement {
    @JvmField
    val DEFAULT: Alignment = Alignment.TopStart
}
