package app.zallemex

/**
 * What the suggested-settings view model starts from: the options screen's arguments
 * ([WelveViaOptionsSectionDelegateBundle]) under the names the view model reads them by.
 */
typealias AccountAlertState = WelveViaOptionsSectionDelegateBundle

/** The appliance. */
val WelveViaOptionsSectionDelegateBundle.settings: String? get() = applianceId

/** The selected option path (the navigation steps). */
val WelveViaOptionsSectionDelegateBundle.selectedSettings: String? get() = navigationStepsString

/** The cavity. */
val WelveViaOptionsSectionDelegateBundle.probeState: String? get() = cavityPositionString

/** The selected program. */
val WelveViaOptionsSectionDelegateBundle.sensorOverride: String? get() = selectedProgramName

/** Where the screen was opened from. */
val WelveViaOptionsSectionDelegateBundle.sensorState: String? get() = navigatedFrom
