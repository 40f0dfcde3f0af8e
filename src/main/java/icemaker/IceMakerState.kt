package icemaker

import steps.StepContent

/**
 * What the ice maker guide shows: its [steps], whether the ice maker switch shows
 * ([showIceMakerToggle]) and its state ([isIceMakerOn], null while unknown), the values the last
 * page fills in, what the last button says and does, and whether the guide is done.
 */
data class IceMakerState(
    val steps: List<StepContent> = emptyList(),
    val currentPage: Int = 0,
    val isCompleted: Boolean? = null,
    val showIceMakerToggle: Boolean = false,
    val isIceMakerOn: Boolean? = null,
    val primaryValue: String = "",
    val secondaryValue: String = "",
    val showResetFiltersCta: Boolean = false,
    val isDoneEnabled: Boolean = true,
)

/** A message for the guide's snackbar: shown while [visible], as an error when [isError]. */
data class IceMakerMessage(val visible: Boolean = false, val isError: Boolean = false, val message: String = "")

/** A navigation the guide asks for: to [route] (back when empty) while [pending]. */
data class IceMakerNavigation(val pending: Boolean = false, val route: String = "")
