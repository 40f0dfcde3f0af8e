package dividers

import app.divider.DividerSize

/** How thick a divider line is drawn, by the divider size of the like name. */
enum class DividerPattern(val size: DividerSize) {
    Small(DividerSize.Small),
    Large(DividerSize.Large),
}
