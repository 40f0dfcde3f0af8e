package button

/** A button of a flow screen. */
enum class ButtonType { PRIMARY, SECONDARY }
