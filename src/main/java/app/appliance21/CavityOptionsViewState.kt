package app.appliance21

/**
 * Whether a cavity's options entry (app.oven.widgets.OvenOptionsSection) may be used, as
 * app.oven2.OvenScreenContent reads it from [OvenOptionsViewState].
 */
data class CavityOptionsViewState(val isEnabled: Boolean)
