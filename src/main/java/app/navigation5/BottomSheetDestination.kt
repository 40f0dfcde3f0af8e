package app.navigation5

/** A destination that is shown as a bottom sheet. */
interface BottomSheetDestination
