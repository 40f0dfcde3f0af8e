package app.elneto

import componentvalue.OptionKey

/**
 * The quick toggle's display model in the shape that app/modes/CareWasherDryerViewMapper builds
 * (beside the [ToggleViewContainerImpl] of another shape): the toggled option
 * ([mode]), whether its current value is its default, whether the button works, its texts and
 * what a tap gives ([onClick]: the option's component).
 */
class ToggleViewContainerImpl2(
    val mode: OptionKey,
    val isCurrentOptionDefault: Boolean,
    val isButtonActionEnabled: Boolean,
    val data: ToggleViewResourceDataImpl,
    val onClick: () -> Any?,
)
