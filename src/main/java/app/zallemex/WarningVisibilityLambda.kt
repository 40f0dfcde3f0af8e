/*
 * A forced warning always shows; otherwise it needs no suppression, no dismissal, and either a
 * probe or a true probe state.
 */
package app.zallemex

class WarningVisibilityLambda(
    val hasProbe: Boolean,
    val isForced: Boolean,
    val isWarningSuppressed: Boolean,
    val isDismissed: Boolean,
    val probeState: Boolean?
) {
    operator fun invoke(): Boolean {
        return isForced || !isWarningSuppressed && !isDismissed && (hasProbe || probeState == true)
    }
}
