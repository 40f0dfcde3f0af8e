package app.state

/**
 * The size of an appliance control's footer button: a command button is drawn normal or small
 * (the care resources of washers, dryers and dishwashers pick one per command).
 */
@Suppress("EnumEntryName")
enum class ButtonSize {
    normal,
    small,
}
