package rowaccessories

import selectors.ControlVariant

/** A row's expand toggle: whether it is open, whether it may be used, and what toggling calls. */
class ExpandToggle(val isExpanded: Boolean, val isEnabled: Boolean, val onExpandedChange: (Any?) -> Unit)

/** A row's stepper: its look, whether it is locked, its [value] and what a new value calls. */
class StepperInput(val variant: ControlVariant, val isLocked: Boolean, val value: String, val onValueChange: (Any?) -> Unit)
