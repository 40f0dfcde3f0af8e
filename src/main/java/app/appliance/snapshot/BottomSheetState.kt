package app.appliance.snapshot

/** The bottom sheet of an appliance screen: whether it shows. */
data class BottomSheetState(val isVisible: Boolean = false)
