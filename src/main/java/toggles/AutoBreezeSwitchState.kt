package toggles

import Za.ToggleControl

/**
 * The auto breeze switch of the hood's settings card: on when [isOn], usable when [enabled];
 * [onToggle] takes the new value.
 */
class AutoBreezeSwitchState(
    isOn: Boolean,
    enabled: Boolean,
    onToggle: (Boolean) -> Unit,
) : ToggleControl(enabled, isOn, onToggle)
