package settings

import options.OptionType2

/** Handles the settings screen's events and gives the action for each type of option. */
interface SettingsHandler {
    fun onEvent(event: Any)

    /** The action an option of [type] runs; its result goes to [onResult]. */
    fun actionFor(type: OptionType2, onResult: (Any?) -> Unit): () -> Unit
}
