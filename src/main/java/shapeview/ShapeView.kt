package shapeview

/** How the appliance screen shows its appliance: the sync view, or the clickable card with controls. */
enum class ShapeViewMode {
    SyncView,
    ClickableCard,
}

/** The appliance screen's view state: its [mode]. */
data class ShapeViewState(val mode: ShapeViewMode)
