package fridge

/** One child lock mode the fridge offers: its raw [value] (null where it reports none), and whether it can't be chosen now. */
data class ChildLockModeOption(val value: Number?, val isDisabled: Boolean = false)

/** The fridge's ice maker: whether it is on and whether it can be switched now. */
data class IceMakerState(val isOn: Boolean, val isEnabled: Boolean)

/** A card's switch: whether it is on ([isOn]), whether it takes taps ([isEnabled]), and what hears a switch ([onSwitch]). */
class SemanticsBlock(val isOn: Boolean, val isEnabled: Boolean, val onSwitch: (Boolean) -> Unit)
