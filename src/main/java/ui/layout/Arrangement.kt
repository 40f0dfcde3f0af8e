package ui.layout

import androidx.compose.ui.Alignment

/** The alignment a layout takes when none is given: the top start corner, as Compose's own Box places content. */
object Arrangement {
    @JvmField
    val DEFAULT: Alignment = Alignment.TopStart

    /** A column's children at its top. */
    @JvmField
    val top: androidx.compose.foundation.layout.Arrangement.Vertical = androidx.compose.foundation.layout.Arrangement.Top

    /** Children in the middle. */
    @JvmField
    val center: androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical = androidx.compose.foundation.layout.Arrangement.Center
}
