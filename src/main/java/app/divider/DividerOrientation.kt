package app.divider

/** Whether a divider is a line across (between stacked items) or upright (between items in a row). */
enum class DividerOrientation {
    Horizontal,
    Vertical,
}
