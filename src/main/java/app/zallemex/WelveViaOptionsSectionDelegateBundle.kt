/*
 * Holds the nullable arguments WelveViaViewModel is built with; it hands them straight to its
 * state holder.
 */
package app.zallemex

data class WelveViaOptionsSectionDelegateBundle(
    val applianceId: String?,
    val navigationStepsString: String?,
    val cavityPositionString: String?,
    val selectedProgramName: String?,
    val navigatedFrom: String?,
)
