package app.power

/**
 * Navigation of the power level screen: [needsProcessing] marks a pending step back (after a
 * saved power level) that the screen has not acted on yet.
 */
data class PowerLevelNavigation(val needsProcessing: Boolean = false)
