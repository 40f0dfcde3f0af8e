package panels

import androidx.compose.ui.graphics.Color

/** How a panel is filled. */
enum class PanelFill {
    DEFAULT,
    TRANSPARENT,
}

/** A panel's look: its [fill], and its own [color] where it has one. */
data class PanelStyle(val fill: PanelFill = PanelFill.DEFAULT, val color: Color? = null) {
    /**
     * The compiled call with its defaults mask (bit 1: [fill], bit 2: [color]). The mask is a Long so
     * that this constructor's JVM form differs from the primary constructor's defaults form.
     */
    constructor(fill: PanelFill?, color: Color?, defaults: Long) :
        this(if (defaults and 1L != 0L || fill == null) PanelFill.DEFAULT else fill, if (defaults and 2L != 0L) null else color)
}
