package app.dehumidifier.ui

/** The tabs of the dehumidifier's control sheet. */
enum class DehumidifierTab {
    Mode,
    OperativeMode,
}
