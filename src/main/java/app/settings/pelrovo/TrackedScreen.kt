package app.settings.pelrovo

/**
 * A tracked screen of the auto-dosing settings: the [screen] and, where it is one, the [subScreen]
 * shown in it. Its name is the screen's name as the code spells it, with the
 * sub-screen after an underscore.
 */
data class TrackedScreen(val screen: PelrovoScreen, val subScreen: String?) {
    fun screenName(): String = if (subScreen.isNullOrEmpty()) screen.name else "${screen.name}_$subScreen"
}
