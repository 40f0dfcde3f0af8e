package app.panel.style

/** The look of a panel shown as a bottom sheet: its body does not scroll on its own. */
object SheetStyle {
    const val scrollable: Boolean = false
}
